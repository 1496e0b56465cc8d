/*
 * Exposes typed, non-null references to one layout's list and explanation text view, so screen
 * code can use them without looking views up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGuessIdiomsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvIdioms;
    @NonNull
    public final TextView tvExplain;

    /**
     * Subclasses pass the views already cast from their mapped view array, so the fields are set
     * once here and never reassigned.
     */
    public ActivityGuessIdiomsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvIdioms, TextView tvExplain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIdioms = rvIdioms;
        this.tvExplain = tvExplain;
    }
}
