/* Stand-in for the maker's request callback (stark.common.basic.retrofit): success flag, message, data. */
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean isSuc, String msg, T data);
}
