// Stand-in for the maker's idiom library bean com.stark.idiom.lib.model.bean.IdiomPj: one fill-in
// level (成语拼接), its id and the characters laid on the 10-column board (see IdiomPjData).
package com.stark.idiom.lib.model.bean;

import java.io.Serializable;
import java.util.List;

public class IdiomPj implements Serializable {
    private int id;
    private List<IdiomPjCell> pjCells;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Every board position that holds a character, in board order. */
    public List<IdiomPjCell> getPjCells() {
        return pjCells;
    }

    public void setPjCells(List<IdiomPjCell> pjCells) {
        this.pjCells = pjCells;
    }
}
