/*
 * Runs one idiom-splicing level: the level from the intent fills a ten-column board of cells and a
 * six-column pool of candidate characters. The player selects a board cell, then taps a pool
 * character, which flies into that cell; tapping a filled cell flies its character back. When
 * fillSelCell returns -1 the board is checked, IdiomGameDialog shows pass or fail, and its next
 * action loads the following level. The pool is padded to at least mMin characters with cells
 * borrowed from random other levels, then shuffled, and any fly animation still running blocks
 * further taps.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.idiom.lib.SoundManager;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.stark.idiom.lib.ui.adapter.IdiomPjCharAdapter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdiomSpellingBinding;
import flc.ast.dialog.IdiomGameDialog;
import flc.ast.StkFragment.Decoration;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import idiom.IdiomPjHelper;
import idiom.IdiomPjLoader;

import progress.LevelProgress;

import stark.common.basic.anim.ViewFlyAnimator;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

public class IdiomSplicingActivity extends BaseAc<ActivityIdiomSpellingBinding> implements IdiomGameDialog.NextActionListener {

    /**
     * Smallest pool size; a level with fewer candidate cells is padded from other levels, e.g. 12
     * own cells plus 6 borrowed make 18.
     */
    private final int mMin = 18;
    private IdiomGameDialog mIdiomGameDialog;
    private IdiomPj mIdiomPj;
    private IdiomPjCellAdapter mCellAdapter;
    private IdiomPjCharAdapter mCharAdapter;
    /**
     * Result of the last full-board check; onNextAction advances only when it is true.
     */
    private boolean mIsNext;
    private ViewFlyAnimator mViewFlyAnimator;
    private SoundManager mSoundManager;

    /**
     * Starts the screen for a level, passed as a Serializable extra under "data", which onCreate
     * reads back.
     */
    public static void goTo(Context context, IdiomPj idiomPj) {
        Intent intent = new Intent(context, IdiomSplicingActivity.class);
        intent.putExtra("data", idiomPj);
        context.startActivity(intent);
    }

    private void initTopView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 10);
        mDataBinding.rvCell.setLayoutManager(gridLayoutManager);
        mCellAdapter = new IdiomPjCellAdapter();
        mCellAdapter.setOnItemClickListener(this);
        mCellAdapter.setIdiomPj(mIdiomPj);
        mDataBinding.rvCell.setAdapter(mCellAdapter);
    }

    private void initBottomView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        mDataBinding.rvChar.setLayoutManager(gridLayoutManager);
        mDataBinding.rvChar.addItemDecoration(new Decoration(6, 14));
        mCharAdapter = new IdiomPjCharAdapter();
        mCharAdapter.setOnItemClickListener(this);
        // updateIdiomPj runs before setAdapter, so the grid's first list is already filtered and
        // shuffled, or waiting for padding.
        updateIdiomPj(mIdiomPj);
        mDataBinding.rvChar.setAdapter(mCharAdapter);
    }

    /**
     * 初始化动画
     */
    private void initViewFlyAnimator() {
        // Construction is deferred with post to the board RecyclerView's message queue; both click
        // handlers and answer use mViewFlyAnimator.
        mDataBinding.rvCell.post(new Runnable() {
            @Override
            public void run() {
                mViewFlyAnimator = new ViewFlyAnimator(IdiomSplicingActivity.this);
            }
        });
    }

    @Override
    public int onCreate() {
        // Reads the level sent by goTo; the title in initView and both grids in initData use
        // mIdiomPj.
        mIdiomPj = (IdiomPj) getIntent().getSerializableExtra("data");
        return R.layout.activity_idiom_spelling;
    }

    @Override
    public void initData() {
        initTopView();
        initBottomView();
        initViewFlyAnimator();
    }

    @Override
    public void initView() {
        mIdiomGameDialog = new IdiomGameDialog(mContext);
        mIdiomGameDialog.setListener(this);
        mSoundManager = SoundManager.getInstance();
        mTitle.setTitleText(getString(R.string.level_d, mIdiomPj.getId()));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any tap is ignored while a character is flying, so only one flight and fill happens at a
        // time.
        if (mViewFlyAnimator.isAnimRunning()) return;
        if (adapter instanceof IdiomPjCellAdapter) {
            // Tapping a board cell always selects it; if it already holds a character, that
            // character is taken out.
            mCellAdapter.selPosition = position;
            mCellAdapter.notifyDataSetChanged();
            IdiomPjCell cell = mCellAdapter.getItem(position);
            IdiomPjCell selCell = cell.getSelWordCell();
            if (selCell != null) {
                View toView = mCharAdapter.getViewByCell(selCell);
                // The character flies from the board cell back to its pool slot and reappears
                // there only when the flight ends, while the cell is emptied at once below.
                mViewFlyAnimator.start(view, toView, new ViewFlyAnimator.IListener() {
                    @Override
                    public void onAnimEnd() {
                        selCell.setSelected(false);
                        mCharAdapter.notifyDataSetChanged();
                    }
                });
                cell.setSelWordCell(null);
                mCellAdapter.notifyDataSetChanged();
            }
            mSoundManager.playClick();
        } else {
            IdiomPjCell selWordCell = mCellAdapter.getSelCell();
            // A pool character can only be placed into a selected board cell.
            if (selWordCell == null) {
                mSoundManager.playError();
                ToastUtils.showShort(R.string.idiom_sel_cell_first);
                return;
            }
            IdiomPjCell cell = (IdiomPjCell) adapter.getItem(position);
            // Marking the character selected takes it out of play in the pool before it flies to
            // the board.
            cell.setSelected(true);
            mCharAdapter.notifyDataSetChanged();
            mSoundManager.playClick();
            answer(view, cell);
        }
    }

    /**
     * 开启动画询问
     *
     * @param view 起点view
     * @param cell 要填入的字
     */
    private void answer(@NonNull View view, IdiomPjCell cell) {
        View toView = mCellAdapter.getSelCellView();
        mViewFlyAnimator.start(view, toView, new ViewFlyAnimator.IListener() {
            @Override
            public void onAnimEnd() {
                // fillSelCell puts the character into the selected cell; -1 triggers the
                // full-board check, any other index just ends the turn.
                int wordCellIndex = mCellAdapter.fillSelCell(cell);
                if (wordCellIndex == -1) {
                    mIsNext = mCellAdapter.isAllRight();
                    mIdiomGameDialog.show(mIsNext);
                    if (mIsNext) {
                        mSoundManager.playPass();
                    } else {
                        mSoundManager.playError();
                        // On failure the wrong answers are cleared from the board and the pool is
                        // redrawn to match.
                        mCellAdapter.clearWrongAnswer();
                        mCharAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void onClickNext() {
        // Fetches the level after the current one; a null result means there is none and the
        // current level stays.
        IdiomPjHelper.getNext(mIdiomPj, new IRetCallback<IdiomPj>() {
            @Override
            public void onResult(IdiomPj data) {
                if (data == null) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }
                mIdiomPj = data;
                // The stored value is the higher of the stored progress and the level just loaded.
                int lastId = Math.max(LevelProgress.getUnlockedPass(), mIdiomPj.getId());
                // 记录已通过的关卡
                LevelProgress.INSTANCE.preferences.edit().putInt("key_idiom_pj_pass", lastId).apply();

                // Board and pool are rebuilt for the new level, and the board replays its layout
                // animation.
                mCellAdapter.setIdiomPj(data);
                updateIdiomPj(mIdiomPj);
                mDataBinding.rvCell.scheduleLayoutAnimation();
                mTitle.setTitleText(getString(R.string.level_d, mIdiomPj.getId()));
            }
        });
    }

    @Override
    public void onClickEnd() {
        // Acts as a hint: places the correct character for the selected cell into it.
        if (FastClickUtil.isFastClick()) return;
        IdiomPjCell selWordCell = mCellAdapter.getSelCell();
        if (selWordCell == null) {
            ToastUtils.showShort(R.string.please_choose);
            return;
        }
        List<IdiomPjCell> data = mCharAdapter.getValidData();
        for (int i = 0; i < data.size(); i++) {
            IdiomPjCell cell = data.get(i);
            // Skips characters already used and those whose answer word differs; the first match
            // is taken and the loop breaks.
            if (cell.isSelected() || !cell.getAnswerWord().equals(selWordCell.getAnswerWord())) {
                continue;
            }
            cell.setSelected(true);
            mCharAdapter.notifyDataSetChanged();
            mSoundManager.playClick();
            // The view lookup is posted so it runs after the pool has been redrawn for the
            // selection.
            mDataBinding.rvChar.post(() -> {
                View view = mCharAdapter.getViewByCell(cell);
                answer(view, cell);
            });
            break;
        }
    }

    @Override
    public void onNextAction() {
        if (mIsNext) {
            onClickNext();
        }
    }

    /**
     * Pads the pool from a random other level, calling itself again until the pool reaches mMin
     * characters.
     */
    public void addDataIdiomPj() {
        Random random = new Random();
        IdiomPj pj = new IdiomPj();
        // nextInt(3000) gives 0 to 2999, so the loader is asked for level 1 to 3000.
        pj.setId(random.nextInt(3000));
        // The loader gets id + 1, so the current level is drawn again when id + 1 equals it.
        if (pj.getId() + 1 == mIdiomPj.getId()) {
            addDataIdiomPj();
            return;
        }
        // The level is loaded by IdiomPjLoader and handed to onResult; all padding happens there,
        // not in this call.
        RxUtil.get(new IRetCallback<IdiomPj>() {
            @Override
            public void onResult(IdiomPj data) {
                List<IdiomPjCell> pjCells = data.getPjCells();
                for (int i = 0; i < pjCells.size(); i++) {
                    IdiomPjCell cell = pjCells.get(i);
                    if (cell.isAlwaysShow()) {
                        // Always-shown cells are dropped from the loaded level's list; i--
                        // rechecks the index the next cell shifted into.
                        pjCells.remove(cell);
                        i--;
                    } else {
                        List<IdiomPjCell> currList = mCharAdapter.getValidData();
                        // Cells are added one by one only while the pool is below mMin, e.g. 12 in
                        // the pool and 10 loaded gives 6 added.
                        if (currList.size() < mMin) {
                            mCharAdapter.addData(cell);
                        }
                    }
                }
                List<IdiomPjCell> currList = mCharAdapter.getValidData();
                if (currList.size() < mMin) {
                    // Still short, e.g. the donor level had too few cells, so another random level
                    // is tried.
                    addDataIdiomPj();
                } else {
                    // The whole pool, own and borrowed cells together, is shuffled only once it is
                    // full.
                    List<IdiomPjCell> tempList = RandomUtil.randomSortList(mCharAdapter.getValidData());
                    mCharAdapter.setList(tempList);
                }
            }
        }, new IdiomPjLoader(pj.getId() + 1));
    }

    /**
     * Rebuilds the pool for a level: clears it, adds the level's cells except always-shown ones,
     * then either shuffles or pads.
     */
    public void updateIdiomPj(@NonNull IdiomPj data) {
        mCharAdapter.setList(null);
        List<IdiomPjCell> originCellList = data.getPjCells();
        if (originCellList == null) {
            return;
        }
        // Filtering works on a copy, so the level's own cell list keeps its always-shown cells for
        // the board.
        List<IdiomPjCell> tempListA = new ArrayList<>(originCellList);
        for (int i = 0; i < tempListA.size(); i++) {
            IdiomPjCell cell = tempListA.get(i);
            if (cell.isAlwaysShow()) {
                tempListA.remove(cell);
                i--;
            }
        }
        mCharAdapter.addData(tempListA);
        // 如果数据不够
        if (mCharAdapter.getValidData().size() < mMin) {
            // Padding finishes asynchronously and does its own shuffle.
            addDataIdiomPj();
        } else {
            List<IdiomPjCell> tempList = RandomUtil.randomSortList(tempListA);
            mCharAdapter.setList(tempList);
        }
    }
}
