/*
 * Gives typed, non-null access to one layout's two library containers and a FrameLayout held in
 * the rvRules field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityStrategyGuideBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final FrameLayout rvRules;

    /**
     * Each view is stored as given. This class does no casting or lookup itself and leaves that to
     * the subclass that supplies the arguments.
     */
    public ActivityStrategyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, FrameLayout rvRules) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvRules = rvRules;
    }
}
