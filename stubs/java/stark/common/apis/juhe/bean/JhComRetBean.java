/* Stand-in for the maker's Juhe envelope (stark.common.apis.juhe.bean): error_code (0 = success), reason, result. */
package stark.common.apis.juhe.bean;

public class JhComRetBean<T> {
    private int error_code;
    private String reason;
    private T result;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
