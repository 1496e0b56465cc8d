/*
 * Gives typed, non-null access to one layout's two lists: rvCell as the library's StkRecycleView
 * and rvChar as a plain RecyclerView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityIdiomSpellingBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvCell;
    @NonNull
    public final RecyclerView rvChar;

    /**
     * The subclass supplies rvCell from slot 1 and rvChar from slot 2 of its mapped array.
     */
    public ActivityIdiomSpellingBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvCell, RecyclerView rvChar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCell = rvCell;
        this.rvChar = rvChar;
    }
}
