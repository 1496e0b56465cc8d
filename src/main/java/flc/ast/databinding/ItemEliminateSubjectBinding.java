/*
 * Declares the binding type for an elimination-subject list item, holding the bindable subject
 * string that the subclass shows in the item's text view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEliminateSubjectBinding extends ViewDataBinding {

    @Bindable
    public String mSubject;

    public ItemEliminateSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
