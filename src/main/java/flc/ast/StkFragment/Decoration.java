/*
 * RecyclerView item decoration for grids. It splits the horizontal spacing across columns so every
 * gap between neighbours equals the spacing and the outer edges get none. It puts a bottom gap
 * under each item, with a separate value for the last row. Sizes are given in dp and converted to
 * pixels once, in the constructors.
 */
package flc.ast.StkFragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import com.blankj.utilcode.util.SizeUtils;

public class Decoration extends RecyclerView.ItemDecoration implements Serializable {
    public final int spanCount;

    public final int spacing;
    public final int bottomSpacing;
    /**
     * A value of -1 turns off the last-row override. Both constructors set it from dp2px(0), so
     * the last row gets no bottom gap unless this field is changed.
     */
    public int lastRowBottomSpacing = -1;

    public Decoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = SizeUtils.dp2px(spacing);
        this.bottomSpacing = SizeUtils.dp2px(spacing);
        this.lastRowBottomSpacing = SizeUtils.dp2px(0.0f);
    }

    public Decoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = SizeUtils.dp2px(spacing);
        this.bottomSpacing = SizeUtils.dp2px(bottomSpacing);
        this.lastRowBottomSpacing = SizeUtils.dp2px(0.0f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;

        // Example with spanCount 3 and spacing 30 px: the columns get left/right of 0/20, 10/10
        // and 20/0. Each inner gap is 20+10 = 30, and each column gives up 20 px of width.
        outRect.left = (this.spacing * column) / this.spanCount;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);

        outRect.bottom = this.bottomSpacing;

        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        // Rows are counted by rounding up: 7 items in 3 columns give 3 rows, so position 6 lies on
        // the last row.
        int rowCount = (int) Math.ceil(itemCount / (double) this.spanCount);
        int currentRow = (position / this.spanCount) + 1;
        if (currentRow == rowCount && lastRowBottomSpacing != -1) {
            outRect.bottom = lastRowBottomSpacing;
        }
    }
}
