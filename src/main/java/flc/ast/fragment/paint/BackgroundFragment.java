/*
 * Shows a six-column grid of colour strings read from the colors.json asset and applies the tapped
 * colour as the drawing view's background, through the host activity held by the base class.
 * initView builds the adapter and a colour-picker dialog, and initData fills that adapter, so
 * initView must run first. Tapping the first cell also opens the dialog. Confirming a colour there
 * overwrites the first cell and applies the colour the same way.
 */
package flc.ast.fragment.paint;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import flc.ast.BasePaintFragment;
import flc.ast.adapter.PaintColorAdapter;
import flc.ast.databinding.FragmentPaintColorBinding;
import flc.ast.dialog.DrawColorDialog;

import hfqz.sess.sssly.R;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class BackgroundFragment extends BasePaintFragment<FragmentPaintColorBinding> implements DrawColorDialog.ColorConfirmListener {

    private PaintColorAdapter mPaintColorAdapter;
    private DrawColorDialog mDrawColorDialog;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 doubles as the custom-colour cell. The dialog opens, but the code below still
        // applies the colour currently stored in that cell.
        if (position == 0) {
            mDrawColorDialog.show();
        }
        mPaintColorAdapter.notifyItemChanged(position);
        mPaintColorAdapter.notifyItemChanged(mPaintColorAdapter.selectedIndex);
        mPaintColorAdapter.selectedIndex = position;
        String color = mPaintColorAdapter.getItem(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // colors.json entry, cell 0 included, must be a valid colour.
        mPaintActivity.mDrawingView.setBackgroundColor(0, Color.parseColor(color));
    }

    @Override
    public void initData() {
        List<String> colorList = GsonUtils.fromJson(ResourceUtils.readAssets2String("colors.json"), new TypeToken<List<String>>() {
        }.getType());
        mPaintColorAdapter.setList(colorList);
    }

    @Override
    public void initView() {
        mPaintColorAdapter = new PaintColorAdapter();
        mDataBinding.paintColorList.setAdapter(mPaintColorAdapter);
        mDataBinding.paintColorList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mPaintColorAdapter.setOnItemClickListener(this);

        mDrawColorDialog = new DrawColorDialog(mContext);
        mDrawColorDialog.setListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint_color;
    }

    @Override
    public void onClickConfirm(String color) {
        mPaintColorAdapter.setData(0, color);
        mPaintColorAdapter.notifyItemChanged(0);
        mPaintActivity.mDrawingView.setBackgroundColor(0, Color.parseColor(color));
    }
}
