/*
 * Dialog asking whether to keep a drawing. Both buttons dismiss first and then report through
 * SaveListener: true for the preservation button, false for OK.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDrawSaveBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseSmartDialog;

public class DrawSaveDialog extends BaseSmartDialog<DialogDrawSaveBinding> implements View.OnClickListener {

    private SaveListener mIListener;

    public DrawSaveDialog(@NonNull Context context, SaveListener listener) {
        super(context);
        this.mIListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_draw_save;
    }

    @Override
    public void initView(View view) {
        mDataBinding.preservationView.setOnClickListener(this);
        mDataBinding.okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPreservation:
                dismiss();
                // The dialog is already dismissed when the listener is null; the check only skips
                // the callback.
                if (mIListener == null) return;
                mIListener.onSave(true);
                break;
            case R.id.tvOk:
                dismiss();
                if (mIListener == null) return;
                mIListener.onSave(false);
                break;
        }
    }

    public interface SaveListener {
        void onSave(boolean isSave);
    }
}
