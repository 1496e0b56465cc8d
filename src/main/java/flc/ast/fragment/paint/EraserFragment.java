/*
 * Links a seek bar to the host activity's eraser brush size. Each progress change, whether from
 * the user or from code, is passed straight to mEraserBrush.setSize.
 */
package flc.ast.fragment.paint;

import android.widget.SeekBar;

import flc.ast.BasePaintFragment;
import flc.ast.databinding.FragmentPaintEraserBinding;

import hfqz.sess.sssly.R;

public class EraserFragment extends BasePaintFragment<FragmentPaintEraserBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        return R.layout.fragment_paint_eraser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onProgressChanged fires only when the value changes, so the current progress is sent
        // again each time the fragment is shown. This keeps the eraser size in step with the bar.
        if (!hidden) {
            setBrushSize(mDataBinding.eraserSeekBar.getProgress());
        }
    }

    private void setBrushSize(int size) {
        mPaintActivity.mEraserBrush.setSize(size);
    }
}
