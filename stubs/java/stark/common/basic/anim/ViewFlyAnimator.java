/*
 * Stand-in for the maker's fly animation (stark.common.basic.anim): a picture of the `from` view
 * moves over the activity's window (its overlay) onto the `to` view, then the listener runs. If
 * either view is missing or not laid out, nothing flies and the listener runs at once.
 */
package stark.common.basic.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewFlyAnimator {

    public interface IListener {
        void onAnimEnd();
    }

    private static final long DURATION = 300;
    private final Activity mActivity;
    private boolean mRunning;

    public ViewFlyAnimator(Activity activity) {
        mActivity = activity;
    }

    public boolean isAnimRunning() {
        return mRunning;
    }

    public void start(View from, View to, IListener listener) {
        if (from == null || to == null || from.getWidth() == 0 || from.getHeight() == 0) {
            if (listener != null) {
                listener.onAnimEnd();
            }
            return;
        }
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        int w = from.getWidth(), h = from.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(bitmap));
        BitmapDrawable picture = new BitmapDrawable(mActivity.getResources(), bitmap);
        picture.setBounds(a[0], a[1], a[0] + w, a[1] + h);
        ViewGroupOverlay overlay = ((ViewGroup) mActivity.getWindow().getDecorView()).getOverlay();
        overlay.add(picture);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(anim -> {
            float f = anim.getAnimatedFraction();
            int x = Math.round(a[0] + (b[0] - a[0]) * f), y = Math.round(a[1] + (b[1] - a[1]) * f);
            int cw = Math.round(w + (to.getWidth() - w) * f), ch = Math.round(h + (to.getHeight() - h) * f);
            picture.setBounds(x, y, x + cw, y + ch);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.remove(picture);
                mRunning = false;
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        mRunning = true;
        animator.start();
    }
}
