/*
 * Gives typed, non-null access to one layout's two library containers, the rvWork list and the
 * tvDelete text view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityMyWorkBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RecyclerView rvWork;
    @NonNull
    public final TextView tvDelete;

    /**
     * Arguments arrive in field order, while the subclass's slots run event1Container 1, rvWork 2,
     * event5Container 3, tvDelete 4. Each argument is therefore chosen by index, not position.
     */
    public ActivityMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, RecyclerView rvWork, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvWork = rvWork;
        this.tvDelete = tvDelete;
    }
}
