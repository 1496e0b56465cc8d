/*
 * Binds a subject item made of a root frame and one text view at slot 1. setVariable with id 2
 * stores the string, sets dirty bit 0x1, notifies observers and asks for a rebind. executeBindings
 * pushes the string into the text view whenever bit 0x1 or the invalidate-all bit 0x2 is set. The
 * flags are read and cleared under the object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEliminateSubjectBindingImpl extends ItemEliminateSubjectBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    public long mDirtyFlags = -1L;

    public ItemEliminateSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEliminateSubjectBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 1 is found through a binding tag in the layout rather than an id map, which is why
        // mapBindings receives null for the map.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value that is not a String throws ClassCastException at the cast; null is accepted and
     * passed through to the text view on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the subject text of this item
        if (2 == variableId) {
            this.mSubject = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subject = mSubject;
        // The first pass after construction has flags 2, so 2 & 3 is non-zero and the text is
        // written even before any subject is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subject);
        }
    }
}
