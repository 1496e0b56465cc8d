/*
 * Lists paint colours as hex strings, tints each swatch with its colour and puts a selection icon
 * on the selected one. The icon variant is chosen by luminance: dark swatches get the second icon
 * and light ones the first, so the mark stays visible against the swatch.
 */
package flc.ast.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.sess.sssly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PaintColorAdapter extends StkProviderMultiAdapter<String> {

    public final int[] iconResIds = {R.drawable.icon_g, R.drawable.icon_g1};
    public int selectedIndex;

    public PaintColorAdapter() {
        // Starts with the third swatch selected; a list with fewer than three entries shows no
        // selection until selectedIndex is changed.
        selectedIndex = 2;
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_paint_color;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String s) {
                AppCompatImageView view = helper.getView(R.id.ivPaintColor);
                int clr = Color.parseColor(s);
                // Colour 0, which is what "#00000000" parses to, removes the tint instead of
                // applying it.
                view.setBackgroundTintList(clr != 0 ? ColorStateList.valueOf(clr) : null);
                int iconResId = 0;
                if (selectedIndex == helper.getBindingAdapterPosition()) {
                    iconResId = iconResIds[isDarkColor(clr) ? 1 : 0];
                }
                // Unselected cells get resource id 0, which clears the icon, so a reused holder
                // does not keep a previous selection mark.
                view.setImageResource(iconResId);
            }

            // True when white gives more contrast than black, based on relative luminance
            private boolean isDarkColor(int color) {
                double glr = 0, glg = 0, glb = 0;
                double r = Color.red(color);
                double g = Color.green(color);
                double b = Color.blue(color);
                r /= 255;
                g /= 255;
                b /= 255;
                // Each sRGB channel is converted to linear light before the luminance weights are
                // applied.
                glr = (r <= 0.03928) ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
                glg = (g <= 0.03928) ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
                glb = (b <= 0.03928) ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);
                double L = 0.2126 * glr + 0.7152 * glg + 0.0722 * glb;
                // Compares contrast with black, (L+0.05)/0.05, against contrast with white,
                // 1.05/(L+0.05); the two are equal near L ≈ 0.179. Pure red gives L = 0.2126 and
                // ratios of 5.25 against 4.0, so it is not dark and gets the first icon.
                return !((L + 0.05) / 0.05 > 1.05 / (L + 0.05));
            }
        });
    }
}
