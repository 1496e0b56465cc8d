/*
 * Plays the idiom-splicing board under Robolectric. The board has a grid of cells (rvCell) with
 * blanks to fill and a pool of candidate characters (rvChar), which the test taps into the
 * selected blank. Stored level progress is cleared before each test, and a level is opened either
 * through SelectLevelActivity or by an intent carrying that level's data. Helpers wait for the
 * pool to fill, pick a right or wrong candidate, and keep filling the board until a dialog shows.
 * Tests cover the pass and fail dialogs, the saved unlocked level, selecting and emptying cells,
 * the hint, the toasts and the last level.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.idiom.lib.model.IdiomPjData;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.stark.idiom.lib.ui.adapter.IdiomPjCharAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.IdiomSplicingActivity;
import flc.ast.activity.SelectLevelActivity;
import hfqz.sess.sssly.R;
import progress.LevelProgress;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class IdiomSplicingTest {

    private IdiomSplicingActivity ac;
    private RecyclerView rvCell, rvChar;
    private IdiomPjCellAdapter cells;
    private IdiomPjCharAdapter pool;

    @Before
    public void clearProgress() {
        // LevelProgress is a single shared instance, so its preferences are wiped here to keep one
        // test's passed levels out of the next.
        LevelProgress.INSTANCE.preferences.edit().clear().commit();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls for up to 10 s of wall time while advancing the looper clock 20 ms per round, so
        // it always idles at least once. It then adds 100 ms so work posted right after the
        // condition has also run.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void open(Intent intent) {
        ac = Robolectric.buildActivity(IdiomSplicingActivity.class, intent).setup().get();
        rvCell = ac.findViewById(R.id.rvCell);
        rvChar = ac.findViewById(R.id.rvChar);
        cells = (IdiomPjCellAdapter) rvCell.getAdapter();
        pool = (IdiomPjCharAdapter) rvChar.getAdapter();
        // The board counts as ready once the pool holds at least 18 candidates.
        waitFor(() -> pool.getItemCount() >= 18);
    }

    private void openLevel(int id) {
        // The level's IdiomPj goes under the "data" extra, the same key SelectLevelTest reads from
        // the picker's intent.
        open(new Intent(RuntimeEnvironment.getApplication(), IdiomSplicingActivity.class)
                .putExtra("data", IdiomPjData.get(RuntimeEnvironment.getApplication(), id)));
    }

    private String title() {
        return ((TextView) ac.findViewById(R.id.tv_title)).getText().toString();
    }

    private void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(400); // the fly animation
    }

    /** The first unused candidate with the selected cell's character (or, if !right, one no blank needs). */
    private int candidate(boolean right) {
        // needed holds the answer character of every blank. A wrong candidate is one whose
        // character no blank needs, so placing it can never be right anywhere; with blanks needing
        // A and B, a pool item C qualifies.
        List<String> needed = new ArrayList<>();
        for (int p : blanks()) needed.add(cells.getItem(p).getAnswerWord());
        String answer = cells.getSelCell().getAnswerWord();
        // Selected pool items already sit in a cell, so only unselected ones count, and the first
        // match in pool order wins.
        for (int i = 0; i < pool.getItemCount(); i++) {
            IdiomPjCell c = pool.getItem(i);
            if (!c.isSelected() && (right ? answer.equals(c.getAnswerWord()) : !needed.contains(c.getAnswerWord()))) return i;
        }
        // Fails the test outright when the pool has no suitable candidate.
        throw new AssertionError("no candidate");
    }

    private List<Integer> blanks() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < cells.getItemCount(); i++) if (cells.getItem(i).isBlank()) list.add(i);
        return list;
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was created but has been dismissed also gives null, so callers treat
        // "none" and "hidden" alike.
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Taps a right candidate for the selected cell, again and again; the loop ends only when no
     * cell is selected or a dialog is showing.
     */
    private void fillRestRight() {
        while (cells.getSelCell() != null && shownDialog() == null) tap(rvChar, candidate(true));
    }

    /** Taps the hint. FastClickUtil's last tap outlives a test while the clock restarts, so wait until a tap counts. */
    private void tapHint() {
        while (FastClickUtil.isFastClick()) idle(100);
        idle(600);
        ac.findViewById(R.id.tv_title_end1).performClick();
    }

    private boolean toasted(int res) {
        // showedCustomToast matches a toast whose view holds a TextView with id
        // android.R.id.message showing that text.
        return ShadowToast.showedCustomToast(ac.getString(res), android.R.id.message);
    }

    @Test
    public void levelOneFromThePickerPassesAndNextLevelIsLoadedAndUnlocked() {
        // The picker's first tile is level 1, which is unlocked after the progress wipe.
        SelectLevelActivity picker = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        RecyclerView rvPass = picker.findViewById(R.id.rvPass);
        waitFor(() -> rvPass.findViewHolderForAdapterPosition(0) != null);
        rvPass.findViewHolderForAdapterPosition(0).itemView.performClick();
        open(shadowOf(picker).getNextStartedActivity());

        assertEquals(ac.getString(R.string.level_d, 1), title());
        // The board's cell count is a whole multiple of 10.
        assertEquals(0, cells.getItemCount() % 10);
        List<String> poolWords = new ArrayList<>();
        for (IdiomPjCell c : pool.getData()) poolWords.add(c.getAnswerWord());
        // Removing one pool entry per blank shows that the pool covers every blank's character,
        // counting repeats: two blanks needing the same character need two such pool items.
        for (int p : blanks()) assertTrue(poolWords.remove(cells.getItem(p).getAnswerWord()));

        fillRestRight();
        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals(ac.getString(R.string.successfully_passed_the_level), ((TextView) dialog.findViewById(R.id.okText)).getText());
        // The pass dialog's ok2Text loads the next level in this same activity, so the test waits
        // for the level 2 title and a refilled pool.
        dialog.findViewById(R.id.ok2Text).performClick();
        waitFor(() -> title().equals(ac.getString(R.string.level_d, 2)) && pool.getItemCount() >= 18);

        // Passing level 1 raises the saved unlocked level from 1 to 2.
        assertEquals(2, LevelProgress.getUnlockedPass());
        List<IdiomPjCell> two = IdiomPjData.get(ac, 2).getPjCells();
        // Every cell of level 2's own data must match the board at that cell's position, showing
        // the board was rebuilt from level 2.
        for (IdiomPjCell c : two) assertEquals(c.getAnswerWord(), cells.getItem(c.getPosition()).getAnswerWord());
        for (IdiomPjCell c : pool.getData()) assertFalse(c.isSelected());
        assertNotNull(cells.getSelCell());
    }

    @Test
    public void replayingAnOldLevelKeepsTheHigherProgress() {
        // Sets stored progress to 25; after level 1 is passed it must stay at 25 rather than drop
        // to 2.
        LevelProgress.INSTANCE.preferences.edit().putInt("key_idiom_pj_pass", 25).commit();
        openLevel(1);
        fillRestRight();
        shownDialog().findViewById(R.id.ok2Text).performClick();
        waitFor(() -> title().equals(ac.getString(R.string.level_d, 2)));
        assertEquals(25, LevelProgress.getUnlockedPass());
    }

    @Test
    public void aWrongBoardOpensTheFailDialogAndClearsOnlyTheWrongCells() {
        openLevel(1);
        // selPosition is the blank that is selected when the level opens.
        int first = cells.selPosition;
        int wrong = candidate(false);
        IdiomPjCell wrongCell = pool.getItem(wrong);
        tap(rvChar, wrong);
        // A wrong character is still placed, and no dialog opens until every blank is filled.
        assertSame(wrongCell, cells.getItem(first).getSelWordCell());
        assertNull(shownDialog()); // the board is not full yet
        fillRestRight();

        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals(ac.getString(R.string.do_it_again1), ((TextView) dialog.findViewById(R.id.okText)).getText());
        // After a failed board, only the wrong cell is emptied and selected again, and its pool
        // character is unselected and visible once more.
        assertNull(cells.getItem(first).getSelWordCell());
        assertEquals(first, cells.selPosition);
        assertFalse(wrongCell.isSelected());
        // Gives rvChar time to rebind before its row's visibility is read.
        idle(100);
        assertEquals(View.VISIBLE, rvChar.findViewHolderForAdapterPosition(wrong).itemView.getVisibility());
        // Every other blank keeps its right character.
        for (int p : blanks()) if (p != first) assertNotNull(cells.getItem(p).getSelWordCell());

        dialog.findViewById(R.id.ok2Text).performClick();
        idle(100);
        assertNull(shownDialog());
        assertEquals(ac.getString(R.string.level_d, 1), title());
        // Retrying keeps level 1 and leaves the unlocked level at 1.
        assertEquals(1, LevelProgress.getUnlockedPass());
    }

    @Test
    public void cellTapsSelectOrSendBackAndHintFillsTheSelectedCell() {
        openLevel(5);
        // Tapping the second blank moves the selection to it.
        int second = blanks().get(1);
        tap(rvCell, second);
        assertSame(cells.getItem(second), cells.getSelCell());
        int c = candidate(true);
        tap(rvChar, c);
        assertSame(pool.getItem(c), cells.getItem(second).getSelWordCell());
        assertTrue(pool.getItem(c).isSelected());

        tap(rvCell, second); // a filled cell: its character flies back
        assertNull(cells.getItem(second).getSelWordCell());
        assertFalse(pool.getItem(c).isSelected());
        assertSame(cells.getItem(second), cells.getSelCell());

        // The hint fills the selected empty cell with a pool item carrying that cell's answer
        // character.
        tapHint();
        idle(500);
        IdiomPjCell hinted = cells.getItem(second).getSelWordCell();
        assertNotNull(hinted);
        assertEquals(cells.getItem(second).getAnswerWord(), hinted.getAnswerWord());

        // Finds the first cell that has an answer and is always shown, which is a given character
        // rather than a blank; tapping it leaves no cell selected.
        int shown = 0;
        while (cells.getItem(shown).getAnswerWord() == null || !cells.getItem(shown).isAlwaysShow()) shown++;
        tap(rvCell, shown);
        assertNull(cells.getSelCell());
        // With nothing selected, a pool tap only toasts idiom_sel_cell_first, and the hint toasts
        // please_choose.
        tap(rvChar, pool.getData().indexOf(pool.getData().stream().filter(x -> !x.isSelected()).findFirst().get()));
        assertTrue(toasted(R.string.idiom_sel_cell_first));
        tapHint();
        idle(100);
        assertTrue(toasted(R.string.please_choose));
    }

    @Test
    public void passingTheLastLevelToastsNoMoreRound() {
        // IdiomPjData.COUNT is the highest level id, so after passing it the title stays the same
        // and a toast replaces the next level.
        openLevel(IdiomPjData.COUNT);
        fillRestRight();
        shownDialog().findViewById(R.id.ok2Text).performClick();
        idle(200);
        assertTrue(toasted(R.string.idiom_no_more_round));
        assertEquals(ac.getString(R.string.level_d, IdiomPjData.COUNT), title());
    }
}
