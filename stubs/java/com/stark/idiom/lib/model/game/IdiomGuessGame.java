// Stand-in for the maker's idiom library guess game (com.stark.idiom.lib.model.game.IdiomGuessGame):
// each round draws an answer idiom not drawn before in this game plus three other idioms from the
// shipped idiom list, shuffled; an empty list when every idiom has been the answer.
package com.stark.idiom.lib.model.game;

import com.blankj.utilcode.util.Utils;
import com.stark.idiom.lib.model.IdiomData;
import com.stark.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import stark.common.basic.inf.IRetCallback;

public class IdiomGuessGame {
    private static final int OPTION_COUNT = 4;
    private final Random mRandom = new Random();
    private List<Idiom> mUndrawn;
    private Idiom mAnswerIdiom;

    public void next(IRetCallback<List<Idiom>> callback) {
        List<Idiom> all = IdiomData.all(Utils.getApp());
        if (mUndrawn == null) {
            mUndrawn = new ArrayList<>(all);
        }
        if (mUndrawn.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        mAnswerIdiom = mUndrawn.remove(mRandom.nextInt(mUndrawn.size()));
        List<Idiom> others = new ArrayList<>(all);
        others.remove(mAnswerIdiom);
        Collections.shuffle(others, mRandom);
        List<Idiom> options = new ArrayList<>(others.subList(0, Math.min(OPTION_COUNT - 1, others.size())));
        options.add(mAnswerIdiom);
        Collections.shuffle(options, mRandom);
        callback.onResult(options);
    }

    public Idiom getAnswerIdiom() {
        return mAnswerIdiom;
    }
}
