/*
 * Exercises the level picker reached from HomeActivity's spelling button. The picker shows a grid
 * of 24 levels per page (rvPass) and a strip of page buttons (rvPage). Progress is wiped before
 * each test, and tests that need more write the unlocked level straight into preferences. They
 * check which page the picker opens on, that locked levels toast and start nothing, and that an
 * unlocked level starts IdiomSplicingActivity with that level's data. Helpers poll the main looper
 * until the grid shows the expected first level.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.idiom.lib.model.bean.IdiomPj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import flc.ast.activity.IdiomSplicingActivity;
import flc.ast.activity.SelectLevelActivity;
import hfqz.sess.sssly.R;
import progress.LevelProgress;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {

    private SelectLevelActivity ac;
    private RecyclerView rvPass;
    private RecyclerView rvPage;

    @Before
    public void clearProgress() {
        LevelProgress.INSTANCE.preferences.edit().clear().commit();
    }

    private void open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivIdiomSpelling).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectLevelActivity.class.getName(), started.getComponent().getClassName());
        ac = Robolectric.buildActivity(SelectLevelActivity.class, started).setup().get();
        rvPass = ac.findViewById(R.id.rvPass);
        rvPage = ac.findViewById(R.id.rvPage);
        waitForLevels();
    }

    /** Idles the main looper until the level grid holds a page (RxUtil loads it off the main thread). */
    private void waitForLevels() {
        // Polls for up to 10 s of wall time in 20 ms looper steps, until the adapter has items and
        // row 0 has a bound view holder.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while ((rvPass.getAdapter().getItemCount() == 0 || rvPass.findViewHolderForAdapterPosition(0) == null)
                && System.currentTimeMillis() < end);
    }

    private int level(int position) {
        // Reads the level id from the adapter's item at that position, not from the row's view.
        return ((IdiomPj) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rvPass.getAdapter()).getItem(position)).getId();
    }

    private void loadPage(int page) {
        // Pages hold 24 levels, so page p starts at p*24+1; page 3 starts at 73.
        int first = page * 24 + 1;
        // Scrolls first so the page button has a view holder that can be clicked.
        rvPage.scrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idle();
        rvPage.findViewHolderForAdapterPosition(page).itemView.performClick();
        long end = System.currentTimeMillis() + 10000;
        // Waits until the grid's first level is the page's first id, then idles 500 ms more so the
        // rows are laid out.
        while (level(0) != first && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private boolean pageMarked(int page) {
        RecyclerView.ViewHolder holder = rvPage.findViewHolderForAdapterPosition(page);
        // A page counts as marked when its button's first child is selected, and an off-screen
        // button with no holder counts as unmarked.
        return holder != null && ((ViewGroup) holder.itemView).getChildAt(0).isSelected();
    }

    private void tapLevel(int position) {
        rvPass.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean toasted(int res) {
        return ShadowToast.showedCustomToast(ac.getString(res), android.R.id.message);
    }

    @Test
    public void firstPageShowsLevelsOneToTwentyFourAndOnlyUnlockedOnesOpen() {
        open();
        assertEquals(24, rvPass.getAdapter().getItemCount());
        for (int i = 0; i < 24; i++) assertEquals(i + 1, level(i));
        // There are 150 page buttons, one per 24 levels.
        assertEquals(150, rvPage.getAdapter().getItemCount());
        assertTrue(pageMarked(0));

        // With progress wiped, only level 1 is open, so position 1 (level 2) toasts and starts
        // nothing.
        tapLevel(1);
        assertTrue(toasted(R.string.idiom_unlock_pre_check_point));
        assertNull(shadowOf(ac).getNextStartedActivity());

        tapLevel(0);
        Intent started = shadowOf(ac).getNextStartedActivity();
        assertEquals(IdiomSplicingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((IdiomPj) started.getSerializableExtra("data")).getId());

        loadPage(3);
        assertEquals(24, rvPass.getAdapter().getItemCount());
        for (int i = 0; i < 24; i++) assertEquals(73 + i, level(i));
        assertTrue(pageMarked(3));
        assertTrue(!pageMarked(0));
    }

    @Test
    public void opensOnThePageOfTheHighestUnlockedLevelAndOpensThatLevel() {
        // Each pair is the unlocked level and the first level of the page the picker opens on,
        // found as (unlocked-1)/24*24+1: 24 gives 1, 25 and 30 and 48 give 25, and 49 gives 49.
        int[][] unlockedToFirstLevel = {{24, 1}, {25, 25}, {30, 25}, {48, 25}, {49, 49}};
        for (int[] c : unlockedToFirstLevel) {
            LevelProgress.INSTANCE.preferences.edit().putInt("key_idiom_pj_pass", c[0]).commit();
            // The picker is rebuilt for each pair so it reads the newly stored progress.
            open();
            assertEquals("unlocked " + c[0], c[1], level(0));
            // Position of the highest unlocked level on its page; for 30 that is 30-25 = 5, and it
            // must start that level.
            int position = c[0] - c[1];
            tapLevel(position);
            assertEquals(c[0], ((IdiomPj) shadowOf(ac).getNextStartedActivity().getSerializableExtra("data")).getId());
            // When the unlocked level is not the last one on its page, the next position is
            // locked; at 48 (position 23) there is no next level on the page.
            if (position < 23) {
                tapLevel(position + 1);
                assertNull(shadowOf(ac).getNextStartedActivity());
            }
        }
    }
}
