/* Stand-in for the maker's Baidu ID-card OCR result (stark.common.apis.baidu.bean). */
package stark.common.apis.baidu.bean;

import java.util.Map;

public class BdAiOcrIdCardRet {
    public long log_id;
    public int error_code;
    public String error_msg;
    public String image_status;
    public int words_result_num;
    /** field name (姓名, 性别, 民族, 出生, 住址, 公民身份号码) -> its words */
    public Map<String, Words> words_result;

    public static class Words {
        public String words;
    }
}
