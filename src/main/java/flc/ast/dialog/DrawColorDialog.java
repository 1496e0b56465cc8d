/*
 * Color picker dialog in which three seek bars set the red, green and blue channels. initView
 * starts at pure red and then registers the listeners. Every progress change redraws the preview
 * swatch and the hex label and reports the color to ColorConfirmListener at once, so setListener
 * must be called before the user drags a bar. The hide image only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDrawColorBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseSmartDialog;

public class DrawColorDialog extends BaseSmartDialog<DialogDrawColorBinding> implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Gives two lowercase hex digits per channel, so (255, 0, 0) formats as "ff0000".
     */
    private static final String COLOR_STRING_FORMAT = "%02x%02x%02x";
    /**
     * Holds the current channel values across callbacks, because each seek bar event changes only
     * one of them.
     */
    private int red, green, blue;
    private ColorConfirmListener listener;

    public DrawColorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_draw_color;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        red = 255;
        green = 0;
        blue = 0;
        // Progress is set before the listeners are attached, so these calls do not reach
        // onProgressChanged or the listener.
        mDataBinding.redSeekBar.setProgress(red);
        mDataBinding.greenSeekBar.setProgress(green);
        mDataBinding.blueSeekBar.setProgress(blue);
        mDataBinding.colorView.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.colorContentText.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        mDataBinding.redSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.hideImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivColorDialogHide) {
            dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the bar that moved updates its channel; the other two keep their last values.
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
        }
        mDataBinding.colorView.setBackgroundColor(Color.rgb(red, green, blue));
        String colorHex = String.format(COLOR_STRING_FORMAT, red, green, blue);
        mDataBinding.colorContentText.setText(colorHex);
        // Prepends '#', so pure red is reported as "#ff0000". The report fires on every progress
        // step, not only when a drag ends.
        listener.onClickConfirm("#" + colorHex);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setListener(ColorConfirmListener listener) {
        this.listener = listener;
    }

    public interface ColorConfirmListener {
        void onClickConfirm(String hexColor);
    }

}
