/*
 * Gives typed, non-null access to one layout's two container views and its two lists: one a plain
 * RecyclerView, the other the library's StkRecycleView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityIdiomEliminationBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RecyclerView rvElimination;
    @NonNull
    public final StkRecycleView rvSubject;

    /**
     * Parameters follow alphabetical field order, not the slot order in the subclass, so each
     * argument is picked by index. For example, event5Container comes from the last slot, not the
     * second.
     */
    public ActivityIdiomEliminationBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, RecyclerView rvElimination, StkRecycleView rvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvElimination = rvElimination;
        this.rvSubject = rvSubject;
    }
}
