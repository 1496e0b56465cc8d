/*
 * Runs a picture quiz in which the presenter supplies the current actor and a list of name
 * options. onShowCurTvActor shows the actor's image, fills the option list and remembers the right
 * name. A tap compares the tapped option with the presenter's current actor name and marks that
 * row's level-list background (1 for wrong, 2 for right); a right answer also opens the dialog.
 * The dialog's next action calls showCurTvActor on the presenter again and resets the row
 * backgrounds, and the title's end button makes the adapter blink the stored right name.
 */
package flc.ast.activity;

import android.graphics.drawable.LevelListDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import flc.ast.IView.GuessImgView;
import flc.ast.adapter.GuessAdapter;
import flc.ast.databinding.ActivityGuessTvBinding;
import flc.ast.dialog.IdiomGameDialog;

import hfqz.sess.sssly.R;

import presenter.GuessTvPresenter;

import java.util.List;

import stark.common.basic.base.BaseMvpActivity;
import stark.common.basic.base.IView;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class GuessTvActivity extends BaseMvpActivity<GuessTvPresenter, ActivityGuessTvBinding> implements
    GuessImgView, IdiomGameDialog.NextActionListener {

    private IdiomGameDialog mIdiomGameDialog;
    private String mRightKey;
    /**
     * Index of the last tapped option; the click handler sets it before the check runs, so
     * onCheckAnswerRet can find that row's view.
     */
    private int pos;

    private GuessAdapter mGuessAdapter;

    @Override
    public void onClickCallback(View view) {
        // Only the title's end view gives the hint; the back view has its own listener, set in
        // initView.
        if (view == mDataBinding.title.getEnd()) {
            // mRightKey is set in onShowCurTvActor, so before the first actor is shown the blink
            // target is null.
            mGuessAdapter.target = mRightKey;
            mGuessAdapter.blinkAnimator.start();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        this.pos = position;
        String select = mGuessAdapter.getItem(position);
        // The check is a plain string equality between the tapped option and the current actor's
        // name, passed to onCheckAnswerRet on the presenter's view field.
        mPresenter.view.onCheckAnswerRet(mPresenter.curTvActor.name.equals(select));
    }

    @Override
    public void onNextAction() {
        // The presenter is asked to show the current actor again, and the option backgrounds from
        // the last answer are then cleared.
        mPresenter.showCurTvActor();

        //重置选项背景
        List<String> data = mGuessAdapter.getValidData();
        for (int index = 0; index < data.size(); index++) {
            // getViewByPosition gives null for a row with no bound view; the loop stops at the
            // first such row, so rows after it keep their level.
            View background = mGuessAdapter.getViewByPosition(index, R.id.tvItemAnswerBg);
            if (background == null) {
                break;
            }
            ((LevelListDrawable) background.getBackground()).setLevel(0);
        }
    }

    @Override
    public GuessTvPresenter createPresenter() {
        return new GuessTvPresenter(GuessType.TV);
    }

    @Override
    public IView getIView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.showCurTvActor();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mIdiomGameDialog = new IdiomGameDialog(mContext);
        mIdiomGameDialog.setListener(this);
        mGuessAdapter = new GuessAdapter();
        mDataBinding.rvOption.setAdapter(mGuessAdapter);
        mDataBinding.rvOption.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvOption.getRecycledViewPool().setMaxRecycledViews(1, 0);  //类型1的item不复用
        mGuessAdapter.setOnItemClickListener(this);
        mDataBinding.title.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.title.getEnd().setOnClickListener(this);
    }

    @Override
    public void onCheckAnswerRet(boolean isRight) {
        // Returns without marking anything if the list has no layout manager or the tapped row has
        // no view on screen.
        if (mDataBinding.rvOption.getLayoutManager() == null) {
            return;
        }
        View view = mDataBinding.rvOption.getLayoutManager().findViewByPosition(pos);
        if (view == null) {
            return;
        }
        ((LevelListDrawable) view.getBackground()).setLevel(isRight ? 2 : 1);

        if (isRight) {
            // A wrong answer only marks the row red; the dialog is shown just for right answers.
            mIdiomGameDialog.show(true);
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_guess_tv;
    }

    @Override
    public void onShowCurTvActor(@NonNull TvActorBean bean, @NonNull List<String> options) {
        // Stored for the hint button, which blinks this name in the option list.
        mRightKey = bean.name;
        mGuessAdapter.setList(options);
        mDataBinding.ivImage.setImageBitmap(GtDataProvider.getGuessImgBitmap(bean.imgName));
    }
}
