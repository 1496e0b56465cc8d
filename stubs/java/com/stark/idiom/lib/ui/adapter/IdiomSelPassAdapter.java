// Stand-in for the maker's idiom library level-grid adapter (com.stark.idiom.lib.ui.adapter): one
// square per fill-in level (IdiomPj), showing its number; a locked level (above the stored progress)
// is grey.
package com.stark.idiom.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.idiom.lib.model.bean.IdiomPj;

import hfqz.sess.sssly.R;
import progress.LevelProgress;

public class IdiomSelPassAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /** @param spanCount the grid's column count in the maker's library; the grid's layout manager lays the rows out here */
    public IdiomSelPassAdapter(int spanCount) {
        super(R.layout.idiom_lib_item_sel_pass);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        int id = ((IdiomPj) item).getId();
        holder.setText(R.id.tvIdiomLibPass, String.valueOf(id)).setBackgroundResource(R.id.tvIdiomLibPass,
                id <= LevelProgress.getUnlockedPass() ? R.color.idiom_lib_shown : R.color.idiom_lib_locked);
    }
}
