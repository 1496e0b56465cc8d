// Stand-in for the maker's idiom library board adapter (com.stark.idiom.lib.ui.adapter): the
// 10-column board of a fill-in level, one square per board position; blank cells are filled with
// candidates (IdiomPjCharAdapter) into the selected cell (selPosition).
package com.stark.idiom.lib.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.idiom.lib.model.IdiomPjData;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.bean.IdiomPjCell;

import java.util.ArrayList;
import java.util.List;

import hfqz.sess.sssly.R;

public class IdiomPjCellAdapter extends BaseQuickAdapter<IdiomPjCell, BaseViewHolder> {

    /** The selected board position, -1 for none. */
    public int selPosition = -1;

    public IdiomPjCellAdapter() {
        super(R.layout.idiom_lib_item_pj_cell);
    }

    /** Lays the level's cells out on full board rows (copies, so play leaves the level alone) and selects the first blank. */
    public void setIdiomPj(IdiomPj idiomPj) {
        List<IdiomPjCell> board = new ArrayList<>();
        for (IdiomPjCell cell : idiomPj.getPjCells()) {
            while (board.size() < cell.getPosition()) {
                board.add(new IdiomPjCell(null, board.size(), false));
            }
            board.add(new IdiomPjCell(cell.getAnswerWord(), cell.getPosition(), cell.isAlwaysShow()));
        }
        while (board.size() % IdiomPjData.COLUMNS != 0) {
            board.add(new IdiomPjCell(null, board.size(), false));
        }
        selPosition = -1;
        setList(board);
        selPosition = nextBlank(0);
    }

    /** The selected cell if it is a blank one, else null. */
    public IdiomPjCell getSelCell() {
        if (selPosition < 0 || selPosition >= getData().size() || !getItem(selPosition).isBlank()) {
            return null;
        }
        return getItem(selPosition);
    }

    public View getSelCellView() {
        return viewAt(this, selPosition);
    }

    /**
     * Puts the candidate into the selected cell and selects the next empty blank (after it, then
     * from the top). Returns that position, or -1 when no empty blank is left (nothing selected).
     */
    public int fillSelCell(IdiomPjCell wordCell) {
        IdiomPjCell sel = getSelCell();
        if (sel != null) {
            sel.setSelWordCell(wordCell);
        }
        int next = nextBlank(selPosition + 1);
        if (next == -1) {
            next = nextBlank(0);
        }
        selPosition = next;
        notifyDataSetChanged();
        return next;
    }

    /** Every blank holds its own character. */
    public boolean isAllRight() {
        for (IdiomPjCell cell : getData()) {
            if (cell.isBlank() && (cell.getSelWordCell() == null
                    || !cell.getAnswerWord().equals(cell.getSelWordCell().getAnswerWord()))) {
                return false;
            }
        }
        return true;
    }

    /** Empties the blanks holding a wrong character, frees those candidates and selects the first empty blank. */
    public void clearWrongAnswer() {
        for (IdiomPjCell cell : getData()) {
            IdiomPjCell word = cell.getSelWordCell();
            if (cell.isBlank() && word != null && !cell.getAnswerWord().equals(word.getAnswerWord())) {
                word.setSelected(false);
                cell.setSelWordCell(null);
            }
        }
        selPosition = nextBlank(0);
        notifyDataSetChanged();
    }

    private int nextBlank(int from) {
        for (int i = Math.max(from, 0); i < getData().size(); i++) {
            if (getItem(i).isBlank() && getItem(i).getSelWordCell() == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomPjCell cell) {
        IdiomPjCell word = cell.getSelWordCell();
        if (cell.getAnswerWord() == null) {
            holder.setText(R.id.tvIdiomLibCell, "").setBackgroundResource(R.id.tvIdiomLibCell, android.R.color.transparent);
        } else if (cell.isAlwaysShow()) {
            holder.setText(R.id.tvIdiomLibCell, cell.getAnswerWord()).setBackgroundResource(R.id.tvIdiomLibCell, R.color.idiom_lib_shown);
        } else {
            holder.setText(R.id.tvIdiomLibCell, word == null ? "" : word.getAnswerWord())
                    .setBackgroundResource(R.id.tvIdiomLibCell, cell.getPosition() == selPosition ? R.color.selected : R.color.neutral);
        }
    }

    static View viewAt(BaseQuickAdapter<?, ?> adapter, int position) {
        RecyclerView rv = adapter.getRecyclerViewOrNull();
        if (position < 0 || rv == null || rv.getLayoutManager() == null) {
            return null;
        }
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
