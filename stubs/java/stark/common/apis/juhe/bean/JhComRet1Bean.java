/* Stand-in for the maker's Juhe envelope (stark.common.apis.juhe.bean): resultcode (200 = success; sent as a string), reason, result. */
package stark.common.apis.juhe.bean;

public class JhComRet1Bean<T> {
    private int resultcode;
    private String reason;
    private T result;

    public int getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
