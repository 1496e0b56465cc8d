/* Stand-in for the maker's result callback (stark.common.basic): one result handed back. */
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T t);
}
