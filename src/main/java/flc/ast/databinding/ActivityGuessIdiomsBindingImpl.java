/*
 * Ties the idiom-guessing layout to its binding. The public constructor maps the inflated tree
 * into a three-slot array, and the private one casts the slots into the base fields and schedules
 * a rebind. No variables or observable fields exist, so each rebind only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfqz.sess.sssly.R;

public class ActivityGuessIdiomsBindingImpl extends ActivityGuessIdiomsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the mapped array, and slot 0 is reserved for the root:
        // tvExplain goes to bindings[1] and rvIdioms to bindings[2].
        sViewsWithIds.put(R.id.tvExplain, 1);
        sViewsWithIds.put(R.id.rvIdioms, 2);
    }

    public ActivityGuessIdiomsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers slot 0 for the root and slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGuessIdiomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding as the root view's tag so it can be fetched again from the view.
        setRootTag(root);
        // Runs after the fields and root tag are in place, so the scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * With nothing to bind, a rebind consists only of clearing the flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
