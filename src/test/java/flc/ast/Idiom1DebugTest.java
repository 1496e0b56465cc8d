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
        ac.findViewById(R.id.tv_title_end1).performClick();
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
