/*
 * Runs a choose-the-idiom game: IdiomGuessGame supplies a list of candidate idioms and an answer
 * idiom, whose explanation is shown above the list. Each tap records the tapped position as
 * guessed and compares the tapped idiom with the game's answer; a match shows the dialog with the
 * pass sound, anything else plays the error sound. The dialog's next action asks the game for the
 * next round, and onClickEnd posts the adapter's fade hint while its blink is idle.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.idiom.lib.SoundManager;
import com.stark.idiom.lib.model.bean.Idiom;
import com.stark.idiom.lib.model.game.IdiomGuessGame;

import flc.ast.BaseAc;
import flc.ast.adapter.GuessIdiomAdapter;
import flc.ast.databinding.ActivityGuessIdiomsBinding;
import flc.ast.dialog.IdiomGameDialog;

import hfqz.sess.sssly.R;

import app.animation.GuessFadeRunnable;

import java.util.List;

import stark.common.basic.inf.IRetCallback;

public class IdiomGuessActivity extends BaseAc<ActivityGuessIdiomsBinding> implements IRetCallback<List<Idiom>>, IdiomGameDialog.NextActionListener {

    private GuessIdiomAdapter mGuessIdiomAdapter;

    private IdiomGameDialog mIdiomGameDialog;
    private IdiomGuessGame mGame;
    public SoundManager mSoundManager;

    @Override
    public void onClickEnd() {
        // No new hint while the blink runs; posting to the list runs the hint on the main thread
        // after pending layout.
        if (!mGuessIdiomAdapter.blinkAnimator.isRunning()) {
            mGuessIdiomAdapter.getRecyclerView().post(new GuessFadeRunnable(mGuessIdiomAdapter));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A position is recorded and redrawn only on its first tap; repeat taps still replay the
        // sound and dialog below.
        if (!mGuessIdiomAdapter.guessedPositions.contains(position)) {
            mGuessIdiomAdapter.guessedPositions.add(position);
            mGuessIdiomAdapter.notifyItemChanged(position);
        }
        // Match uses Idiom.equals against the game's current answer.
        if (mGuessIdiomAdapter.getItem(position).equals(mGame.getAnswerIdiom())) {
            mIdiomGameDialog.show(true);
            mSoundManager.playPass();
        } else {
            mSoundManager.playError();
        }
    }

    @Override
    public void onResult(List<Idiom> idioms) {
        // A null or empty list ends play with a toast and keeps the old round on screen.
        if (idioms == null || idioms.size() == 0) {
            ToastUtils.showShort(R.string.idiom_no_more_round);
            return;
        }
        Idiom idiom = mGame.getAnswerIdiom();
        // The options come from the callback list and the answer from mGame; guessed positions are
        // cleared so the new list starts unmarked.
        mGuessIdiomAdapter.setList(idioms);
        mGuessIdiomAdapter.answer = idiom;
        mGuessIdiomAdapter.guessedPositions.clear();
        mGuessIdiomAdapter.notifyDataSetChanged();
        mDataBinding.tvExplain.setText(idiom.getExplanation());
    }

    @Override
    public void initData() {
        mGame = new IdiomGuessGame();
        mGame.next(this);
    }

    @Override
    public void initView() {
        mSoundManager = SoundManager.getInstance();
        mIdiomGameDialog = new IdiomGameDialog(mContext);
        mIdiomGameDialog.setListener(this);
        mGuessIdiomAdapter = new GuessIdiomAdapter();
        mDataBinding.rvIdioms.setAdapter(mGuessIdiomAdapter);
        mDataBinding.rvIdioms.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvIdioms.getRecycledViewPool().setMaxRecycledViews(1, 0);  //类型1的item不复用
        mGuessIdiomAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_guess_idioms;
    }

    @Override
    public void onNextAction() {
        mGame.next(this);
    }
}
