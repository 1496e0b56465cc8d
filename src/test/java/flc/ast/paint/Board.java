/*
 * Static helpers shared by the paint tests. They advance Robolectric's paused main looper so that
 * posted UI work runs before the next assertion. start builds PaintActivity from an intent and
 * idles. stroke sends a down, move and up touch sequence to a view. save taps the title button and
 * polls until the activity finishes. grant gives the application READ_MEDIA_IMAGES, which the
 * tests call before saves that must succeed.
 */
package flc.ast.paint;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.PaintActivity;
import hfqz.sess.sssly.R;

/** What the paint tests do as a user: start the board, draw, tap, save, wait. */
final class Board {

    static void grant() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    static PaintActivity start(android.content.Intent intent) {
        PaintActivity a = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets FastClickUtil's 500 ms pass. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** A stroke from (x0, y0) to (x1, y1) on the board. */
    static void stroke(View v, float x0, float y0, float x1, float y1) {
        // All three events share t as their down time, with event times 10 ms apart. The move
        // passes through the midpoint: a stroke from (20,60) to (200,60) passes (110,60).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /**
     * Unlike the riddle test's waitFor, this only runs due looper work without moving the clock
     * ahead. It sleeps 10 ms of real time per turn and fails after ten seconds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    /** Title end (save), then waits until the saved screen closes. */
    static void save(PaintActivity a) throws InterruptedException {
        tap(a, R.id.tv_title_end1);
        // The save finishes after the tap returns, so the helper polls isFinishing rather than
        // checking right away.
        waitFor(a::isFinishing);
    }
}
