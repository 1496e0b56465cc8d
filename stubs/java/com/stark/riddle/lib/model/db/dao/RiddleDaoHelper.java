/*
 * Stand-in for the riddle library's DAO (com.stark.riddle.lib): queries the riddles shipped in
 * assets/riddle/riddles.txt (kind, text, answer; a riddle's id is its data line's number) off the
 * main thread and calls back on it.
 */
package com.stark.riddle.lib.model.db.dao;

import com.blankj.utilcode.util.Utils;
import com.stark.riddle.lib.model.bean.Riddle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

public class RiddleDaoHelper {

    private List<Riddle> mAll;

    /** Riddles of the kind whose ids are not in ignoreIds, in id order, skipping offset and at most limit. */
    public void get(String kind, List<Integer> ignoreIds, int limit, int offset, IRetCallback<List<Riddle>> callback) {
        List<Integer> ignored = ignoreIds == null ? new ArrayList<>() : new ArrayList<>(ignoreIds);
        RxUtil.get(callback, emitter -> {
            List<Riddle> ret = new ArrayList<>();
            int skipped = 0;
            for (Riddle riddle : all()) {
                if (ret.size() >= limit) {
                    break;
                }
                if (!riddle.getKind().equals(kind) || ignored.contains((int) riddle.getRiddleId())) {
                    continue;
                }
                if (skipped++ >= offset) {
                    ret.add(riddle);
                }
            }
            emitter.onNext(ret);
            emitter.onComplete();
        });
    }

    private synchronized List<Riddle> all() throws IOException {
        if (mAll == null) {
            List<Riddle> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Utils.getApp().getAssets().open("riddle/riddles.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split("\t");
                    if (parts.length == 3 && !line.startsWith("#")) {
                        list.add(new Riddle(list.size() + 1, parts[0], parts[1], parts[2]));
                    }
                }
            }
            mAll = list;
        }
        return mAll;
    }
}
