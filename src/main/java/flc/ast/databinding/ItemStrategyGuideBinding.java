/*
 * Declares the binding type for the first style of strategy-guide item. It has the same members as
 * the second style, a thumbnail, a name view and a bindable resource bean, which the subclass
 * renders from the bean's getters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public abstract class ItemStrategyGuideBinding extends ViewDataBinding {

    @Bindable
    public StkResBean mResBean;
    @NonNull
    public final RoundImageView thumbImage;
    @NonNull
    public final TextView nameText;

    public ItemStrategyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView thumbImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.nameText = nameText;
    }
}
