package app.animation;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.EliminateAdapter;

/**
 * 消消乐的透明度渐变
 */
public class EliminateFadeRunnable implements Runnable {
    public final EliminateAdapter adapter;

    public EliminateFadeRunnable(EliminateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // This runs before guesses.size() is read below as the index of the next answer.
        this.adapter.clearWrongGuesses();
        // Once every answer is guessed there is no next cell, and answers.get would go out of
        // range.
        if (this.adapter.guesses.size() >= this.adapter.answers.size()) {
            return;
        }
        // Blink the first cell not yet picked that holds the next expected answer (an idiom may
        // repeat a character, so a picked cell with the same character is skipped).
        String next = this.adapter.answers.get(this.adapter.guesses.size());
        int position = -1;
        for (int i = 0; position < 0 && i < this.adapter.getValidData().size(); i++) {
            if (next.equals(this.adapter.getValidData().get(i)) && !this.adapter.guesses.containsKey(i)) position = i;
        }
        // This is null when the cell is off screen or no cell was found. Nothing blinks then.
        RecyclerView.ViewHolder holder = this.adapter.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (holder != null) {
            // The cast needs blinkAnimator to produce Float values, which become the cell's alpha.
            // Only this cell follows the animator; an earlier hint's cell must not blink again.
            this.adapter.blinkAnimator.removeAllUpdateListeners();
            this.adapter.blinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                    Float f = (Float) valueAnimator.getAnimatedValue();
                    holder.itemView.setAlpha(f);
                }
            });
            this.adapter.blinkAnimator.start();
        }
    }
}
