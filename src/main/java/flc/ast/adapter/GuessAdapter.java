/*
 * Shows answer options as plain text cells and can blink the cell that holds target. Starting
 * blinkAnimator drives onAnimationUpdate, which looks up target's position on every frame and sets
 * that cell's alpha. Because of this, target must be set before the animation starts.
 */
package flc.ast.adapter;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.sess.sssly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class GuessAdapter extends StkProviderMultiAdapter<String> implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Matched with equals against the list, so when the same text appears more than once, only its
     * first cell blinks.
     */
    public String target;

    public final ValueAnimator blinkAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f);

    public GuessAdapter() {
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
                return R.layout.item_guess_tv;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String s) {
                helper.setText(R.id.tvItemAnswer, s);
            }
        });
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        Float alpha = (Float) animation.getAnimatedValue();
        int position = getValidData().indexOf(target);
        // The alpha is applied in a task posted to the RecyclerView rather than set directly. A
        // cell that is off screen has no holder and is skipped.
        getRecyclerView().post(() -> {
            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.setAlpha(alpha);
            }
        });
    }
}
