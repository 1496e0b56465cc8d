/*
 * Shows a six-column grid of colour strings from the colors.json asset and passes the tapped
 * colour to the host activity's pen brush through setColor. initView creates the adapter and
 * picker dialog that initData and the callbacks use, so it must run before them. Tapping cell 0
 * opens the dialog, and confirming writes the picked colour into cell 0.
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

public class ColorFragment extends BasePaintFragment<FragmentPaintColorBinding> implements DrawColorDialog.ColorConfirmListener {

    private PaintColorAdapter mPaintColorAdapter;
    private DrawColorDialog mDrawColorDialog;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (position == 0) {
            mDrawColorDialog.show();
        }
        // Rebinds both the newly tapped row and the old selected row. RecyclerView rebinds on a
        // later layout pass, so assigning selectedIndex after these notifications is still picked
        // up.
        mPaintColorAdapter.notifyItemChanged(position);
        mPaintColorAdapter.notifyItemChanged(mPaintColorAdapter.selectedIndex);
        mPaintColorAdapter.selectedIndex = position;
        String color = mPaintColorAdapter.getItem(position);
        mPaintActivity.mPenBrush.setColor(Color.parseColor(color));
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
        mPaintActivity.mPenBrush.setColor(Color.parseColor(color));
    }
}
