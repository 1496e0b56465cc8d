/*
 * Robolectric tests of the idiom elimination game as reached from the home screen. Each test opens
 * the activity with the intent the home button starts, then drives its tile adapter.
 * positionsInOrder maps the answer characters to tile positions. The assertions read a tile's
 * level as 2 for a correct pick, 1 for a wrong one and 0 for none. The tests cover passing a level
 * and moving on, wrong and taken-back picks, the hint with a repeated character, and running out
 * of idioms.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.idiom.lib.model.IdiomData;
import com.stark.idiom.lib.model.bean.Idiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.IdiomEliminationActivity;
import flc.ast.adapter.EliminateAdapter;
import hfqz.sess.sssly.R;

@RunWith(RobolectricTestRunner.class)
public class IdiomEliminationTest extends RowListTest {

    private IdiomEliminationActivity ac;
    private EliminateAdapter adapter;

    /**
     * The home click only records an intent; the activity is then built from that same intent, and
     * its list and adapter are read from it.
     */
    private void openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivEliminationOfIdioms).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IdiomEliminationActivity.class.getName(), started.getComponent().getClassName());
        ac = Robolectric.buildActivity(IdiomEliminationActivity.class, started).setup().get();
        rv = ac.findViewById(R.id.rvElimination);
        adapter = (EliminateAdapter) rv.getAdapter();
        idle(50);
    }

    /** Positions of the tiles in the answer's order (a repeated character takes the next free tile). */
    private List<Integer> positionsInOrder() {
        // Works on a copy, so marking used tiles never changes the adapter's data.
        List<String> tiles = new ArrayList<>(adapter.getData());
        List<Integer> order = new ArrayList<>();
        for (String c : adapter.answers) {
            int p = tiles.indexOf(c);
            // Nulling a matched tile makes indexOf find the next copy of a repeated character: for
            // answers 一 心 一 意 on tiles 一 意 一 心 the order is 0, 3, 2, 1. Every answer character
            // must be among the tiles.
            tiles.set(p, null);
            order.add(p);
        }
        return order;
    }

    private static boolean passDialogShown() {
        // Only the latest dialog counts, and only while it is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void tappingTilesInOrderPassesAndNextLevelShowsAnotherIdiom() {
        openFromHome();
        String word = String.join("", adapter.answers);
        RecyclerView subject = ac.findViewById(R.id.rvSubject);
        // Four rows, one per character; each row's first child must show that character's pinyin.
        assertEquals(4, subject.getAdapter().getItemCount());
        String[] pinyin = null;
        // Finds the answer word in the full idiom data to get its space-separated pinyin; if the
        // word is not there, pinyin stays null and the loop below throws.
        for (Idiom idiom : IdiomData.all(ac)) {
            if (idiom.getWord().equals(word)) pinyin = idiom.getPinyin().split(" ");
        }
        for (int i = 0; i < 4; i++) {
            assertEquals(pinyin[i], ((TextView) ((ViewGroup) subject.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        List<String> tiles = new ArrayList<>(adapter.getData());
        List<String> chars = new ArrayList<>(Arrays.asList(word.split("")));
        // Sorting both lists compares them as multisets, so the tiles must be exactly the word's
        // characters in some order.
        Collections.sort(tiles);
        Collections.sort(chars);
        assertEquals(chars, tiles);

        // Each tap in answer order must show level 2 at once.
        for (int p : positionsInOrder()) {
            tap(p);
            assertEquals(2, level(p));
        }
        // a rebind judges each tile against its own pick, not the latest one
        adapter.notifyDataSetChanged();
        idle(50);
        for (int p : positionsInOrder()) assertEquals(2, level(p));
        assertTrue(passDialogShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ac.getString(R.string.successfully_passed_the_level), ((TextView) dialog.findViewById(R.id.okText)).getText());
        // The background is compared by the resource id the drawable was created from.
        assertEquals(R.drawable.cgcg, shadowOf(((ImageView) dialog.findViewById(R.id.backgroundImage)).getDrawable()).getCreatedFromResId());
        TextView next = dialog.findViewById(R.id.ok2Text);
        assertEquals(ac.getString(R.string.next_level), next.getText());

        // Next must close the dialog, load a different word, clear all picks and reset all four
        // tiles to 0.
        next.performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertNotEquals(word, String.join("", adapter.answers));
        assertTrue(adapter.guesses.isEmpty());
        for (int i = 0; i < 4; i++) assertEquals(0, level(i));
    }

    @Test
    public void outOfOrderTileTurnsRedAndIsClearedByTheNextTap() {
        openFromHome();
        List<Integer> order = positionsInOrder();
        // Tapping the second answer tile first is out of order, so it turns red.
        tap(order.get(1));
        assertEquals(1, level(order.get(1)));
        // The correct first tap clears the red tile and leaves one pick.
        tap(order.get(0));
        assertEquals(0, level(order.get(1)));
        assertEquals(2, level(order.get(0)));
        assertEquals(1, adapter.guesses.size());
        // Two more out-of-order taps still leave two picks and no pass dialog.
        tap(order.get(3));
        tap(order.get(2));
        assertFalse(passDialogShown());
        assertEquals(2, adapter.guesses.size());
        // tapping a picked tile takes it back together with the picks after it
        tap(order.get(0));
        assertTrue(adapter.guesses.isEmpty());
        assertEquals(0, level(order.get(2)));
    }

    @Test
    public void hintClearsWrongPickAndBlinksTheNextFreeTileOfARepeatedCharacter() {
        openFromHome();
        // Answer and tiles are replaced with a word that repeats 一, so the hint must choose
        // between two tiles with the same character.
        adapter.answers = Arrays.asList("一", "心", "一", "意");
        adapter.setList(Arrays.asList("一", "意", "一", "心"));
        idle(50);
        // Taps 0 and 3 are correct for 一 and 心; tap 1 gives 意 where the second 一 is due, so it
        // turns red.
        tap(0);
        tap(3);
        tap(1);
        assertEquals(1, level(1));
        // The test expects the hint to clear the red pick, keep both correct picks and dim only
        // tile 2, the unused 一, which ends fully opaque again.
        ac.findViewById(R.id.tv_title_end1).performClick();
        float[] low = lowestAlphas(3000);
        assertEquals(0, level(1));
        assertEquals(2, adapter.guesses.size());
        assertTrue(low[2] < 0.5f);
        assertEquals(1f, low[0], 0f);
        assertEquals(1f, low[3], 0f);
        assertEquals(1f, rv.findViewHolderForAdapterPosition(2).itemView.getAlpha(), 0.01f);
    }

    @Test
    public void toastsWhenTheGameHasNoIdiomLeft() {
        openFromHome();
        List<String> answers = new ArrayList<>();
        // Moves on up to 500 times, stopping once the no-more-round toast has appeared, and fails
        // on any repeated answer word.
        for (int i = 0; i < 500 && !ShadowToast.showedCustomToast(ac.getString(R.string.idiom_no_more_round), android.R.id.message); i++) {
            String word = String.join("", adapter.answers);
            assertFalse(word, answers.contains(word));
            answers.add(word);
            ac.onNextAction();
        }
        assertTrue(ShadowToast.showedCustomToast(ac.getString(R.string.idiom_no_more_round), android.R.id.message));
        // At least 60 distinct words must be played before the toast appears.
        assertTrue(answers.size() >= 60);
    }
}
