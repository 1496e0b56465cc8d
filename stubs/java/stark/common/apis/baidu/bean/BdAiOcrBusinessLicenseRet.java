/* Stand-in for the maker's Baidu business-licence OCR result (stark.common.apis.baidu.bean). */
package stark.common.apis.baidu.bean;

import java.util.Map;

public class BdAiOcrBusinessLicenseRet {
    public long log_id;
    public int error_code;
    public String error_msg;
    public int words_result_num;
    /** field name (e.g. 单位名称) -> its words */
    public Map<String, BdAiOcrIdCardRet.Words> words_result;
}
