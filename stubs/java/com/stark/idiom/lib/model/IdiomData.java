// Stand-in for the maker's idiom library data source: loads the idiom list shipped as the
// asset idiom/idioms.json (a JSON array of {"word","pinyin","explanation"}) once and caches it.
package com.stark.idiom.lib.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stark.idiom.lib.model.bean.Idiom;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class IdiomData {
    private static List<Idiom> sIdioms;

    public static synchronized List<Idiom> all(Context context) {
        if (sIdioms == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("idiom/idioms.json"), StandardCharsets.UTF_8)) {
                List<Idiom> list = new Gson().fromJson(reader, new TypeToken<List<Idiom>>() {
                }.getType());
                sIdioms = Collections.unmodifiableList(list);
            } catch (IOException e) {
                throw new IllegalStateException("idiom data missing", e);
            }
        }
        return sIdioms;
    }
}
