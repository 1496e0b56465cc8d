/*
 * Each load starts on the calling thread, which tags the view with its source and clears the
 * image. Decoding then runs on a pool of three daemon threads, and the bitmap is posted back to
 * the main looper. The R.id.image_source tag is the only state shared between a call and its
 * background work.
 */
package bindingadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import hfqz.sess.sssly.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image into an ImageView from an http(s) url or a local file path: read and decoded off
 * the main thread, set on it. A view that has been given another source meanwhile keeps that one.
 */
public class ImageBindingAdapter {

    /**
     * Daemon threads do not keep the process alive. At most three decodes run at once, and further
     * loads queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    public static void loadImage(ImageView view, String source) {
        // The tag is set before the work is queued, so a later call on the same view replaces it
        // and the earlier bitmap fails the check below.
        view.setTag(R.id.image_source, source);
        view.setImageDrawable(null);
        if (source == null || source.isEmpty()) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = decode(source);
            new Handler(Looper.getMainLooper()).post(() -> {
                // A failed decode yields a null bitmap, which leaves the view empty.
                if (bitmap != null && source.equals(view.getTag(R.id.image_source))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(String source) {
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            return BitmapFactory.decodeFile(source);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(source).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure, including the 10-second connect or read timeout, gives null.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
