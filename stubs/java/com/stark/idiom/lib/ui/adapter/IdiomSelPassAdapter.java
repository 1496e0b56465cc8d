// Stand-in for the maker's idiom library level-grid adapter (com.stark.idiom.lib.ui.adapter): one
// square per fill-in level (IdiomPj), showing its number.
package com.stark.idiom.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.idiom.lib.model.bean.IdiomPj;

import hfqz.sess.sssly.R;

public class IdiomSelPassAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /** @param spanCount the grid's column count in the maker's library; the grid's layout manager lays the rows out here */
    public IdiomSelPassAdapter(int spanCount) {
        super(R.layout.idiom_lib_item_sel_pass);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        holder.setText(R.id.tvIdiomLibPass, String.valueOf(((IdiomPj) item).getId()));
    }
}
