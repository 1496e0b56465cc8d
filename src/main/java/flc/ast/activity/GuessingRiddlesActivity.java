/*
 * Runs an animal riddle round: initData asks the database helper for riddles of kind mKind, and
 * onResult picks one at random, shows its text, builds one answer cell per character and fills a
 * shuffled pool of up to 15 characters. Tapping a pool character hides that position and appends
 * the character to the cell adapter's chosenChars; once every cell is filled the result is checked
 * and the dialog, sound and toast report it. Tapping a cell removes the choices from that index on
 * and hands them back to the pool adapter, and onClickEnd gives a hint for the first empty or
 * wrong cell. The dialog's next action loads another riddle after a right answer or resets both
 * adapters after a wrong one.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.riddle.lib.RiddleSoundManager;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;
import com.stark.riddle.lib.model.db.dao.RiddleDaoHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.RiddlesCellAdapter;
import flc.ast.adapter.RiddlesCharAdapter;
import flc.ast.databinding.ActivityGuessingRiddlesBinding;
import flc.ast.dialog.IdiomGameDialog;
import flc.ast.StkFragment.Decoration;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;

public class GuessingRiddlesActivity extends BaseAc<ActivityGuessingRiddlesBinding> implements IRetCallback<List<Riddle>>, IdiomGameDialog.NextActionListener {

    private IdiomGameDialog mIdiomGameDialog;
    private RiddlesCellAdapter mRiddlesCellAdapter;
    private RiddlesCharAdapter mRiddlesCharAdapter;

    private RiddleDaoHelper mDbHelper;
    /**
     * Ids of every riddle picked so far, passed to each query as the ignore list; it only grows
     * while the activity lives.
     */
    private List<Integer> mIgnoreIdList;
    /**
     * Result of the last full check, null while unanswered; onNextAction unboxes it, which works
     * because the dialog is only shown once it is non-null.
     */
    private Boolean mCorrect;

    //种类
    @Keep
    private final String mKind = "动物";

    @Override
    public void onClickEnd() {
        // Holds at most one entry: the correct character of the first bad cell mapped to the
        // characters removed from that cell onward.
        HashMap<String, List<String>> selectedChars = new HashMap<>();
        List<String> validData = mRiddlesCellAdapter.getValidData();
        //找到第一个未填或填错的格子
        for (int currentPosition = 0; currentPosition < validData.size(); currentPosition++) {
            // Fewer choices than cells: the first unfilled cell is hinted with nothing removed,
            // e.g. a 4-cell answer with 2 correct choices hints cell 2.
            if (currentPosition >= mRiddlesCellAdapter.chosenChars.size()) {
                selectedChars.put(validData.get(currentPosition), new ArrayList<>());
                break;
            }
            // A wrong character here: removeFromIndex drops it and every later choice and returns
            // them so the pool can take them back.
            if (!validData.get(currentPosition).equals(mRiddlesCellAdapter.chosenChars.get(currentPosition))) {
                List<String> removedChars = mRiddlesCellAdapter.removeFromIndex(currentPosition);
                selectedChars.put(validData.get(currentPosition), removedChars);
                break;
            }
        }
        // Empty when every cell already holds the right character, so no hint is given.
        if (!selectedChars.isEmpty()) {
            String key = selectedChars.keySet().iterator().next();
            List<String> value = selectedChars.get(key);
            // Restarts the blink only when it is idle or was blinking a different character, so
            // repeated hint taps don't restart the same animation.
            if (!mRiddlesCharAdapter.blinkAnimator.isRunning() || !mRiddlesCharAdapter.selectedChar.equals(key)) {
                mRiddlesCharAdapter.selectedChar = key;
                mRiddlesCharAdapter.blinkAnimator.start();
            }
            mRiddlesCharAdapter.hideChars(value);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mRiddlesCharAdapter) {
            // Rapid repeated taps on the pool are ignored.
            if (FastClickUtil.isFastClick()) return;

            String selectedChar = mRiddlesCharAdapter.getItem(position);
            // A pool position is hidden at most once; a second tap on the same position still
            // appends its character below.
            if (!mRiddlesCharAdapter.hiddenPositions.contains(position)) {
                mRiddlesCharAdapter.hiddenPositions.add(position);
                mRiddlesCharAdapter.notifyItemChanged(position);
            }

            int size = mRiddlesCellAdapter.getValidData().size();
            mRiddlesCellAdapter.chosenChars.add(selectedChar);
            // Adding past the cell count is undone by removing that character again, so
            // chosenChars never holds more entries than there are cells.
            if (mRiddlesCellAdapter.chosenChars.size() > size) {
                mRiddlesCellAdapter.chosenChars.remove(selectedChar);
            }
            // A full row stores the result and redraws all cells; otherwise only the newly filled
            // cell, at index size - 1, is redrawn.
            if (mRiddlesCellAdapter.chosenChars.size() == size) {
                mRiddlesCellAdapter.result = mRiddlesCellAdapter.checkResult();
                mRiddlesCellAdapter.notifyDataSetChanged();
            } else {
                mRiddlesCellAdapter.notifyItemChanged(mRiddlesCellAdapter.chosenChars.size() - 1);
            }

            mCorrect = mRiddlesCellAdapter.checkResult();
            // checkResult gives null while no verdict is possible, and the tap ends here with no
            // feedback.
            if (mCorrect == null) {
                return;
            }
            mIdiomGameDialog.show(mCorrect);
            if (mCorrect) {
                RiddleSoundManager.getInstance().playPass();
            } else {
                ToastUtils.showShort(getString(R.string.answer_incorrectly));
                RiddleSoundManager.getInstance().playError();
            }
        }

        if (adapter == mRiddlesCellAdapter) {
            // A cell tap clears that cell and all later ones, handing the removed characters to
            // the pool adapter's hideChars.
            List<String> removedChars = mRiddlesCellAdapter.removeFromIndex(position);
            mRiddlesCharAdapter.hideChars(removedChars);
        }
    }

    @Override
    public void onNextAction() {
        if (mCorrect) {
            next();
        } else {
            // After a wrong answer the same riddle stays: chosen characters, the stored result and
            // the hidden pool positions are all cleared for a retry.
            mRiddlesCellAdapter.notifyDataSetChanged();
            mRiddlesCellAdapter.chosenChars.clear();
            mRiddlesCellAdapter.result = null;
            mRiddlesCharAdapter.hiddenPositions.clear();
            mRiddlesCharAdapter.notifyDataSetChanged();
        }
    }

    private void next() {
        // Queries riddles of mKind, leaving out mIgnoreIdList, with this activity as the callback;
        // onResult receives the list.
        mDbHelper.get(mKind, mIgnoreIdList, 80, 0, this);
    }

    @Override
    public void initData() {
        mIgnoreIdList = new ArrayList<>();
        mDbHelper = RiddleDaoHelperManager.getRiddleDbHelper();
        next();
    }

    @Override
    public void initView() {
        mIdiomGameDialog = new IdiomGameDialog(mContext);
        mIdiomGameDialog.setListener(this);
        mRiddlesCellAdapter = new RiddlesCellAdapter();
        mDataBinding.rvRiddlesCell.setAdapter(mRiddlesCellAdapter);
        mDataBinding.rvRiddlesCell.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRiddlesCellAdapter.setOnItemClickListener(this);
        mRiddlesCharAdapter = new RiddlesCharAdapter(5);
        mDataBinding.rvRiddlesChar.setAdapter(mRiddlesCharAdapter);
        mDataBinding.rvRiddlesChar.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.rvRiddlesChar.addItemDecoration(new Decoration(5, 14, 20));
        mRiddlesCharAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_guessing_riddles;
    }

    @Override
    public void onResult(List<Riddle> riddles) {
        // Fewer than 10 riddles ends play with a toast and no new round.
        if (riddles.size() < 10) {
            ToastUtils.showShort(R.string.idiom_no_more_round);
            return;
        }
        Random random = new Random();
        Riddle currentRiddle = riddles.get(random.nextInt(riddles.size()));
        // The picked id is ignored from now on, even when the riddle is rejected just below.
        mIgnoreIdList.add((int) currentRiddle.getRiddleId());
        String rawRiddle = currentRiddle.getRiddleDes();
        // Rejects descriptions containing "猜一猜", descriptions lacking "打一动物" and answers longer
        // than 5 characters, then queries again; each rejection adds to the ignore list, so the
        // results shrink until the fewer-than-10 check stops the loop.
        if (rawRiddle.contains("猜一猜") || !rawRiddle.contains("打一动物") || currentRiddle.getRiddleKey().length() > 5) {
            next();
            return;
        }
        String word = currentRiddle.getRiddleKey();
        LogUtils.d(currentRiddle.toString());
        // Removes every segment in ASCII parentheses, e.g. "AB(C)D" becomes "ABD"; full-width
        // parentheses are not matched.
        rawRiddle = rawRiddle.replaceAll("\\(([^)]*)\\)", "");
        mDataBinding.tvRiddles.setText(rawRiddle);
        List<String> characters = new ArrayList<>();
        // Spaces in the answer are skipped, giving one cell per non-space character.
        for (int i = 0; i < word.length(); i++) {
            String character = String.valueOf(word.charAt(i));
            if (!character.equals(" ")) {
                characters.add(character);
            }
        }
        // The same characters list is then extended with distractors below before it is shuffled
        // into the pool.
        mRiddlesCellAdapter.setList(characters);

        //随机字符集
        riddles.remove(currentRiddle);
        // Makes riddles.size() random draws, repeats allowed, from other answers and adds each new
        // non-space character until the pool holds 15; the break leaves only the inner loop, so
        // later draws stop at their first new character. E.g. a 4-character answer gets 11
        // distractors.
        for (int i = 0; i < riddles.size(); i++) {
            String randomString = riddles.get(random.nextInt(riddles.size())).getRiddleKey();
            for (int j = 0; j < randomString.length(); j++) {
                String c = String.valueOf(randomString.charAt(j));
                if (!c.equals(" ")) {
                    if (!characters.contains(c)) {
                        if (characters.size() >= 15) {
                            break;
                        }
                        characters.add(c);
                    }
                }
            }
        }
        // The pool shows the answer characters and distractors in random order.
        List<String> randomChars = RandomUtil.randomSortList(characters);
        mRiddlesCharAdapter.setList(randomChars);
    }
}
