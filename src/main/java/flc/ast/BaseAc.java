package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The app's activity base: the layout's TitleView (it tags itself "TitleView") becomes mTitle, its
 * back closes the screen, its end and end2 call onClickEnd() and onClickEnd2().
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected TitleView mTitle;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mTitle = getWindow().getDecorView().findViewWithTag("TitleView");
        if (mTitle == null) {
            return;
        }
        mTitle.getBack().setOnClickListener(v -> onBackPressed());
        mTitle.getEnd().setOnClickListener(v -> onClickEnd());
        mTitle.getEnd2().setOnClickListener(v -> onClickEnd2());
    }

    public void onClickEnd() {
    }

    public void onClickEnd2() {
    }
}
