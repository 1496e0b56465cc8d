/*
 * Adds spacing around the items of a horizontal RecyclerView. The three sizes are given in dp and
 * converted to pixels once, in the constructor. Each item's left and right offsets are then chosen
 * from its adapter position.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing of a horizontal list, in dp: before the first item, between items, after the last one.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int spacing;
    private final int end;

    public HorizontalSpacingItemDecoration(int start, int spacing, int end) {
        this.start = SizeUtils.dp2px(start);
        this.spacing = SizeUtils.dp2px(spacing);
        this.end = SizeUtils.dp2px(end);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first item gets start on its left and every other item gets spacing, so gaps fall
        // between items; a view with no adapter position (-1) also gets spacing.
        outRect.left = position == 0 ? start : spacing;
        // Only the last position by the state's item count gets end on its right; e.g. with 5
        // items, position 4 does and positions 0 to 3 get 0.
        outRect.right = position == state.getItemCount() - 1 ? end : 0;
    }
}
