/*
 * Colour grid for the host activity's text brush: tapping a cell parses its colour string and
 * passes it to mTextBrush.setColor. The list is loaded from colors.json in initData, which relies
 * on the adapter built in initView. Cell 0 opens a picker dialog, and the confirmed colour
 * replaces that cell and is applied to the text brush.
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

public class TextFragment extends BasePaintFragment<FragmentPaintColorBinding> implements DrawColorDialog.ColorConfirmListener {
    private PaintColorAdapter mPaintColorAdapter;
    private DrawColorDialog mDrawColorDialog;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (position == 0) {
            mDrawColorDialog.show();
        }
        mPaintColorAdapter.notifyItemChanged(position);
        // The old selectedIndex is read before it is overwritten, so the previously highlighted
        // row is the one refreshed.
        mPaintColorAdapter.notifyItemChanged(mPaintColorAdapter.selectedIndex);
        mPaintColorAdapter.selectedIndex = position;
        String color = mPaintColorAdapter.getItem(position);
        mPaintActivity.mTextBrush.setColor(Color.parseColor(color));
    }

    @Override
    public void initData() {
        // The Gson TypeToken keeps the List<String> element type, so each JSON array entry becomes
        // one grid cell. For example, an array of 12 strings fills two rows of six.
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
        mPaintActivity.mTextBrush.setColor(Color.parseColor(color));
    }
}
