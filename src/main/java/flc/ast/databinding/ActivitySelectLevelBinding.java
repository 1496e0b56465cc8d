/*
 * Gives typed, non-null access to one layout's library container and its two lists, rvPage and
 * rvPass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySelectLevelBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final RecyclerView rvPage;
    @NonNull
    public final RecyclerView rvPass;

    /**
     * rvPage and rvPass share a type, so their order here must match the subclass, which passes
     * slot 3 for rvPage and slot 2 for rvPass.
     */
    public ActivitySelectLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, RecyclerView rvPage, RecyclerView rvPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvPage = rvPage;
        this.rvPass = rvPass;
    }
}
