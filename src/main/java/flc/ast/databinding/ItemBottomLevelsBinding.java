/*
 * Declares the binding type for a bottom-level list item, holding the bindable level number that
 * the subclass writes onto the item's root view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBottomLevelsBinding extends ViewDataBinding {

    @Bindable
    public Integer mBottomLevel;

    public ItemBottomLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
