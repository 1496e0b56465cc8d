/* Stand-in for the maker's MVP presenter type (stark.common.basic): it is handed the view it talks to. */
package stark.common.basic.base;

public interface IPresenter {
    void attachView(IView view);
}
