/*
 * Declares the binding type for a guess-answer item, exposing its stroked answer text and the
 * frame that contains it. Both are final and handed in by the subclass constructor from the mapped
 * view array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGuessTvBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.StrokeTextView answerText;

    @NonNull
    public final FrameLayout answerContainer;

    public ItemGuessTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.StrokeTextView answerText, FrameLayout answerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerText = answerText;
        this.answerContainer = answerContainer;
    }

}
