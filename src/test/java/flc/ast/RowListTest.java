package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LevelListDrawable;
import android.os.Looper;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** What the idiom game tests share: taps on the rows of a game screen's list, and their marks. */
public abstract class RowListTest {

    protected RecyclerView rv;

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected void tap(int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(50);
    }

    /** The lowest alpha each of the first four rows shows on screen while the looper runs for ms. */
    protected float[] lowestAlphas(long ms) {
        float[] low = {1f, 1f, 1f, 1f};
        ViewTreeObserver.OnPreDrawListener l = () -> {
            for (int i = 0; i < 4; i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null) low[i] = Math.min(low[i], h.itemView.getAlpha());
            }
            return true;
        };
        rv.getViewTreeObserver().addOnPreDrawListener(l);
        idle(ms);
        rv.getViewTreeObserver().removeOnPreDrawListener(l);
        return low;
    }

    protected int level(int position) {
        return ((LevelListDrawable) rv.findViewHolderForAdapterPosition(position).itemView.getBackground()).getLevel();
    }
}
