/*
 * Result dialog shown when a game level ends. show(boolean) picks the pass or fail artwork and
 * texts after the base show call, and the action button hands control to NextActionListener so the
 * caller decides what happens next. The home image instead starts HomeActivity and finishes the
 * level-selection activity and every game activity.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.GuessTvActivity;
import flc.ast.activity.GuessingRiddlesActivity;
import flc.ast.activity.IdiomEliminationActivity;
import flc.ast.activity.IdiomGuessActivity;
import flc.ast.activity.IdiomSplicingActivity;
import flc.ast.activity.SelectLevelActivity;
import flc.ast.databinding.DialogIdiomGameBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseSmartDialog;

public class IdiomGameDialog extends BaseSmartDialog<DialogIdiomGameBinding> {

    private NextActionListener listener;

    public IdiomGameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_idiom_game;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ok2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button does nothing, not even dismiss the dialog.
                if (listener != null) {
                    dismiss();
                    listener.onNextAction();
                }
            }
        });

        mDataBinding.homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Home is started first, then each listed game activity is finished whichever one
                // opened the dialog, so none of them stays behind the home screen.
                ActivityUtils.startActivity(HomeActivity.class);
                ActivityUtils.finishActivity(SelectLevelActivity.class);
                ActivityUtils.finishActivity(IdiomSplicingActivity.class);
                ActivityUtils.finishActivity(IdiomGuessActivity.class);
                ActivityUtils.finishActivity(IdiomEliminationActivity.class);
                ActivityUtils.finishActivity(GuessingRiddlesActivity.class);
                ActivityUtils.finishActivity(GuessTvActivity.class);
            }
        });
    }

    public void show(boolean next) {
        // Content is filled in after the base show call. True shows the success image and
        // next-level label; false shows the failure image and retry label.
        super.show();
        if (next) {
            mDataBinding.backgroundImage.setImageResource(R.drawable.cgcg);
            mDataBinding.okText.setText(R.string.successfully_passed_the_level);
            mDataBinding.ok2Text.setText(R.string.next_level);
        } else {
            mDataBinding.backgroundImage.setImageResource(R.drawable.cgsb);
            mDataBinding.okText.setText(R.string.do_it_again1);
            mDataBinding.ok2Text.setText(R.string.do_it_again);
        }
    }

    public void setListener(NextActionListener listener) {
        this.listener = listener;
    }

    public interface NextActionListener {
        void onNextAction();
    }
}
