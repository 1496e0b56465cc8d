/*
 * Robolectric smoke run with native graphics. It builds the launcher activity while the stub
 * server runs. It lets the main looper advance for three seconds of uptime, then walks the visible
 * view tree and prints the non-empty texts. Finally it draws the window's decor view into a bitmap
 * and writes that to disk. The server is stopped in a finally block, so a failure anywhere still
 * shuts it down.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric: the stand-in server, then the launcher HomeActivity; prints the
 * texts on the screen and writes target/start.png. Not a *Test, so `mvn test` skips it:
 *     mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            // Each step advances the main looper clock by 100 ms and sleeps 50 ms of real time, so
            // delayed posts and background threads both get to run.
            for (long end = SystemClock.uptimeMillis() + 3000; SystemClock.uptimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("[start] " + activity.getClass().getName());
            dump(decor, "  ");
            // Sized to the decor view after layout; a zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // A relative path, so it resolves under target in the working directory, which must
            // already exist.
            File out = new File("target/start.png");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("[start] screenshot " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, String indent) {
        // Hidden views are skipped together with their whole subtree.
        if (!v.isShown()) {
            return;
        }
        // Text views with empty text print nothing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[start]" + indent + ((TextView) v).getText());
        }
        // Children are visited in order, and each level is indented two more spaces.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
