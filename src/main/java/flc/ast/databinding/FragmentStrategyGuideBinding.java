/*
 * Declares the binding type for the strategy guide screen. It holds the two event containers, the
 * recommendation frame, the start-painting image and the view-all text, plus a bindable click
 * listener field that the subclass fills through setVariable. The view fields are final and set
 * once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentStrategyGuideBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final FrameLayout flRecommend;
    @NonNull
    public final AppCompatImageView ivStartPainting;
    @NonNull
    public final TextView tvViewAll;

    public FragmentStrategyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container, StkEvent5Container event5Container
        , FrameLayout flRecommend, AppCompatImageView ivStartPainting, TextView tvViewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.flRecommend = flRecommend;
        this.ivStartPainting = ivStartPainting;
        this.tvViewAll = tvViewAll;
    }

    /**
     * Set by the subclass's setVariable when the variable id is 1, and null until then.
     */
    @Bindable
    public View.OnClickListener mClickListener;
}
