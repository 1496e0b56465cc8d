/*
 * Checks tab switching on the home screen under Robolectric. After setup the first tab's fragment
 * must be visible. Clicking each tab button must then make its fragment the only visible one among
 * those the fragment manager holds, and that includes going back to the first tab.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.IdiomsFragment;
import flc.ast.fragment.StrategyGuideFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheFirstTabAndEachTabButtonShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertShown(home, IdiomsFragment.class);

        home.findViewById(hfqz.sess.sssly.R.id.tabGuess).performClick();
        // Runs the main looper so the fragment transactions started by the click finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(home, GuessFragment.class);

        home.findViewById(hfqz.sess.sssly.R.id.tabStrategy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(home, StrategyGuideFragment.class);

        home.findViewById(hfqz.sess.sssly.R.id.tabIdioms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(home, IdiomsFragment.class);
    }

    private static void assertShown(HomeActivity home, Class<? extends Fragment> shown) {
        // Every fragment held is checked: the expected class must be visible and each other one
        // hidden, with the class name as the failure message.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == shown) {
                assertTrue(shown.getSimpleName(), f.isVisible());
            } else {
                assertFalse(f.getClass().getSimpleName(), f.isVisible());
            }
        }
    }
}
