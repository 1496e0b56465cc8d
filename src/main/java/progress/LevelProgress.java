package progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The fill-in puzzle's progress: the highest unlocked level, stored under "key_idiom_pj_pass".
 */
public final class LevelProgress {

    public static final LevelProgress INSTANCE = new LevelProgress();

    public final SharedPreferences preferences =
            Utils.getApp().getSharedPreferences("idiom_pj", Context.MODE_PRIVATE);

    private LevelProgress() {
    }

    /** The highest unlocked level id, 1 when none is stored. */
    public static int getUnlockedPass() {
        return INSTANCE.preferences.getInt("key_idiom_pj_pass", 1);
    }
}
