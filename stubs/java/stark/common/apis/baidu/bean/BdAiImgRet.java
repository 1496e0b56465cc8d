/* Stand-in for the maker's Baidu image-API envelope (stark.common.apis.baidu.bean): log_id, result or an error. */
package stark.common.apis.baidu.bean;

public class BdAiImgRet<T> {
    public long log_id;
    public int error_code;
    public String error_msg;
    public T result;
}
