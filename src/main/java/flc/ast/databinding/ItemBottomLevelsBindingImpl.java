/*
 * Binds a bottom-level item whose only view is its root frame. Setting variable 2 stores the
 * level, marks bit 0x1 dirty, notifies observers and requests a rebind; executeBindings then
 * writes the level as the root's view tag. Bit 0x2 is the invalidate-all bit set by the
 * constructor, so the first pass also writes the tag, even while the level is still null.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBottomLevelsBindingImpl extends ItemBottomLevelsBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemBottomLevelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No id map is passed, so the single slot holds the root found by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBottomLevelsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
     * Example: after construction the flags are 2. setVariable(2, 5) ORs in 1 to make 3 and
     * returns true; any other id returns false and leaves the flags alone.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the bottom level of this item
        if (2 == variableId) {
            this.mBottomLevel = (Integer) variable;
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
        // The flags are copied and cleared under the lock, so a setVariable that runs while views
        // are being updated keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer bottomLevel = mBottomLevel;
        // Mask 0x3 covers both the variable bit and the invalidate-all bit; with flags 3 the
        // root's tag becomes the stored Integer.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTag(bottomLevel);
        }
    }
}
