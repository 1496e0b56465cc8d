/*
 * Makes the guess-idiom cell that holds the answer blink by driving its alpha from the adapter's
 * shared blinkAnimator. run looks up the answer's position in getValidData, asks the RecyclerView
 * for that cell's holder, rebinds the animator's listener to it and starts it.
 */
package app.animation;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.GuessIdiomAdapter;

/**
 * [猜成语透明度渐变]
 */
public class GuessFadeRunnable implements Runnable {
    public final GuessIdiomAdapter adapter;

    public GuessFadeRunnable(GuessIdiomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // indexOf returns the first cell equal to answer, so a repeated character blinks only at
        // its first position, and -1 means no cell matches.
        int position = this.adapter.getValidData().indexOf(this.adapter.answer);
        RecyclerView.ViewHolder holder = this.adapter.getRecyclerView().findViewHolderForAdapterPosition(position);
        // The holder is null when the cell is not currently laid out, for example when it is
        // scrolled off screen; nothing blinks then.
        if (holder != null) {
            // The cast needs blinkAnimator to produce Float values.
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
