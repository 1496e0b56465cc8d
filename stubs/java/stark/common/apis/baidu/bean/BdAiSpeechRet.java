/* Stand-in for the maker's Baidu speech-recognition result (stark.common.apis.baidu.bean). */
package stark.common.apis.baidu.bean;

import java.util.List;

public class BdAiSpeechRet {
    public int err_no;
    public String err_msg;
    public String corpus_no;
    public String sn;
    public List<String> result;
}
