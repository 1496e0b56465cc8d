/*
 * Stand-in for the maker's dialog base (stark.common.basic), written from its callers: the layout
 * from getLayoutId() is bound with DataBindingUtil into mDataBinding (inflated against a frame so that its root keeps
 * the width and height it declares), and initView(root) runs once.
 */
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mDataBinding;

    public BaseSmartDialog(@NonNull Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), new FrameLayout(context), false);
        setContentView(mDataBinding.getRoot(), mDataBinding.getRoot().getLayoutParams());
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        initView(mDataBinding.getRoot());
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public boolean canceledOnTouchOutside() {
        return true;
    }
}
