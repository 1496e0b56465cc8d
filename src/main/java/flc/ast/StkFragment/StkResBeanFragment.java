/*
 * Paged list of StkResBean resources loaded from a URL, shown either as a plain tag list or as a
 * keyword search. The layout, URL and search mode travel in the arguments bundle and are read in
 * getLayoutId, which the base initView calls, so they are set before initData runs. Plain mode
 * loads page 1 in initData and further pages on load-more; search mode waits for setSearchKey and
 * then pages through search results. Tapping an item opens its URL in BaseWebviewActivity.
 */
package flc.ast.StkFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import hfqz.sess.sssly.R;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

public class StkResBeanFragment extends StkBaseListFragment<StkResBean> {

    private static final String CONTENT = "content";
    private static final String URL = "url";

    private static final String IS_SEARCH = "is_search";
    /**
     * Stays -1 when there are no arguments, which makes the base class skip list setup.
     */
    private int mLayoutId = -1;
    private String mUrl;
    private boolean isSearch;

    private boolean isEnablePureScrollMode = false;
    private String mSearchKey;

    /**
     * Shortcut for a list that is not in search mode.
     */
    public StkResBeanFragment(int layoutId, String url) {
        this(layoutId, url, false);
    }

    /**
     * The values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public StkResBeanFragment(int layoutId, String url, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putInt(CONTENT, layoutId);
        bundle.putString(URL, url);
        bundle.putBoolean(IS_SEARCH, isSearch);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        // The rest of the class depends on this call: mUrl and isSearch are filled only here.
        if (getArguments() != null) {
            mLayoutId = getArguments().getInt(CONTENT);
            mUrl = getArguments().getString(URL);
            isSearch = getArguments().getBoolean(IS_SEARCH, false);
        }
        return mLayoutId;
    }

    @Override
    public void initView() {
        super.initView();

        // Runs after super.initView, which always sets pure scroll mode on, so the stored choice wins here.
        mDataBinding.refreshLayout.setEnablePureScrollMode(isEnablePureScrollMode);
    }

    /**
     * Needs the view binding, so call it only after the view has been created.
     */
    public void setEnablePureScrollMode(boolean enable) {
        isEnablePureScrollMode = enable;
        mDataBinding.refreshLayout.setEnablePureScrollMode(isEnablePureScrollMode);
    }

    @Override
    public void initData() {
        // Horizontal lists and search mode set pure scroll mode on after initView, overriding
        // setEnablePureScrollMode.
        if (mOrientation == RecyclerView.HORIZONTAL) {
            mDataBinding.refreshLayout.setEnablePureScrollMode(true);
        }

        if (isSearch) {
            mDataBinding.refreshLayout.setEnablePureScrollMode(true);
        } else {
            getData();
        }
    }

    private void getData() {
        // With no URL the method returns before touching pageIndex, so nothing is requested.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // Post-increment: this request uses the current page and the next call asks for the
        // following one; a failed request puts the page back, so the next call asks for it again.
        final int page = mAdapter.pageIndex++;

        // Asks for 10 items per page; with pageIndex 3, this request is for page 3 and leaves
        // pageIndex at 4.
        Map<String, Object> map = StkResApi.createParamMap(page, 10);

        StkResApi.getTagResourceList(this, mUrl, map, new IReqRetCallback<Object>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object object) {
                List<StkResBean> list = (List<StkResBean>) object;
                if (isSuc && list != null) {
                    // A successful page is appended as it is, even when it is empty.
                    mAdapter.addData(list);
                } else {
                    mAdapter.pageIndex = page;
                    ToastUtils.showShort(msg);
                }
                finishLoadMore();
            }
        });
    }

    /**
     * Loads one page of keyword results: page 1 replaces the list, and later pages are appended to
     * it.
     */
    private void search() {

        final int page = mAdapter.pageIndex++;

        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        Map<String, Object> map = StkResApi.createParamMap(page, 10);

        // The current key is sent with every page, so later pages continue the same search.
        map.put("keyword", mSearchKey);

        StkResApi.getTagResourceList(this, mUrl, map, new IReqRetCallback<Object>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object object) {
                List<StkResBean> list = (List<StkResBean>) object;
                // The loading dialog from setSearchKey is dismissed on every reply, successful or
                // not.
                dismissDialog();
                // A failed request shows its message, keeps the list and puts the page back.
                if (!isSuc || list == null) {
                    mAdapter.pageIndex = page;
                    ToastUtils.showShort(msg);
                    finishLoadMore();
                    return;
                }
                // An empty first page shows a toast, clears the list, sets pure scroll mode and returns before
                // finishLoadMore. An empty later page falls through to addData.
                if (list.size() == 0) {
                    if (page == 1) {
                        ToastUtils.showShort(R.string.no_data);
                        mAdapter.setList(null);

                        mDataBinding.refreshLayout.setEnablePureScrollMode(true);

                        return;
                    }
                }
                if (page == 1) {
                    mAdapter.setList(list);
                } else {
                    mAdapter.addData(list);
                }
                finishLoadMore();
            }
        });
    }

    @Override
    public void onClickItem(StkBaseAdapter<StkResBean> adapter, View view, int position) {
        StkResBean resBean = adapter.getItem(position);
        // Opens the item's own URL in the in-app web view activity.
        BaseWebviewActivity.open(mContext, resBean.getUrl());
    }

    @Override
    public void onLoadMore() {
        // In search mode load-more pages through the search results; otherwise it pages through
        // the tag list.
        if (isSearch) {
            search();
        } else {
            getData();
        }
    }

    public void setSearchKey(String searchKey) {
        // Starts a new search from page 1 and turns pure scroll mode off, so load-more can fire
        // for later pages.
        mAdapter.pageIndex = 1;
        showDialog(getString(R.string.loading));
        mDataBinding.refreshLayout.setEnablePureScrollMode(false);

        mSearchKey = searchKey;
        search();
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public boolean isEnablePureScrollMode() {
        return isEnablePureScrollMode;
    }
}
