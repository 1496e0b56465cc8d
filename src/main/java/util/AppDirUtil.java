package util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's own directories.
 */
public class AppDirUtil {

    /** Where the drawing board writes its pictures: the app's external files dir (internal files dir without one), made on demand. */
    public static String getSaveDir() {
        Context app = Utils.getApp();
        File base = app.getExternalFilesDir(null);
        File dir = new File(base != null ? base : app.getFilesDir(), "save");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
