/*
 * Checks the saved-works list reached from the paint board's second title button. The test first
 * saves two drawings through Board, so the database holds two records. It then builds
 * MyWorkActivity from the intent the board started. It checks the list items' date and thumbnail,
 * reopens a record in PaintActivity and compares its stroke data, then uses edit mode to select
 * and delete both records. NATIVE graphics mode makes drawing produce real pixels.
 */
package flc.ast.paint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.MyWorkActivity;
import flc.ast.activity.PaintActivity;
import hfqz.sess.sssly.R;
import stark.common.basic.utils.TimeUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkActivityTest {

    /**
     * Fails with a NullPointerException if the item at position is not bound yet.
     */
    private static View item(MyWorkActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rvWork);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Two saved drawings listed; a tap reopens one with its strokes; edit, check two, delete. */
    @Test
    public void listReopenDelete() throws Exception {
        Board.grant();
        // Two passes, at y = 60 and y = 90, so the two saved records hold different strokes.
        for (int y = 60; y <= 90; y += 30) {
            PaintActivity p = Board.start(new Intent());
            Board.stroke(p.mDrawingView, 20, y, 200, y);
            Board.save(p);
        }
        PaintActivity board = Board.start(new Intent());
        Board.tap(board, R.id.tv_title_end2);
        Intent open = shadowOf(board).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), open.getComponent().getClassName());
        MyWorkActivity a = Robolectric.buildActivity(MyWorkActivity.class, open).setup().get();
        Board.idle();
        RecyclerView rv = a.findViewById(R.id.rvWork);
        assertEquals(2, rv.getAdapter().getItemCount());
        String today = TimeUtil.timeByPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        // Child 1 of the item is the date text, which must equal today in yyyy-MM-dd. Child 0 is a
        // container whose first child is the thumbnail.
        assertTrue(((TextView) ((android.view.ViewGroup) item(a, 0)).getChildAt(1)).getText().toString().equals(today));
        ImageView picture = (ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) item(a, 0)).getChildAt(0)).getChildAt(0);
        // The thumbnail loads after the list is shown, so the test polls until it has a drawable.
        Board.waitFor(() -> picture.getDrawable() != null);

        item(a, 0).performClick();
        Intent reopen = shadowOf(a).getNextStartedActivity();
        // The reopen intent carries the DrawRecord as the serializable extra named data. The new
        // board must load exactly that record's drawing data and allow undo of the loaded strokes.
        DrawRecord record = (DrawRecord) reopen.getSerializableExtra("data");
        PaintActivity again = Board.start(reopen);
        assertEquals(record.getDrawingData(), again.mDrawingView.getDrawingData());
        assertTrue(again.mDrawingView.canUndo());

        // The first title button toggles edit mode. Its text and the delete button's visibility
        // follow the mode.
        Board.tap(a, R.id.tv_title_end1);
        assertEquals("取消", ((TextView) a.findViewById(R.id.tv_title_end1)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.VISIBLE, item(a, 1).findViewById(R.id.ivEdit).getVisibility());
        item(a, 0).performClick();
        item(a, 1).performClick();
        Board.idle();
        // Item 1 is tapped a second time, which clears its check, so only item 0 stays selected.
        item(a, 1).performClick();
        Board.idle();
        assertTrue(item(a, 0).findViewById(R.id.ivEdit).isSelected());
        assertFalse(item(a, 1).findViewById(R.id.ivEdit).isSelected());
        // leaving edit mode drops the check marks
        Board.tap(a, R.id.tv_title_end1);
        // The second tap re-enters edit mode so the test can see that no item is still checked.
        Board.tap(a, R.id.tv_title_end1);
        Board.idle();
        assertFalse(item(a, 0).findViewById(R.id.ivEdit).isSelected());
        // Both items are checked, so delete must empty the database and the list and leave edit
        // mode.
        item(a, 0).performClick();
        item(a, 1).performClick();
        Board.idle();

        Board.tap(a, R.id.tvDelete);
        assertTrue(DrawRecordDbUtil.getDrawRecords(0, 10).isEmpty());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("编辑", ((TextView) a.findViewById(R.id.tv_title_end1)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tvDelete).getVisibility());
    }
}
