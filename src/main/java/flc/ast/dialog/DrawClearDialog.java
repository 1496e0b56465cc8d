/*
 * Confirmation dialog with two buttons. Cancel only dismisses it, while OK calls the OkListener
 * given to the constructor and does not dismiss.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDrawClearBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseSmartDialog;

public class DrawClearDialog extends BaseSmartDialog<DialogDrawClearBinding> implements View.OnClickListener {

    private OkListener mIListener;

    public DrawClearDialog(@NonNull Context context, OkListener listener) {
        super(context);
        this.mIListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_draw_clear;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. A null listener makes OK a no-op, and ids other
        // than the two cases are ignored.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                if (null != mIListener) {
                    mIListener.onOk();
                }
                break;
        }
    }

    public interface OkListener {
        void onOk();
    }

}
