/*
 * Drives the TV-picture guessing screen through Robolectric and also checks its presenter on its
 * own. The UI test opens HomeActivity, taps the guess tab and the drama tile, then builds
 * GuessTvActivity from the intent the home screen started, so the screen gets whatever extras the
 * home screen put on it. It uses the static tap and row helpers from GuessingRiddlesTest, which
 * advance the main looper around each click so the guard against fast repeat taps does not swallow
 * it. The presenter test plugs in an inline GuessImgView and calls showCurTvActor twenty times to
 * check the order in which items come.
 */
package flc.ast.guess;

import static flc.ast.guess.GuessingRiddlesTest.row;
import static flc.ast.guess.GuessingRiddlesTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import flc.ast.HomeActivity;
import flc.ast.IView.GuessImgView;
import flc.ast.activity.GuessTvActivity;
import flc.ast.adapter.GuessAdapter;
import hfqz.sess.sssly.R;
import presenter.GuessTvPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Guess the TV picture, reached from the home screen's guess tab. */
@RunWith(RobolectricTestRunner.class)
public class GuessTvTest {

    /**
     * Reads the background level of the option row at pos. The assertions below treat 0 as
     * untouched, 1 as a wrong pick and 2 as the right one, so the row background must stay a
     * LevelListDrawable.
     */
    private static int level(RecyclerView rv, int pos) {
        return ((LevelListDrawable) row(rv, pos).getBackground()).getLevel();
    }

    @Test
    public void hintWrongRightNext() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.tabGuess));
        tap(home.findViewById(R.id.ivGuessingDrama));
        GuessTvActivity a = Robolectric.buildActivity(GuessTvActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ImageView image = a.findViewById(R.id.ivImage);
        RecyclerView rv = a.findViewById(R.id.rvOption);
        GuessAdapter ad = (GuessAdapter) rv.getAdapter();
        // A bitmap must be loaded first. The four options must be distinct, because indexOf below
        // finds the right option by its value.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() != null);
        List<String> options = new ArrayList<>(ad.getData());
        assertEquals(4, new HashSet<>(options).size());

        // the title's end button blinks the right option
        assertTrue(a.findViewById(R.id.tv_title_end1).performClick());
        assertTrue(ad.blinkAnimator.isRunning());
        // The hint has set target to the right answer, so its index in the copied options gives
        // the row to tap last.
        int right = options.indexOf(ad.target);
        assertTrue(right >= 0);

        // Any index other than right is wrong. The modulo wraps past the end: with right 3 of 4
        // options, wrong is 0.
        int wrong = (right + 1) % options.size();
        tap(row(rv, wrong));
        assertEquals(1, level(rv, wrong));
        // A wrong tap only marks its row; no result dialog opens.
        assertNull(ShadowDialog.getLatestDialog());

        tap(row(rv, right));
        assertEquals(2, level(rv, right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView next = dialog.findViewById(R.id.ok2Text);
        assertEquals(a.getString(R.string.next_level), next.getText().toString());
        tap(next);
        assertFalse(dialog.isShowing());
        // After next level, the hint is pressed again. target must now differ from the answer just
        // given, and every row must be back at level 0.
        tap(a.findViewById(R.id.tv_title_end1));
        assertNotEquals(options.get(right), ad.target);
        for (int i = 0; i < ad.getData().size(); i++) assertEquals(0, level(rv, i));
    }

    /** Every item comes once a round; its options are its name and three other names. */
    @Test
    public void presenterOptions() {
        // The presenter is built without an activity; the view field is set directly, so its
        // callbacks land in the anonymous class below.
        GuessTvPresenter p = new GuessTvPresenter(GuessType.TV);
        List<String> shown = new ArrayList<>();
        Set<Integer> places = new HashSet<>();
        p.view = new GuessImgView() {
            @Override
            public void onShowCurTvActor(@NonNull TvActorBean bean, @NonNull List<String> options) {
                assertEquals(4, new HashSet<>(options).size());
                assertTrue(options.contains(bean.name));
                shown.add(bean.name);
                // Records the slot of the right name, so the test can tell whether the right
                // option always sits at the same index.
                places.add(options.indexOf(bean.name));
            }

            @Override
            public void onCheckAnswerRet(boolean isRight) {
            }
        };
        // Twenty calls cover two rounds of ten items. Each callback must report the item the
        // presenter now holds in curTvActor.
        for (int i = 0; i < 20; i++) {
            p.showCurTvActor();
            assertEquals(p.curTvActor.name, shown.get(i));
        }
        // The first ten names are distinct and the next ten are the same set, so each round shows
        // every item once.
        assertEquals(10, new HashSet<>(shown.subList(0, 10)).size());
        assertEquals(new HashSet<>(shown.subList(0, 10)), new HashSet<>(shown.subList(10, 20)));
        // The last item of one round must not be repeated as the first item of the next.
        assertNotEquals(shown.get(9), shown.get(10));
        // More than one distinct index means the right name is not placed at one fixed slot.
        assertTrue(places.size() > 1);
    }
}
