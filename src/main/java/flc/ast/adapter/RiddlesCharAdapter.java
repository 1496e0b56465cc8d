/*
 * Shows the pool of characters a player picks from in a riddle. Cells whose positions are in
 * hiddenPositions turn invisible, while hideChars takes characters and makes their cells visible
 * again by removing those positions. blinkAnimator, through onAnimationUpdate, fades the cell
 * holding selectedChar out and back in.
 */
package flc.ast.adapter;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class RiddlesCharAdapter extends StkProviderMultiAdapter<String> implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Within the adapter, entries are only removed, in hideChars, or cleared, in setList.
     */
    public final List<Integer> hiddenPositions = new ArrayList<>();
    public String selectedChar;

    public final ValueAnimator blinkAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f);

    public RiddlesCharAdapter(int layoutResId) {
        super(layoutResId);
        blinkAnimator.setDuration(1000);
        blinkAnimator.setRepeatCount(1);
        blinkAnimator.addUpdateListener(this);
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_riddles_char;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tvRiddlesChar, item);
                int pos = helper.getBindingAdapterPosition();
                boolean hidden = hiddenPositions.contains(pos);
                // INVISIBLE rather than GONE keeps the cell's slot in the layout, so the other
                // characters stay in place.
                helper.itemView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    public void hideChars(List<String> chars) {
        for (String item : chars) {
            // Positions come from indexOf, so for a character that occurs twice, only its first
            // cell is looked up.
            int pos = getValidData().indexOf(item);
            // The Integer cast selects remove(Object), which removes the value pos rather than the
            // element at index pos.
            hiddenPositions.remove((Integer) pos);
            notifyItemChanged(pos);
        }
    }

    @Override
    public void setList(@Nullable Collection<? extends String> list) {
        super.setList(list);
        // Otherwise, positions from the previous list would hide cells of the new one.
        hiddenPositions.clear();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        Float alpha = (Float) animation.getAnimatedValue();
        // Looked up again on each update, and only the first cell with that character blinks.
        int selected = getValidData().indexOf(selectedChar);
        getRecyclerView().post(() -> {
            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(selected);
            if (holder != null) {
                holder.itemView.setAlpha(alpha);
            }
        });
    }
}
