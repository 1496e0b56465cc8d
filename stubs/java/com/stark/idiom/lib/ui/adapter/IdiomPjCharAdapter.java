// Stand-in for the maker's idiom library candidate adapter (com.stark.idiom.lib.ui.adapter): the
// pool of characters to fill in; a used one (selected) keeps its place but is hidden.
package com.stark.idiom.lib.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.idiom.lib.model.bean.IdiomPjCell;

import java.util.List;

import hfqz.sess.sssly.R;

public class IdiomPjCharAdapter extends BaseQuickAdapter<IdiomPjCell, BaseViewHolder> {

    public IdiomPjCharAdapter() {
        super(R.layout.idiom_lib_item_pj_char);
    }

    public List<IdiomPjCell> getValidData() {
        return getData();
    }

    /** The item view showing this candidate, null if it is not laid out. */
    public View getViewByCell(IdiomPjCell cell) {
        return IdiomPjCellAdapter.viewAt(this, getItemPosition(cell));
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomPjCell cell) {
        holder.setText(R.id.tvIdiomLibChar, cell.getAnswerWord());
        holder.itemView.setVisibility(cell.isSelected() ? View.INVISIBLE : View.VISIBLE);
    }
}
