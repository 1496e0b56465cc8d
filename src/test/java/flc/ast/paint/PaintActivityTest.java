/*
 * Exercises PaintActivity's tools and saving with real pixel rendering. Tests start the board
 * through Board and draw with synthetic strokes. They then check either the rendered bitmap
 * through pixel, the DrawingView's JSON drawing data, or the DrawRecord database and the saved
 * PNG. Colours are picked from whichever fragment panel is visible, which swatch finds. Saving
 * tests call Board.grant first; the last test leaves the permission ungranted and answers the
 * request as denied.
 */
package flc.ast.paint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ImageUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import flc.ast.activity.PaintActivity;
import hfqz.sess.sssly.R;
import stark.common.basic.utils.TimeUtil;
import util.AppDirUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {

    /**
     * Renders the whole drawing view to a bitmap and reads one ARGB pixel, so the assertions see
     * the background as well as the strokes.
     */
    private static int pixel(PaintActivity a, int x, int y) {
        return ImageUtils.view2Bitmap(a.findViewById(R.id.drawingView)).getPixel(x, y);
    }

    private static void swatch(PaintActivity a, int position) {
        // Each colour panel is a fragment. The first fragment that is not hidden holds the swatch
        // list that position indexes into.
        RecyclerView list = a.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden())
                .findFirst().get().requireView().findViewById(R.id.paintColorList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Board.idle();
    }

    /** Pen strokes in the chosen size and colour, one at the board's foot, then save: PNG, record, toast, closed. */
    @Test
    public void drawAndSave() throws Exception {
        Board.grant();
        PaintActivity a = Board.start(new Intent());
        ((SeekBar) a.findViewById(R.id.sbBrush)).setProgress(30);
        Board.tap(a, R.id.ivColour);
        // Swatch 10 must give #2196F3, the blue checked below.
        swatch(a, 10);
        Board.tap(a, R.id.ivPaintPaint);
        Board.stroke(a.mDrawingView, 20, 60, 200, 60);
        assertTrue(a.findViewById(R.id.ivPaintRevocation).isSelected());
        int blue = Color.parseColor("#2196F3");
        // Brush progress 30 makes the stroke at y = 60 cover y = 72 but not y = 80, which stays
        // white.
        assertEquals(blue, pixel(a, 100, 60 + 12));
        assertEquals(Color.WHITE, pixel(a, 100, 60 + 20));
        // The second stroke is 4 px above the bottom edge. The saved PNG must contain it, so the
        // saved image covers the board's full height.
        int bottom = a.mDrawingView.getHeight() - 4;
        Board.stroke(a.mDrawingView, 20, bottom, 200, bottom);
        Board.tap(a, R.id.ivColour); // another panel: the board keeps its size
        // Lets the fast-click window pass so the save tap is not dropped.
        Board.pause();

        Board.save(a);
        List<DrawRecord> records = DrawRecordDbUtil.getDrawRecords(0, 10);
        assertEquals(1, records.size());
        assertEquals(TimeUtil.timeByPattern(System.currentTimeMillis(), "yyyy-MM-dd"), records.get(0).name);
        File png = new File(records.get(0).getImgFilePath());
        // The PNG sits in AppDirUtil's save directory and holds blue on both stroke lines.
        assertEquals(AppDirUtil.getSaveDir(), png.getParent());
        assertEquals(blue, BitmapFactory.decodeFile(png.getPath()).getPixel(100, 60));
        assertEquals(blue, BitmapFactory.decodeFile(png.getPath()).getPixel(100, bottom));
        assertTrue(ShadowToast.showedCustomToast("保存成功", android.R.id.message));
        // Saving also inserts exactly one image into MediaStore's external images.
        try (android.database.Cursor album = a.getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, album.getCount());
        }
    }

    /** Eraser, text tool, background, the RGB dialog in slot 0. */
    @Test
    public void tools() {
        PaintActivity a = Board.start(new Intent());
        Board.stroke(a.mDrawingView, 20, 60, 200, 60);
        Board.tap(a, R.id.ivPaintEraser);
        ((SeekBar) a.findViewById(R.id.sbEraser)).setProgress(40);
        Board.stroke(a.mDrawingView, 100, 20, 100, 100);
        assertEquals(Color.BLACK, pixel(a, 40, 60));
        // Eraser progress 40 along x = 100 removes the black line there, while x = 40 keeps it.
        assertEquals(Color.WHITE, pixel(a, 100, 60));

        Board.tap(a, R.id.ivBackground);
        swatch(a, 8);
        // Swatch 8 on the background panel shows #4CAF50 at the erased spot, so erasing reveals
        // the background rather than painting white.
        assertEquals(Color.parseColor("#4CAF50"), pixel(a, 100, 60));
        swatch(a, 0);
        SeekBar green = ShadowDialog.getLatestDialog().findViewById(R.id.greenSeekBar);
        green.setProgress(255);
        // Slot 0 opens the RGB dialog. Raising only green to 255 gives yellow, so red is at 255
        // and blue at 0 when the dialog opens.
        assertEquals(Color.YELLOW, pixel(a, 100, 60));

        Board.tap(a, R.id.ivText);
        swatch(a, 5);
        // A zero-length stroke acts as a tap that places text and opens the input dialog.
        Board.stroke(a.mDrawingView, 60, 150, 60, 150);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("画");
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Board.idle();
        String data = a.mDrawingView.getDrawingData();
        // The text item is stored in the drawing data as JSON with its text and with swatch 5's
        // colour as an int.
        assertTrue(data, data.contains("\"text\":\"画\"") && data.contains("\"color\":" + Color.parseColor("#F44336")));
    }

    /** Undo and redo step the strokes, their icons follow; clear asks, then empties the board. */
    @Test
    public void undoRedoClear() {
        PaintActivity a = Board.start(new Intent());
        DrawingView board = a.mDrawingView;
        Board.stroke(board, 20, 60, 200, 60);
        Board.stroke(board, 20, 90, 200, 90);
        // Each undo or redo tap needs a pause first because of the fast-click guard.
        Board.pause();
        Board.tap(a, R.id.ivPaintRevocation);
        assertTrue(board.canUndo());
        // After one undo the redo icon becomes selected.
        assertTrue(a.findViewById(R.id.ivPaintRecover).isSelected());
        Board.tap(a, R.id.ivPaintRevocation);
        assertTrue("a fast second tap is dropped", board.canUndo());
        Board.pause();
        Board.tap(a, R.id.ivPaintRevocation);
        assertFalse(board.canUndo());
        assertFalse(a.findViewById(R.id.ivPaintRevocation).isSelected());
        Board.pause();
        Board.tap(a, R.id.ivPaintRecover);
        assertTrue(a.findViewById(R.id.ivPaintRevocation).isSelected());
        // Redo after both undos brings back the first stroke, black at y = 60.
        assertEquals(Color.BLACK, pixel(a, 100, 60));

        Board.tap(a, R.id.ivEmpty);
        // Clear first asks in a dialog; until tvOk is pressed the strokes stay undoable.
        assertTrue(board.canUndo());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // After clearing, neither undo nor redo is available.
        assertFalse(board.canUndo() || a.findViewById(R.id.ivPaintRecover).isSelected());
        assertEquals(Color.WHITE, pixel(a, 100, 60));
    }

    /** Back with strokes asks; "don't save" closes without a record. Back on an empty board closes at once. */
    @Test
    public void backAsksSaveOrDiscard() {
        PaintActivity a = Board.start(new Intent());
        Board.stroke(a.mDrawingView, 20, 60, 200, 60);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // In this dialog tvOk finishes the screen without writing a record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertTrue(a.isFinishing());
        assertTrue(DrawRecordDbUtil.getDrawRecords(0, 10).isEmpty());

        PaintActivity empty = Board.start(new Intent());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    /** Opened from a record, save updates that record and removes its old picture. */
    @Test
    public void saveUpdatesOpenedRecord() throws Exception {
        Board.grant();
        PaintActivity a = Board.start(new Intent());
        Board.stroke(a.mDrawingView, 20, 60, 200, 60);
        Board.save(a);
        DrawRecord first = DrawRecordDbUtil.getDrawRecords(0, 10).get(0);
        String oldPng = first.getImgFilePath();

        // goTo starts PaintActivity for the record, and the intent it left on the first board
        // builds the second.
        PaintActivity.goTo(a, first);
        PaintActivity b = Board.start(shadowOf(a).getNextStartedActivity());
        Board.stroke(b.mDrawingView, 20, 90, 200, 90);
        Board.pause();
        Board.save(b);
        List<DrawRecord> records = DrawRecordDbUtil.getDrawRecords(0, 10);
        assertEquals(1, records.size());
        // The update keeps one record, writes a new PNG and deletes the old file.
        assertNotEquals(oldPng, records.get(0).getImgFilePath());
        assertFalse(new File(oldPng).exists());
        assertTrue(new File(records.get(0).getImgFilePath()).exists());
        // The saved data holds both strokes, counted by the "kind" keys in its JSON: two keys
        // split it into three parts, and 3 - 1 = 2.
        assertEquals(2, records.get(0).getDrawingData().split("\"kind\"").length - 1);
    }

    /** Storage refused: nothing is saved, the screen stays and tells why. */
    @Test
    public void refusedPermissionSavesNothing() {
        PaintActivity a = Board.start(new Intent());
        Board.stroke(a.mDrawingView, 20, 60, 200, 60);
        Board.tap(a, R.id.tv_title_end1);
        // Without grant, the save tap requests READ_MEDIA_IMAGES, and the test itself answers the
        // request as denied.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Board.idle();
        // After the denial the board stays open, nothing is written, and the permission tip toast
        // shows.
        assertFalse(a.isFinishing());
        assertTrue(DrawRecordDbUtil.getDrawRecords(0, 10).isEmpty());
        assertTrue(ShadowToast.showedCustomToast(
                RuntimeEnvironment.getApplication().getString(R.string.get_permission_tips4), android.R.id.message));
    }
}
