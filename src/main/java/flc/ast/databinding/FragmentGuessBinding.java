/*
 * Holds the guess page's views: two event containers and two text views. guessingDramaImage is the
 * view with id ivGuessingDrama and guessingRiddlesImage is the view with id ivGuessingRiddles. The
 * Impl sets all four once, in alphabetical order of the field names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentGuessBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final TextView guessingDramaImage;
    @NonNull
    public final TextView guessingRiddlesImage;

    public FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView guessingDramaImage, TextView guessingRiddlesImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.guessingDramaImage = guessingDramaImage;
        this.guessingRiddlesImage = guessingRiddlesImage;
    }
}
