/* Stand-in for the maker's Baidu bank-card OCR result (stark.common.apis.baidu.bean). */
package stark.common.apis.baidu.bean;

public class BdAiOcrBankCardRet {
    public String bank_card_number;
    public String valid_date;
    /** 0 unknown, 1 debit, 2 credit */
    public int bank_card_type;
    public String bank_name;
    public String holder_name;
}
