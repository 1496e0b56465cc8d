/*
 * Base fragment for a paged list inside a SmartRefreshLayout. initView gets an item layout from
 * the subclass and builds a StkBaseAdapter on a one-column GridLayoutManager with the chosen
 * decoration and orientation. It also applies margins and routes refresh and load-more gestures to
 * overridable hooks, which by default just end the gesture. Clicks go through onItemClickCallback
 * to onClickItem unless they hit the collect view. setOrientation, setDecoration and getMargin
 * must be in place before initView runs, and setCollect needs the adapter that initView creates.
 */
package flc.ast.StkFragment;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collect.CollectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.databinding.StkBaseFragmentBinding;

import hfqz.sess.sssly.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.basic.base.BaseNoModelFragment;

import com.blankj.utilcode.util.SizeUtils;

public abstract class StkBaseListFragment<T> extends BaseNoModelFragment<StkBaseFragmentBinding> {
    public StkBaseAdapter<T> mAdapter;

    /**
     * Id of the collect view inside each item; clicks on it are not passed to onClickItem.
     */
    public int mCollectId;
    public CollectManager<T> mCollectManager;

    public int mOrientation = RecyclerView.VERTICAL;
    public Decoration mDecoration;

    private void finishRefreshInternal() {
        mDataBinding.refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mDataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public int onCreate() {
        return R.layout.stk_base_fragment;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void initView() {

        int layoutId = getLayoutId();
        // A layout id of -1 skips all setup, leaving mAdapter null and no listeners attached.
        if (layoutId == -1) {
            return;
        }

        mAdapter = new StkBaseAdapter<>(1, layoutId);
        if (mDecoration == null) {
            // Default decoration: one column, no horizontal spacing and no bottom gap.
            mDecoration = new Decoration(1, 0);
        }
        mDataBinding.recyclerView.addItemDecoration(mDecoration);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, mOrientation, false));

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);

        Rect margin = getMargin();
        // getMargin is given in dp; each side is converted to pixels here.
        ViewGroup.MarginLayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mDataBinding.recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(margin.left);
        layoutParams.topMargin = SizeUtils.dp2px(margin.top);
        layoutParams.rightMargin = SizeUtils.dp2px(margin.right);
        layoutParams.bottomMargin = SizeUtils.dp2px(margin.bottom);
        mDataBinding.recyclerView.setLayoutParams(layoutParams);

        // Pure scroll mode starts on here; subclasses may switch it afterwards.
        mDataBinding.refreshLayout.setEnablePureScrollMode(true);
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                StkBaseListFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                StkBaseListFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (view.getId() == mCollectId) {
            return;
        }
        onClickItem(mAdapter, view, position);
    }

    public abstract void onClickItem(StkBaseAdapter<T> adapter, View view, int position);

    public void onAddCollect(T item) {
    }

    public void onDelCollect(T item) {
    }

    /**
     * Also registers the view for child clicks and tells the adapter to leave that view's selected
     * state alone.
     */
    public void setCollect(@IdRes int collectViewId, CollectManager<T> collectManager) {
        mCollectId = collectViewId;
        mCollectManager = collectManager;
        mAdapter.addChildClickViewIds(collectViewId);
        mAdapter.collectViewId = collectViewId;
    }

    public void finishRefresh() {
        // Ends the refresh 300 ms later. new Handler() binds to the calling thread's looper, so
        // this must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> finishRefreshInternal(), 300L);
    }

    public Rect getMargin() {
        return new Rect(0, 0, 0, 0);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public void setDecoration(Decoration decoration) {
        mDecoration = decoration;
    }

    public void onLoadMore() {
        finishLoadMore();
    }

    public void onRefresh() {
        finishRefresh();
    }

}
