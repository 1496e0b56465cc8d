/*
 * Maps the layout's LinearLayout-rooted tree into a five-slot array and casts the slots into the
 * base binding's view fields. It then marks itself dirty and schedules a rebind. Having no
 * variables, it reports pending work only through its dirty flag, which executeBindings resets.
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

public class ActivityGuessingRiddlesBindingImpl extends ActivityGuessingRiddlesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in this order, so the two text views take slots 1 and 2, and the cell
        // and character lists take 3 and 4.
        sViewsWithIds.put(R.id.tvRiddles, 1);
        sViewsWithIds.put(R.id.tvRiddles2, 2);
        sViewsWithIds.put(R.id.rvRiddlesCell, 3);
        sViewsWithIds.put(R.id.rvRiddlesChar, 4);
    }

    public ActivityGuessingRiddlesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGuessingRiddlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The lists are passed as bindings[3] then bindings[4], matching rvRiddlesCell before
        // rvRiddlesChar in the base constructor.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reads the flag under the lock that invalidateAll and executeBindings also take, so a
        // 64-bit value written on another thread is seen whole.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
