// Stand-in for the maker's idiom library bean com.stark.idiom.lib.model.bean.Idiom:
// one idiom (成语) with its pinyin (one syllable per character, single spaces) and explanation.
package com.stark.idiom.lib.model.bean;

import java.io.Serializable;

public class Idiom implements Serializable {
    private String word;
    private String pinyin;
    private String explanation;

    public Idiom() {
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Idiom && word != null && word.equals(((Idiom) o).word);
    }

    @Override
    public int hashCode() {
        return word == null ? 0 : word.hashCode();
    }

    @Override
    public String toString() {
        return word;
    }
}
