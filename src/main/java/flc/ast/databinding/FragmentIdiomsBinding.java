/*
 * Holds the idioms page's views: two event containers and three text views. eliminationImage is
 * the view with id ivEliminationOfIdioms, idiomGuessImage is ivIdiomGuess and idiomSpellingImage
 * is ivIdiomSpelling. The Impl assigns all five once, in the alphabetical order of the field
 * names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentIdiomsBinding extends ViewDataBinding {
    @NonNull
    public final TextView eliminationImage;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final TextView idiomGuessImage;
    @NonNull
    public final TextView idiomSpellingImage;

    public FragmentIdiomsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView eliminationImage, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView idiomGuessImage, TextView idiomSpellingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eliminationImage = eliminationImage;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.idiomGuessImage = idiomGuessImage;
        this.idiomSpellingImage = idiomSpellingImage;
    }
}
