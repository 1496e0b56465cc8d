/*
 * Stand-in for the guess library's data provider (com.stark.guesstv.lib): the items of a GuessType
 * from assets/guesstv/<type>.txt (name<TAB>picture per line) and their pictures from assets/guesstv/.
 */
package com.stark.guesstv.lib.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GtDataProvider {

    private static final String DIR = "guesstv/";

    public static List<TvActorBean> getData(GuessType type) {
        List<TvActorBean> list = new ArrayList<>();
        String file = DIR + type.name().toLowerCase(Locale.ROOT) + ".txt";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Utils.getApp().getAssets().open(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 2) {
                    list.add(new TvActorBean(parts[0], parts[1]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return list;
    }

    /** The item's picture, or null if there is none. */
    public static Bitmap getGuessImgBitmap(String imgName) {
        try (InputStream in = Utils.getApp().getAssets().open(DIR + imgName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
