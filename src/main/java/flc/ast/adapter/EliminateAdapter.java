/*
 * Colours a grid of number cells by how each guessed cell compares with an answer list. Callers
 * fill answers and record guesses as cell position mapped to guessed text. The LinkedHashMap keeps
 * the order in which guesses were made, and that order pairs each guess with answers by index.
 * Binding gives unguessed cells level 0, correct ones level 2 and wrong ones level 1, and
 * clearWrongGuesses drops the wrong entries and rebinds those cells.
 */
package flc.ast.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.StrokeTextView;

public class EliminateAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Read by index in guess order, so it needs at least as many entries as guesses holds whenever
     * a guessed cell is bound or wrong guesses are cleared.
     */
    public List<String> answers;
    public final Map<Integer, String> guesses = new LinkedHashMap<>();

    public final ValueAnimator blinkAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f);

    public EliminateAdapter(int layoutResId) {
        super(layoutResId);
        // With one repeat, the 1 → 0.2 → 1 sweep runs twice, two seconds in all.
        blinkAnimator.setDuration(1000);
        blinkAnimator.setRepeatCount(1);
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guess_eliminate;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String s) {
                int adapterPos = helper.getBindingAdapterPosition();
                StrokeTextView tvNum = helper.getView(R.id.tvEliminateNum);
                tvNum.setText(s);
                LevelListDrawable bg = (LevelListDrawable) helper.itemView.getBackground();
                // Only the presence of a non-empty guess matters here; the comparison below uses
                // the cell's own text s, not the stored guess. With guesses {5:"3", 2:"7"} and
                // answers ["3","9"], cell 2 is second in guess order and is checked against "9".
                if (!TextUtils.isEmpty(guesses.get(adapterPos))) {
                    // A guessed cell is matched against the answer for its own guess: its index in
                    // the order the guesses were made.
                    if (s.equals(answers.get(new ArrayList<>(guesses.keySet()).indexOf(adapterPos)))) {
                        // 完全相等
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

    public final void clearWrongGuesses() {
        // Both views are copied into lists so entries can be removed from the map while walking
        // them, and index i pairs the i-th guess with answers.get(i).
        List<String> guessValues = new ArrayList<>(guesses.values());
        List<Integer> guessKey = new ArrayList<>(guesses.keySet());
        for (int i = 0; i < guessValues.size(); i++) {
            if (!answers.get(i).equals(guessValues.get(i))) {
                Integer key = guessKey.get(i);
                guesses.remove(key);
                // Only the cleared cell is rebound, and with no guess left it falls back to level
                // 0.
                notifyItemChanged(key);
            }
        }
    }

}
