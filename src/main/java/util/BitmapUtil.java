/*
 * Saves a bitmap into the shared images collection through the ContentResolver. It inserts a
 * MediaStore row named after the current time in milliseconds, streams the compressed bitmap into
 * the row's output stream, and deletes the row again if writing throws an IOException.
 */
package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps saved to the album (MediaStore).
 */
public class BitmapUtil {

    /** A new picture in the album (Pictures); its uri, or null when it could not be written. */
    public static Uri saveToAlbum(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Any format other than PNG or JPEG counts as webp; the same word gives both the file
        // extension and the MIME subtype.
        String type = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpeg" : "webp";
        ContentValues values = new ContentValues();
        // Two saves in the same millisecond with the same format get the same display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "." + type);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
        // RELATIVE_PATH exists from API 29 on; on older versions no folder is set here.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert returns null before any stream is opened.
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100 is passed for every format.
            bitmap.compress(format, 100, out);
            return uri;
        } catch (IOException e) {
            // Removes the inserted row so no empty entry is left in the collection.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
