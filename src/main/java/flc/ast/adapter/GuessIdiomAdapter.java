/*
 * Shows idiom choices and colours each one the player has picked: level 2 if it equals answer,
 * level 1 otherwise, and level 0 for cells never picked. Callers set answer, add adapter positions
 * to guessedPositions, and then rebind the cell. Within the adapter, neither field is ever
 * written, only read during binding.
 */
package flc.ast.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.idiom.lib.model.bean.Idiom;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.StrokeTextView;

public class GuessIdiomAdapter extends StkProviderMultiAdapter<Idiom> {

    public Idiom answer;
    /**
     * Entries are adapter positions, not idioms, so each one keeps referring to whatever item
     * currently sits at that position.
     */
    public final List<Integer> guessedPositions = new ArrayList<>();

    /**
     * The adapter registers no update listener on this animator.
     */
    public final ValueAnimator blinkAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f);

    public GuessIdiomAdapter() {
        blinkAnimator.setDuration(1000);
        blinkAnimator.setRepeatCount(1);
        addItemProvider(new BaseItemProvider<Idiom>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guess_idiom;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Idiom idiom) {
                int bindingAdapterPosition = helper.getBindingAdapterPosition();
                StrokeTextView tvNum = helper.getView(R.id.tvNum);
                tvNum.setText(idiom.getWord());
                LevelListDrawable bg = (LevelListDrawable) helper.itemView.getBackground();
                if (guessedPositions.contains(bindingAdapterPosition)) {
                    // Each guessed cell is judged on its own item, so several guessed cells can be
                    // coloured at once, each correct or wrong independently.
                    if (idiom.equals(answer)) {
                        tvNum.setStrokeColor(Color.parseColor("#2B8403"));
                        bg.setLevel(2);
                    } else {
                        tvNum.setStrokeColor(Color.parseColor("#D71C1C"));
                        bg.setLevel(1);
                    }
                } else {
                    tvNum.setStrokeColor(Color.parseColor("#6A331F"));
                    bg.setLevel(0);
                }
            }
        });
    }
}
