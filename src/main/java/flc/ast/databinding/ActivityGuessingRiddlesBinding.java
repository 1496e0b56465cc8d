/*
 * Gives typed, non-null access to two recycler lists and one text view of a single layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGuessingRiddlesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRiddlesCell;
    @NonNull
    public final RecyclerView rvRiddlesChar;
    @NonNull
    public final TextView tvRiddles;

    /**
     * tvRiddles and tvRiddles2 share a type, so the subclass must pass them in this order or the
     * stored text view would silently be the wrong one.
     */
    public ActivityGuessingRiddlesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRiddlesCell, RecyclerView rvRiddlesChar, TextView tvRiddles, TextView tvRiddles2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRiddlesCell = rvRiddlesCell;
        this.rvRiddlesChar = rvRiddlesChar;
        this.tvRiddles = tvRiddles;
    }
}
