/*
 * Holds the four views of the home layout as non-null fields, set once in the constructor by the
 * Impl subclass; HomeActivity hosts its fragments in fragmentContainer and uses the three tab
 * views as its buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView tabGuess;
    @NonNull
    public final TextView tabIdioms;
    @NonNull
    public final TextView tabStrategy;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, TextView tabGuess, TextView tabIdioms, TextView tabStrategy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tabGuess = tabGuess;
        this.tabIdioms = tabIdioms;
        this.tabStrategy = tabStrategy;
    }
}
