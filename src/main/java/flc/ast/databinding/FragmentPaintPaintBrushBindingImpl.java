/*
 * Connects a layout holding a seek bar to its binding object. The constructor maps the view tree
 * into a two-slot array, hands the seek bar at slot 1 to the base class, and marks the binding
 * dirty. The layout has no variables, so the dirty flag only records that a first pass is due, and
 * executeBindings does nothing but clear it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfqz.sess.sssly.R;

public class FragmentPaintPaintBrushBindingImpl extends FragmentPaintPaintBrushBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the seek bar's view id to slot 1 of the bindings array; slot 0 is the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbBrush, 1);
    }

    /**
     * Bit field of pending work, guarded by this. The constructor's invalidateAll replaces the
     * initial -1 with 1, and executeBindings resets it to 0, after which hasPendingBindings
     * returns false.
     */
    public long mDirtyFlags = -1L;

    public FragmentPaintPaintBrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentPaintPaintBrushBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(androidx.appcompat.widget.AppCompatSeekBar) bindings[1] );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
