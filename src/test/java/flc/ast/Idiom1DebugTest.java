package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import flc.ast.activity.IdiomGuessActivity;
import flc.ast.adapter.GuessIdiomAdapter;
import hfqz.sess.sssly.R;

@RunWith(RobolectricTestRunner.class)
public class Idiom1DebugTest {
    @Test
    public void t() {
        IdiomGuessActivity ac = Robolectric.buildActivity(IdiomGuessActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvIdioms);
        GuessIdiomAdapter a = (GuessIdiomAdapter) rv.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int right = a.getData().indexOf(a.answer);
        System.out.println("right=" + right + " holder=" + rv.findViewHolderForAdapterPosition(right) + " children=" + rv.getChildCount());
        System.out.println("scale=" + android.animation.ValueAnimator.getDurationScale() + " areAnimatorsEnabled=" + android.animation.ValueAnimator.areAnimatorsEnabled());
        ac.findViewById(R.id.tv_title_end1).performClick();
        System.out.println("rv attached=" + rv.isAttachedToWindow() + " getRV=" + (a.getRecyclerView()==rv));
        new app.animation.GuessFadeRunnable(a).run();
        try { java.lang.reflect.Field f = android.animation.ValueAnimator.class.getDeclaredField("mStartTime"); f.setAccessible(true); System.out.println("mStartTime=" + f.get(a.blinkAnimator) + " uptime=" + android.os.SystemClock.uptimeMillis() + " animNow=" + android.view.animation.AnimationUtils.currentAnimationTimeMillis() + " frameTime=" + android.view.Choreographer.getInstance().getFrameTime()); } catch (Exception e) { throw new RuntimeException(e); }
        System.out.println("direct running=" + a.blinkAnimator.isRunning()+" started="+a.blinkAnimator.isStarted()+" listeners="+a.blinkAnimator.getListeners());
        System.out.println("after click running=" + a.blinkAnimator.isRunning()+" started="+a.blinkAnimator.isStarted());
        a.blinkAnimator.addListener(new android.animation.AnimatorListenerAdapter(){ public void onAnimationEnd(android.animation.Animator an){ new Exception("END at " + android.os.SystemClock.uptimeMillis()).printStackTrace(System.out);} public void onAnimationCancel(android.animation.Animator an){ new Exception("CANCEL").printStackTrace(System.out);} });
        a.blinkAnimator.addUpdateListener(v -> System.out.println("upd " + v.getAnimatedValue() + " ct=" + v.getCurrentPlayTime() + " now=" + android.os.SystemClock.uptimeMillis()));
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            System.out.println("t=" + i + " running=" + a.blinkAnimator.isRunning() + " v=" + a.blinkAnimator.getAnimatedValue() + " alpha=" + rv.findViewHolderForAdapterPosition(right).itemView.getAlpha());
        }
        long t0 = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) { ac.onNextAction(); }
        System.out.println("10 rounds ms=" + (System.currentTimeMillis() - t0));
        t0 = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) { org.robolectric.shadows.ShadowToast.showedCustomToast("x", android.R.id.message); }
        System.out.println("10 toast checks ms=" + (System.currentTimeMillis() - t0));
    }
}
