/*
 * Runs an idiom ordering game: IdiomGuessGame supplies an answer idiom, its pinyin fills a
 * four-column subject grid and its characters are shuffled into a four-column tile grid. Each tile
 * tap adds or removes an entry in the adapter's guesses map keyed by position, plays an error
 * sound for a tile that is not the answer character for that slot, and checks the guesses with
 * judge. A correct order opens the dialog, whose next action asks the game for the next round;
 * onClickEnd posts the adapter's fade hint.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.idiom.lib.SoundManager;
import com.stark.idiom.lib.model.bean.Idiom;
import com.stark.idiom.lib.model.game.IdiomGuessGame;

import flc.ast.BaseAc;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.adapter.EliminateAdapter;
import flc.ast.databinding.ActivityIdiomEliminationBinding;
import flc.ast.dialog.IdiomGameDialog;

import hfqz.sess.sssly.R;

import app.animation.EliminateFadeRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RandomUtil;

/**
 * 成语消消消
 */

public class IdiomEliminationActivity extends BaseAc<ActivityIdiomEliminationBinding> implements IRetCallback<List<Idiom>>, IdiomGameDialog.NextActionListener {

    private EliminateAdapter mEliminateAdapter;
    private StkBaseAdapter<String> mSubjectAdapter;

    private IdiomGameDialog mIdiomGameDialog;
    private IdiomGuessGame mGame;
    public SoundManager mSoundManager;

    /**
     * Answer word of the current round; judge compares guesses with it character by character.
     */
    private String mWord;

    @Override
    public void onClickEnd() {
        // No new hint while the blink is running; the runnable is posted to the list so it runs on
        // the main thread after pending layout.
        if (!mEliminateAdapter.blinkAnimator.isRunning()) {
            mEliminateAdapter.getRecyclerView().post(new EliminateFadeRunnable(mEliminateAdapter));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any wrong-guess marks are cleared before this tap is handled.
        mEliminateAdapter.clearWrongGuesses();
        // An empty slot selects the tapped tile; tapping a tile already chosen removes it and
        // every entry after it in the map's iteration order, redrawing each.
        if (TextUtils.isEmpty(mEliminateAdapter.guesses.get(position))) {
            mEliminateAdapter.guesses.put(position, mEliminateAdapter.getItem(position));
        } else {
            //取消该位置及其之后选中的字
            Iterator<Map.Entry<Integer, String>> iterator = mEliminateAdapter.guesses.entrySet().iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                Map.Entry<Integer, String> entry = iterator.next();
                // Entries before the tapped position are kept; from that position on every entry
                // is dropped.
                if (!found && !entry.getKey().equals(position)) {
                    continue;
                }
                mEliminateAdapter.notifyItemChanged(entry.getKey());
                iterator.remove();
                found = true;
            }
        }
        mEliminateAdapter.notifyItemChanged(position);

        String item = mEliminateAdapter.getItem(position);
        // Error sound when no guess remains or the tapped character differs from answers at index
        // guesses.size() - 1, e.g. a second guess must match the second answer character.
        if (mEliminateAdapter.guesses.size() == 0
                || !item.equals(mEliminateAdapter.answers.get(mEliminateAdapter.guesses.size() - 1))) {
            mSoundManager.playError();
        }
        // judge checks the guesses in the map's iteration order against the answer word.
        if (judge(new ArrayList<>(mEliminateAdapter.guesses.values()))) {
            mIdiomGameDialog.show(true);
            mSoundManager.playPass();
        }
    }

    @Override
    public void onResult(List<Idiom> idioms) {
        // A null or empty list ends play with a toast; the answer itself comes from mGame, not
        // from this list.
        if (idioms == null || idioms.size() == 0) {
            ToastUtils.showShort(R.string.idiom_no_more_round);
            return;
        }
        Idiom idiom = mGame.getAnswerIdiom();
        mWord = mGame.getAnswerIdiom().getWord();
        // Pinyin is split on single spaces, giving one subject cell per syllable.
        List<String> pinyin = Arrays.asList(idiom.getPinyin().split(" ")); //拼音
        mSubjectAdapter.setList(pinyin);

        ArrayList<String> words = new ArrayList<>();//答案

        // One tile per character of the idiom; answers keeps these in word order for the slot
        // checks.
        for (int i = 0; i < idiom.getWord().length(); i++) {
            words.add(String.valueOf(idiom.getWord().charAt(i)));
        }

        //答案数据集
        mEliminateAdapter.answers = words;
        // Old guesses are cleared before the new tiles are set, so no selection carries into the
        // next round.
        mEliminateAdapter.guesses.clear();
        mEliminateAdapter.notifyDataSetChanged();
        List<String> randomWords = RandomUtil.randomSortList(words);
        mEliminateAdapter.setList(randomWords);
    }

    private boolean judge(List<String> chars) {
        // True only when the count equals the word length and each entry is one character matching
        // the word at the same index, e.g. ["画","蛇","添","足"] for "画蛇添足"; any swap gives false.
        if (chars == null || chars.size() != mWord.length())
            return false;
        for (int i = 0; i < chars.size(); i++) {
            String word = chars.get(i);
            char c = mWord.charAt(i);
            if (word == null || word.length() != 1 || word.charAt(0) != c)
                return false;
        }
        return true;
    }

    @Override
    public void initData() {
        mGame = new IdiomGuessGame();
        mGame.next(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mSoundManager = SoundManager.getInstance();
        mIdiomGameDialog = new IdiomGameDialog(mContext);
        mIdiomGameDialog.setListener(this);
        mSubjectAdapter = new StkBaseAdapter<>(4, R.layout.item_eliminate_subject);
        mDataBinding.rvSubject.setAdapter(mSubjectAdapter);
        mDataBinding.rvSubject.setLayoutManager(new GridLayoutManager(mContext, 4));
        mEliminateAdapter = new EliminateAdapter(4);
        mDataBinding.rvElimination.setAdapter(mEliminateAdapter);
        mDataBinding.rvElimination.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvElimination.getRecycledViewPool().setMaxRecycledViews(1, 0);  //类型1的item不复用
        mEliminateAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_idiom_elimination;
    }

    @Override
    public void onNextAction() {
        mGame.next(this);
    }
}
