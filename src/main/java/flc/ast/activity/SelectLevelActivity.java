/*
 * Level picker with a 4-column grid that shows one page of 24 levels and, under it, a horizontal
 * strip of 150 page numbers. The next, previous and first-page loaders share mCurPage and
 * hasMoreData. Each one loads a page through getPageData, replaces the grid contents, replays the
 * grid's layout animation and selects the page in the strip. onResume jumps to the page holding
 * the highest unlocked level. Tapping a level opens it only if its id is at or below the unlocked
 * level.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.idiom.lib.SoundManager;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.ui.adapter.IdiomSelPassAdapter;

import util.ViewTouchBlocker;

import flc.ast.BaseAc;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.databinding.ActivitySelectLevelBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.List;

import page.PageRequest;

import progress.LevelProgress;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

public class SelectLevelActivity extends BaseAc<ActivitySelectLevelBinding> {

    /**
     * Zero-based index of the page shown in the grid. It is also the position selected in the page
     * strip.
     */
    public int mCurPage = 0;
    /**
     * Set to false after a short or empty page; getNextPageData does nothing until a caller sets
     * it back to true.
     */
    public boolean hasMoreData = true;

    public static final int COLUMN_COUNT = 4;
    /**
     * 24 = COLUMN_COUNT × ROW_COUNT (4 × 6), so one page fills the grid.
     */
    public static final int PAGE_SIZE = 24;
    public static final int ROW_COUNT = 6;
    private StkBaseAdapter<Integer> mPageAdapter;

    private IdiomSelPassAdapter mSelPassAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_level;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, COLUMN_COUNT);
        mDataBinding.rvPass.setLayoutManager(gridLayoutManager);
        // The adapter is given the same column count as the grid layout manager.
        mSelPassAdapter = new IdiomSelPassAdapter(COLUMN_COUNT);
        mSelPassAdapter.setOnItemClickListener(this);
        mDataBinding.rvPass.setAdapter(mSelPassAdapter);
        mDataBinding.rvPass.setOnTouchListener(new ViewTouchBlocker() {});

        mPageAdapter = new StkBaseAdapter<>(1, R.layout.item_bottom_levels);
        mDataBinding.rvPage.setAdapter(mPageAdapter);
        mDataBinding.rvPage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvPage.addItemDecoration(new HorizontalSpacingItemDecoration(16,16,16));
        mPageAdapter.setOnItemClickListener(this);
        // Each strip item holds its own page index (0 to 149), and the click handler turns that
        // value into a page request.
        for (int i = 0; i < 150; i++) {
            mPageAdapter.addData(i);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        int passId = LevelProgress.getUnlockedPass();
        // getNextPageData increments the page before loading, so this is set one page below the
        // target. Unlocked 30 gives 30/24-1 = 0, so page 1 loads. Unlocked 24 gives 0, then -1, so
        // page 0 loads. An earlier short or empty page may have stopped paging, so it starts again.
        mCurPage = passId / PAGE_SIZE - 1;
        hasMoreData = true;

        if (passId % PAGE_SIZE == 0) {
            mCurPage--;
        }

        getNextPageData();
    }

    /**
     * Resets to page 0 and loads it directly without pre-incrementing. A page shorter than 24
     * marks the end.
     */
    private void getFirstPageData() {
        mCurPage = 0;
        hasMoreData = true;
        getPageData(0, PAGE_SIZE, new IRetCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> idiomLevels) {
                if (idiomLevels == null || idiomLevels.size() < PAGE_SIZE) {
                    hasMoreData = false;
                }
                mSelPassAdapter.setNewInstance(idiomLevels);
                executeAnim();
                mPageAdapter.selectItem(mCurPage);
            }
        });
    }

    /**
     * 获取下一页数据
     */
    public final void getNextPageData() {
        if (!hasMoreData) {
            return;
        }

        // Pre-increments before loading; for example, mCurPage 2 requests page 3.
        getPageData(++mCurPage, PAGE_SIZE, new IRetCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> idiomLevels) {
                // An empty page steps mCurPage back, so it still names the last page that had
                // data; for example, 6 goes back to 5. The grid keeps its old items because
                // setNewInstance is skipped.
                if (idiomLevels == null || idiomLevels.size() == 0) {
                    mCurPage--;
                    hasMoreData = false;
                }
                // A partial page, such as 10 items, is still shown but stops further paging.
                if (idiomLevels != null && idiomLevels.size() < PAGE_SIZE) {
                    hasMoreData = false;
                }
                if (idiomLevels != null && idiomLevels.size() > 0) {
                    mSelPassAdapter.setNewInstance(idiomLevels);
                    executeAnim();
                }
                // The strip selection and scroll follow mCurPage even when nothing new was loaded.
                mPageAdapter.selectItem(mCurPage);
                mDataBinding.rvPage.smoothScrollToPosition(mCurPage);
            }
        });
    }

    /**
     * 获取上一页的成语关数据
     */
    public final void getPrePageData() {
        // Page 0 is the lower bound.
        if (mCurPage == 0) {
            return;
        }
        mCurPage--;

        getPageData(mCurPage, PAGE_SIZE, new IRetCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> idiomLevels) {
                mSelPassAdapter.setNewInstance(idiomLevels);
                // Going back always leaves later pages ahead, so forward paging is enabled again.
                hasMoreData = true;
                executeAnim();
                mPageAdapter.selectItem(mCurPage);
                mDataBinding.rvPage.smoothScrollToPosition(mCurPage);
            }
        });
    }

    /**
     * Converts the List<IdiomPj> result to List<Object> for the shared callbacks. A null result
     * becomes an empty list, so callbacks always get a non-null list.
     */
    public void getPageData(int page, int pageSize, @NonNull IRetCallback<List<Object>> callback) {
        RxUtil.get(new IRetCallback<List<IdiomPj>>() {
            @Override
            public void onResult(List<IdiomPj> idiomLevels) {
                List<Object> list = new ArrayList<>();
                if (idiomLevels != null) {
                    for (IdiomPj data : idiomLevels) {
                        list.add(data);
                    }
                }
                callback.onResult(list);

            }
        }, new PageRequest(pageSize, page));
    }
    /**
     * Replays the grid's layout animation after its contents are replaced.
     */
    public void executeAnim() {
        mDataBinding.rvPass.scheduleLayoutAnimation();
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mPageAdapter) {
            // The value is lowered by one because getNextPageData pre-increments; for example,
            // tapping page 3 sets 2 and then loads 3. Strip items are Integers, so the IdiomPj
            // check below does not match them.
            mCurPage = mPageAdapter.getItem(position) - 1;
            hasMoreData = true;
            getNextPageData();
            mPageAdapter.selectItem(position);
        }

        Object item = adapter.getItem(position);
        if (item instanceof IdiomPj) {
            IdiomPj idiomLevel = (IdiomPj) item;
            // Levels with ids up to and including the unlocked level are playable. Higher ids get
            // a toast and an error sound.
            if (idiomLevel.getId() <= LevelProgress.getUnlockedPass()) {
                IdiomSplicingActivity.goTo(mContext, idiomLevel);
                SoundManager.getInstance().playClick();
            } else {
                ToastUtils.showShort(R.string.idiom_unlock_pre_check_point);
                SoundManager.getInstance().playError();
            }
        }
    }
}
