/*
 * Links a seek bar to the host activity's pen brush size and forwards every progress value
 * unchanged, whether the user or code moved the bar.
 */
package flc.ast.fragment.paint;

import android.widget.SeekBar;

import flc.ast.BasePaintFragment;
import flc.ast.databinding.FragmentPaintPaintBrushBinding;

import hfqz.sess.sssly.R;

public class PaintBrushFragment extends BasePaintFragment<FragmentPaintPaintBrushBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.paintBrushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrushSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint_paint_brush;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible, the bar's current progress is reapplied, because no
        // progress event fires when the fragment is only re-shown. For example, a bar left at 30
        // sets the pen size to 30 again.
        if (!hidden) {
            setBrushSize(mDataBinding.paintBrushSeekBar.getProgress());
        }
    }

    private void setBrushSize(int size) {
        mPaintActivity.mPenBrush.setSize(size);
    }
}
