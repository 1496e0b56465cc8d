// Stand-in for the maker's idiom library bean com.stark.idiom.lib.model.bean.IdiomPjCell: one
// character of a fill-in level. On the board it is a cell at `position` (row * 10 + column; no
// answer word = an empty square), shown from the start or blank, and holds the candidate put in it
// (selWordCell); in the pool of candidates `selected` marks one already used.
package com.stark.idiom.lib.model.bean;

import java.io.Serializable;

public class IdiomPjCell implements Serializable {
    private String answerWord;
    private int position;
    private boolean alwaysShow;
    private boolean selected;
    private IdiomPjCell selWordCell;

    public IdiomPjCell(String answerWord, int position, boolean alwaysShow) {
        this.answerWord = answerWord;
        this.position = position;
        this.alwaysShow = alwaysShow;
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public int getPosition() {
        return position;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public IdiomPjCell getSelWordCell() {
        return selWordCell;
    }

    public void setSelWordCell(IdiomPjCell selWordCell) {
        this.selWordCell = selWordCell;
    }

    /** A cell the player fills: it has a character that is not shown from the start. */
    public boolean isBlank() {
        return answerWord != null && !alwaysShow;
    }
}
