/*
 * Gives typed, non-null access to four views of one layout: a title view, a rounded image, an
 * option list and a relative-layout container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityGuessTvBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final StkRecycleView rvOption;
    @NonNull
    public final TitleView title;

    /**
     * Argument order must match the order in which the subclass passes its cast array slots.
     * Several parameters share a type, so a swap would still compile.
     */
    public ActivityGuessTvBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout event1Container, RelativeLayout event5, RoundImageView ivImage, StkRecycleView rvOption, TitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivImage = ivImage;
        this.rvOption = rvOption;
        this.title = title;
    }
}
