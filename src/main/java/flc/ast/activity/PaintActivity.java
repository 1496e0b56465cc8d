/*
 * Drawing screen built around a DrawingView with one pen, one eraser and one text brush. Each
 * toolbar icon shows its own options panel fragment in flPaint and switches the active brush,
 * while the undo and redo icons follow the view's undo state. A DrawRecord passed in through goTo
 * is redrawn on start. On save, the canvas is rendered to a PNG, written to the app directory and
 * the album, and then inserted as a new record or written back to the existing one.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.text.TextBrush;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import util.AppDirUtil;
import util.BitmapUtil;

import flc.ast.BaseAc;
import flc.ast.BasePaintFragment;
import flc.ast.databinding.ActivityPaintBinding;
import flc.ast.dialog.DrawClearDialog;
import flc.ast.dialog.DrawSaveDialog;
import flc.ast.fragment.paint.BackgroundFragment;
import flc.ast.fragment.paint.ColorFragment;
import flc.ast.fragment.paint.EraserFragment;
import flc.ast.fragment.paint.PaintBrushFragment;
import flc.ast.fragment.paint.TextFragment;

import hfqz.sess.sssly.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PaintActivity extends BaseAc<ActivityPaintBinding> implements DrawClearDialog.OkListener, DrawSaveDialog.SaveListener {

    /**
     * The same three brush instances are kept for the whole screen, so switching tools brings back
     * each brush as it was left instead of creating new defaults.
     */
    public PenBrush mPenBrush;
    public PenBrush mEraserBrush;
    public TextBrush mTextBrush;
    public DrawingView mDrawingView;

    /**
     * Maps each toolbar icon to the fragment class for its panel; showFragment reads it only the
     * first time that icon's panel is needed.
     */
    private Map<View, Class<? extends BasePaintFragment>> mFragmentMap;

    private DrawClearDialog mClearDrawDialog;
    private DrawSaveDialog mDrawSaveDialog;

    /**
     * Null for a new drawing. Set when the screen was opened with an existing record, and save()
     * uses it to choose between insert and update.
     */
    private DrawRecord mRecord;

    @Override
    public int onCreate() {
        // Missing when the screen is opened without a record, which leaves mRecord null and starts
        // a blank canvas.
        mRecord = (DrawRecord) getIntent().getSerializableExtra("data");
        return R.layout.activity_paint;
    }

    @Override
    public void initData() {
        // Posted so the click runs after the current UI work, once the views exist; it opens the
        // pen panel and selects the pen brush as the starting tool.
        mDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.ivPaintPaint.performClick();
            }
        });

        if (mRecord != null) {
            //可以根据绘画的数据进行恢复该次绘画
            mDataBinding.drawingView.refreshWithDrawingData(mRecord.getDrawingData());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivEmpty.setOnClickListener(this);
        mDataBinding.ivPaintPaint.setOnClickListener(this);
        mDataBinding.ivPaintEraser.setOnClickListener(this);
        mDataBinding.ivColour.setOnClickListener(this);
        mDataBinding.ivText.setOnClickListener(this);
        mDataBinding.ivBackground.setOnClickListener(this);
        mDataBinding.ivPaintRecover.setOnClickListener(this);
        mDataBinding.ivPaintRevocation.setOnClickListener(this);

        // Pen and eraser both start from the library's default pen; only the eraser flag set below
        // tells them apart.
        mPenBrush = PenBrush.defaultBrush();
        mEraserBrush = PenBrush.defaultBrush();
        mTextBrush = TextBrush.defaultBrush();
        mEraserBrush.setIsEraser(true);

        mDataBinding.drawingView.setBrush(mPenBrush);
        mDrawingView = mDataBinding.drawingView;
        // Keeps the undo and redo icons' selected state matched to what the drawing view can
        // currently undo or redo.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivPaintRevocation.setSelected(canUndo);
                mDataBinding.ivPaintRecover.setSelected(canRedo);
            }
        });

        initFragment();

        // Both dialogs are created once here and shown again on each use; this activity receives
        // their callbacks (onOk, onSave).
        mClearDrawDialog = new DrawClearDialog(mContext, this);
        mDrawSaveDialog = new DrawSaveDialog(mContext, this);
    }

    private void initFragment() {
        mFragmentMap = new HashMap<>();
        mFragmentMap.put(mDataBinding.ivPaintPaint, PaintBrushFragment.class);
        mFragmentMap.put(mDataBinding.ivPaintEraser, EraserFragment.class);
        mFragmentMap.put(mDataBinding.ivColour, ColorFragment.class);
        mFragmentMap.put(mDataBinding.ivText, TextFragment.class);
        mFragmentMap.put(mDataBinding.ivBackground, BackgroundFragment.class);
    }

    @Override
    public void onBackPressed() {
        // An undoable stroke is taken to mean there is unsaved work, so leaving asks first. onSave
        // then either saves or finishes.
        if (mDataBinding.drawingView.canUndo()) {
            mDrawSaveDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivEmpty) {
            mClearDrawDialog.show();
        } else if (id == R.id.ivPaintPaint ||
            id == R.id.ivPaintEraser ||
            id == R.id.ivColour ||
            id == R.id.ivText ||
            id == R.id.ivBackground) {
            showFragment(view);
        } else if (id == R.id.ivPaintRecover) {
            // Taps that FastClickUtil reports as too fast are dropped, so one quick double tap
            // does not redo or undo twice.
            if (FastClickUtil.isFastClick()) return;
            mDataBinding.drawingView.redo();
        } else if (id == R.id.ivPaintRevocation) {
            if (FastClickUtil.isFastClick()) return;
            mDataBinding.drawingView.undo();
        } else {
            super.onClick(view);
        }

    }

    private void showFragment(View view) {
        // The tag is the icon's view id, so each panel is created once and found again by
        // findFragmentByTag on later taps.
        String tag = String.valueOf(view.getId());
        FragmentManager fManager = getSupportFragmentManager();
        Fragment fragment = fManager.findFragmentByTag(tag);
        if (fragment == null) {
            Class<? extends BasePaintFragment> fragmentClass = mFragmentMap.get(view);
            // Views that are not in mFragmentMap get no panel and leave the toolbar state
            // unchanged.
            if (fragmentClass == null) return;
            fragment = ObjectUtil.createFragment(fragmentClass);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.flPaint, tag, false, false);
        }

        // Clears the selected state of all five tool icons before navigation marks the tapped one.
        // Exactly one appears selected.
        initControl();

        // hide every fragment of the manager
        FragmentUtils.hide(fManager);

        // show the selected fragment
        FragmentUtils.showHide(fragment);

        navigation(view);
    }


    /**
     * Marks the tapped icon and picks the brush. The colour panel draws with the pen brush.
     * Background has no branch, so the previous brush stays active.
     */
    private void navigation(View view) {
        view.setSelected(true);
        int id = view.getId();
        if (id == R.id.ivPaintPaint) {
            mDataBinding.drawingView.setBrush(mPenBrush);
        } else if (id == R.id.ivPaintEraser) {
            mDataBinding.drawingView.setBrush(mEraserBrush);
        } else if (id == R.id.ivColour) {
            mDataBinding.drawingView.setBrush(mPenBrush);
        } else if (id == R.id.ivText) {
            mDataBinding.drawingView.setBrush(mTextBrush);
        }

    }

    private void initControl() {
        mDataBinding.ivPaintPaint.setSelected(false);
        mDataBinding.ivPaintEraser.setSelected(false);
        mDataBinding.ivColour.setSelected(false);
        mDataBinding.ivText.setSelected(false);
        mDataBinding.ivBackground.setSelected(false);
    }

    /**
     * 设置画板背景
     */
    public void setBackground(int res) {
        // Sets the drawing view's own background from a drawable resource id.
        mDataBinding.drawingView.setBackgroundResource(res);
    }

    @Override
    public void onClickEnd() {
        // Saving goes through a permission request first. save() runs only from onGranted, so a
        // refusal leaves the screen open and unsaved.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_permission_tips4))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    save();
                }
            })
            .request();
    }

    private void save() {
        showDialog(getString(R.string.saving));
        // Writing the files and the database runs in doBackground. accept then closes the progress
        // dialog, shows a toast and finishes the activity.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {

                if (mRecord == null) {
                    addDrawRecord();
                } else {
                    updateDrawRecord(mRecord);
                }


                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                finish();
            }
        });
    }

    private void addDrawRecord() {
        DrawRecord record = new DrawRecord();
        // The name holds only the day, so drawings saved on the same day share a name. The file
        // name uses the current millisecond time to stay distinct.
        record.name = TimeUtil.timeByPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        String path = AppDirUtil.getSaveDir() + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.drawingView);
        // Saved as full-quality PNG (quality 100). The last argument false leaves the bitmap
        // usable, because it is also sent to the album next.
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path),
            Bitmap.CompressFormat.PNG, 100, false);
        BitmapUtil.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
        record.setImgFilePath(path);
        record.setDrawingData(
            mDataBinding.drawingView.getDrawingData());
        // The record keeps both the image path and the stroke data; the stroke data is what
        // refreshWithDrawingData restores when the record is opened again.
        DrawRecordDbUtil.insert(record);
    }

    private void updateDrawRecord(DrawRecord record) {
        record.name = TimeUtil.timeByPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        String path = AppDirUtil.getSaveDir() + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.drawingView);
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path),
            Bitmap.CompressFormat.PNG, 100, false);
        BitmapUtil.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
        // The old image is deleted only after the new file has been written, and then the record
        // is pointed at the new path.
        FileUtils.delete(record.getImgFilePath());
        record.setImgFilePath(path);
        record.setDrawingData(
            mDataBinding.drawingView.getDrawingData());
        DrawRecordDbUtil.update(record);
    }

    @Override
    public void onOk() {
        // Clears the canvas when the clear dialog is confirmed.
        mDataBinding.drawingView.clear();
        mClearDrawDialog.dismiss();
    }

    @Override
    public void onClickEnd2() {
        startActivity(MyWorkActivity.class);
    }

    @Override
    public void onSave(boolean isSave) {
        // Choosing save follows the same permission and save path as onClickEnd, which finishes
        // after saving. Declining closes the screen and drops the strokes.
        if (isSave) {
            onClickEnd();
        } else {
            finish();
        }
    }

    /**
     * A null record opens a blank canvas. A record passed here must be Serializable, because
     * onCreate reads it back with getSerializableExtra under the key "data".
     */
    public static void goTo(Context context, DrawRecord record) {
        Intent intent = new Intent(context, PaintActivity.class);
        intent.putExtra("data", record);
        context.startActivity(intent);
    }
}
