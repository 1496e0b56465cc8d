/*
 * Plays the animal riddle screen as a user would, and also checks its two adapters directly. open
 * reaches GuessingRiddlesActivity from HomeActivity's guess tab. It keeps the riddle text, the
 * answer cell list, the character pool list and their adapters in fields that every UI test then
 * uses. pick, wrongChar, level and clickDialog act on those fields, so open must run first. The
 * static waitFor, tap and row helpers are also used by GuessTvTest.
 */
package flc.ast.guess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LevelListDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.HomeActivity;
import flc.ast.activity.GuessingRiddlesActivity;
import flc.ast.adapter.RiddlesCellAdapter;
import flc.ast.adapter.RiddlesCharAdapter;
import hfqz.sess.sssly.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Animal riddles, reached from the home screen's guess tab. */
@RunWith(RobolectricTestRunner.class)
public class GuessingRiddlesTest {

    /**
     * Polls done for up to ten seconds of wall-clock time. Each turn advances the paused main
     * looper by 50 ms and sleeps 5 ms of real time, so work on other threads has time to post its
     * result. A last idle runs whatever the final check left queued.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view the way a user would, past the double-tap guard. */
    static void tap(View v) {
        // 600 ms of looper time is longer than the guard's window, so back-to-back taps are not
        // dropped. The 50 ms after the click lets its posted work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static View row(RecyclerView rv, int pos) {
        // Fails with a NullPointerException if the row at pos is not bound, so callers only ask
        // for positions the RecyclerView has laid out.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private GuessingRiddlesActivity a;
    private TextView text;
    private RecyclerView cells, pool;
    private RiddlesCellAdapter cellAd;
    private RiddlesCharAdapter charAd;

    private void open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.tabGuess));
        tap(home.findViewById(R.id.ivGuessingRiddles));
        a = Robolectric.buildActivity(GuessingRiddlesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        text = a.findViewById(R.id.tvRiddles);
        cells = a.findViewById(R.id.rvRiddlesCell);
        pool = a.findViewById(R.id.rvRiddlesChar);
        cellAd = (RiddlesCellAdapter) cells.getAdapter();
        charAd = (RiddlesCharAdapter) pool.getAdapter();
        // The riddle text is still empty right after setup. The tests wait for it before reading
        // the cell and pool adapters.
        waitFor(() -> text.length() > 0);
    }

    /** Taps the first shown pool character c. */
    private void pick(String c) {
        // Hidden positions are pool characters already placed in a cell. Skipping them keeps a
        // placed character from being picked again, and the test fails, listing the pool, when no
        // visible match is left.
        for (int i = 0; i < charAd.getData().size(); i++) {
            if (charAd.getData().get(i).equals(c) && !charAd.hiddenPositions.contains(i)) {
                tap(row(pool, i));
                return;
            }
        }
        fail("no " + c + " in " + charAd.getData());
    }

    /**
     * Returns the first pool character that is not in the answer, and throws AssertionError when
     * every pool character belongs to the answer.
     */
    private String wrongChar(List<String> answer) {
        for (String c : charAd.getData()) if (!answer.contains(c)) return c;
        throw new AssertionError();
    }

    private int level(int cell) {
        return ((LevelListDrawable) row(cells, cell).getBackground()).getLevel();
    }

    /**
     * Requires the latest dialog to be open, then presses its one button. That button reads retry
     * after a wrong answer and next level after a right one.
     */
    private void clickDialog() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok2Text));
    }

    @Test
    public void wrongThenRightAnswerThenNextRiddle() {
        open();
        String riddle = text.getText().toString();
        // The shown riddle must be free of parentheses and of that fixed phrase.
        assertFalse(riddle.contains("(") || riddle.contains("打一动物"));
        List<String> answer = new ArrayList<>(cellAd.getData());
        assertEquals(answer.size(), cells.getChildCount());
        // The pool holds at most 15 characters, contains every answer character, and, as the next
        // line checks, has no duplicates.
        assertTrue(charAd.getData().size() <= 15 && charAd.getData().containsAll(answer));
        assertEquals(charAd.getData().size(), new HashSet<>(charAd.getData()).size());

        // full wrong answer: toast, fail dialog, retry empties the cells and restores the pool
        pick(wrongChar(answer));
        // The wrong character fills cell 0 and the rest of the answer fills the other cells. The
        // answer is therefore complete but wrong, and cell 0 shows level 1.
        for (int i = 1; i < answer.size(); i++) pick(answer.get(i));
        assertTrue(ShadowToast.showedCustomToast(a.getString(R.string.answer_incorrectly), android.R.id.message));
        assertEquals(1, level(0));
        // The button view is kept and read again after the right answer, so the same dialog and
        // button are reused for both results.
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.ok2Text);
        assertEquals(a.getString(R.string.do_it_again), button.getText().toString());
        clickDialog();
        // Retry clears the chosen characters and the hidden pool positions, and resets cell 0's
        // background level and text.
        assertTrue(cellAd.chosenChars.isEmpty() && charAd.hiddenPositions.isEmpty());
        assertEquals(0, level(0));
        assertEquals("", ((TextView) row(cells, 0)).getText().toString());

        // full right answer: green cells, pass dialog, next level shows another riddle
        for (String c : answer) pick(c);
        for (int i = 0; i < answer.size(); i++) assertEquals(2, level(i));
        assertEquals(a.getString(R.string.next_level), button.getText().toString());
        clickDialog();
        // The next riddle appears after the tap returns, so the test waits until the text changes.
        waitFor(() -> !text.getText().toString().equals(riddle));
        assertTrue(cellAd.chosenChars.isEmpty());
    }

    @Test
    public void cellTapAndHint() {
        open();
        // The test needs an answer of at least two characters. Shorter riddles are solved and
        // skipped, and each pass waits for the riddle text to change.
        while (cellAd.getData().size() < 2) {
            String riddle = text.getText().toString();
            for (String c : new ArrayList<>(cellAd.getData())) pick(c);
            clickDialog();
            waitFor(() -> !text.getText().toString().equals(riddle));
        }
        List<String> answer = new ArrayList<>(cellAd.getData());
        // a tap on a filled cell clears it (and the cells after it), and the pool gets it back
        pick(answer.get(0));
        // Tapping cell 0 removes from index 0 onward. This empties every cell and un-hides the
        // pool character.
        tap(row(cells, 0));
        assertTrue(cellAd.chosenChars.isEmpty() && charAd.hiddenPositions.isEmpty());

        // hint: a wrong pick is cleared and the right character blinks
        View hint = a.findViewById(R.id.tv_title_end1);
        pick(wrongChar(answer));
        assertTrue(hint.performClick());
        assertTrue(cellAd.chosenChars.isEmpty() && charAd.hiddenPositions.isEmpty());
        // selectedChar is the pool character the hint points at: the first answer character while
        // no cell holds a right pick, then the second once cell 0 is right.
        assertEquals(answer.get(0), charAd.selectedChar);
        assertTrue(charAd.blinkAnimator.isRunning());
        // right so far: nothing is cleared, the next character blinks
        pick(answer.get(0));
        assertTrue(hint.performClick());
        assertTrue(charAd.blinkAnimator.isRunning());
        assertEquals(Arrays.asList(answer.get(0)), cellAd.chosenChars);
        assertEquals(answer.get(1), charAd.selectedChar);
    }

    @Test
    public void adapterRules() {
        RiddlesCellAdapter c = new RiddlesCellAdapter();
        c.setList(Arrays.asList("老", "虎", "王"));
        c.chosenChars.addAll(Arrays.asList("老", "虎"));
        // checkResult returns null while fewer characters are chosen than the answer holds (2 of 3
        // here), false for a full wrong answer, and true for a full right one.
        assertNull(c.checkResult());
        c.chosenChars.add("猫");
        assertEquals(false, c.checkResult());
        // removeFromIndex(1) returns the characters from index 1 onward and keeps only those
        // before it.
        assertEquals(Arrays.asList("虎", "猫"), c.removeFromIndex(1));
        assertEquals(Arrays.asList("老"), c.chosenChars);
        c.chosenChars.addAll(Arrays.asList("虎", "王"));
        assertEquals(true, c.checkResult());

        RiddlesCharAdapter p = new RiddlesCharAdapter(5);
        p.setList(Arrays.asList("老", "虎", "猫", "王"));
        p.hiddenPositions.addAll(Arrays.asList(0, 2, 3));
        // hideChars takes the given characters back out of hiddenPositions. 猫 at index 2 and 老 at
        // index 0 are removed, so only 3 remains hidden.
        p.hideChars(Arrays.asList("猫", "老"));
        assertEquals(Arrays.asList(3), p.hiddenPositions);
    }

    /** Rounds until the data runs out: riddles never repeat, the filter's rejects never show, then the end toast. */
    @Test
    public void playsThroughUntilNoMoreRiddles() {
        open();
        Set<String> seen = new HashSet<>();
        String end = a.getString(R.string.idiom_no_more_round);
        // The loop ends when the end-of-data toast has shown. The 40-round cap stops a run that
        // never ends.
        for (int round = 0; !ShadowToast.showedCustomToast(end, android.R.id.message); round++) {
            assertTrue("too many rounds", round < 40);
            String riddle = text.getText().toString();
            assertTrue("repeated " + riddle, seen.add(riddle));
            assertFalse(riddle.contains("猜一猜") || riddle.contains("("));
            List<String> answer = new ArrayList<>(cellAd.getData());
            // No answer longer than five characters may reach the screen.
            assertTrue(answer.size() <= 5);
            for (String c : answer) pick(c);
            clickDialog();
            // Waits for either the next riddle or the end toast, because the last round shows no
            // new text.
            waitFor(() -> !text.getText().toString().equals(riddle)
                    || ShadowToast.showedCustomToast(end, android.R.id.message));
        }
        // At least 20 distinct riddles must be played before the data runs out.
        assertTrue(seen.size() >= 20);
    }
}
