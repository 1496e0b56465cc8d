/*
 * Stand-in for the maker's MVP activity base (stark.common.basic): the presenter from
 * createPresenter() is made and handed getIView() before the views are set up.
 */
package stark.common.basic.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpActivity<P extends IPresenter, DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(getIView());
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    public abstract IView getIView();
}
