/*
 * Drives the idiom-guessing screen under Robolectric by starting it from HomeActivity and tapping
 * rows of its four-option list through the shared RowListTest helpers. The tests read each row's
 * background drawable level, the explanation text and the latest dialog. They check that wrong
 * picks stay marked, that the right pick opens the result dialog, and that the dialog's buttons
 * either start a new round or return to HomeActivity. The hint test samples row alphas over time
 * to confirm that only the answer row blinks.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;


import com.stark.idiom.lib.model.bean.Idiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import flc.ast.activity.IdiomGuessActivity;
import flc.ast.adapter.GuessIdiomAdapter;
import flc.ast.dialog.IdiomGameDialog;
import hfqz.sess.sssly.R;

@RunWith(RobolectricTestRunner.class)
public class IdiomGuessTest extends RowListTest {

    /**
     * ac and adapter, along with rv inherited from RowListTest, are only set by openFromHome, so
     * every test calls it first.
     */
    private IdiomGuessActivity ac;
    private GuessIdiomAdapter adapter;

    private void openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivIdiomGuess).performClick();
        // getNextStartedActivity returns the intent the click asked for without launching it, so
        // the game activity is built by hand from that same intent and receives whatever extras it
        // carries.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IdiomGuessActivity.class.getName(), started.getComponent().getClassName());
        ac = Robolectric.buildActivity(IdiomGuessActivity.class, started).setup().get();
        rv = ac.findViewById(R.id.rvIdioms);
        adapter = (GuessIdiomAdapter) rv.getAdapter();
        // Advances the main looper 50 ms so work posted during setup is done before rows are read.
        idle(50);
    }

    @Test
    public void wrongRowsStayRedRightRowPassesAndNextLevelStartsClean() {
        openFromHome();
        assertEquals(4, adapter.getItemCount());
        // The set's size equals the item count only if no two options are equal, so this proves
        // the four options are distinct.
        assertEquals(4, new HashSet<>(adapter.getData()).size());
        Idiom answer = adapter.answer;
        int right = adapter.getData().indexOf(answer);
        assertEquals(answer.getExplanation(), ((TextView) ac.findViewById(R.id.tvExplain)).getText().toString());

        for (int i = 0; i < 4; i++) {
            // Only wrong rows are tapped first, so the test can see that none of them ends the
            // round.
            if (i != right) tap(i);
        }
        // Row levels after the wrong taps: 1 for each wrong pick, which keeps its mark, and 0 for
        // the untouched right row.
        for (int i = 0; i < 4; i++) assertEquals(i == right ? 0 : 1, level(i));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return null when no dialog was ever created, so both null and a
        // hidden dialog mean the round is still open.
        assertTrue(dialog == null || !dialog.isShowing());

        tap(right);
        assertEquals(2, level(right));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // ok2Text moves on: the adapter then holds a different answer, the explanation follows it,
        // and every row is back at level 0.
        dialog.findViewById(R.id.ok2Text).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertNotEquals(answer, adapter.answer);
        assertEquals(adapter.answer.getExplanation(), ((TextView) ac.findViewById(R.id.tvExplain)).getText().toString());
        for (int i = 0; i < 4; i++) assertEquals(0, level(i));
    }

    @Test
    public void hintBlinksTheRightRowOnlyAlsoInALaterRound() {
        openFromHome();
        int first = adapter.getData().indexOf(adapter.answer);
        // The first hint is used in round one, and the loop then skips rounds until the answer
        // sits at a different position, so a blink left on the old row would fail the check.
        ac.findViewById(R.id.tv_title_end1).performClick();
        idle(50);
        int right;
        do {
            ac.onNextAction();
            idle(50);
            right = adapter.getData().indexOf(adapter.answer);
        } while (right == first);
        // Lets any animation started by the first hint finish before the second hint is measured.
        idle(3000);
        ac.findViewById(R.id.tv_title_end1).performClick();
        float[] low = lowestAlphas(3000);
        for (int i = 0; i < 4; i++) {
            // The answer row must drop below half alpha on at least one frame, while every other
            // row must stay at alpha 1 on every frame.
            assertTrue(i + ":" + low[i], i == right ? low[i] < 0.5f : low[i] == 1f);
        }
    }

    @Test
    public void dialogHomeStartsHomeAndFinishesTheGame() {
        openFromHome();
        // Tapping the right row straight away opens the pass dialog.
        tap(adapter.getData().indexOf(adapter.answer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.homeImage).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertTrue(ac.isFinishing());
        // The started HomeActivity intent is looked up through the application's shadow.
        Intent home = shadowOf(ac.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void failDialogShowsFailArtAndItsButtonHandsOn() {
        openFromHome();
        // The fail dialog is built directly on the activity rather than reached through play, and
        // show(false) selects its fail look; the one-element array lets the listener lambda record
        // that it ran.
        IdiomGameDialog dialog = new IdiomGameDialog(ac);
        boolean[] handedOn = {false};
        dialog.setListener(() -> handedOn[0] = true);
        dialog.show(false);
        // getCreatedFromResId reports which drawable resource the ImageView was given.
        assertEquals(R.drawable.cgsb, shadowOf(((ImageView) dialog.findViewById(R.id.backgroundImage)).getDrawable()).getCreatedFromResId());
        assertEquals(ac.getString(R.string.do_it_again1), ((TextView) dialog.findViewById(R.id.okText)).getText().toString());
        TextView retry = dialog.findViewById(R.id.ok2Text);
        assertEquals(ac.getString(R.string.do_it_again), retry.getText().toString());
        retry.performClick();
        assertTrue(handedOn[0]);
        assertFalse(dialog.isShowing());
    }
}
