/*
 * Maps a LinearLayout-rooted layout into a five-slot array and hands the four id-bearing views to
 * the base constructor by slot. The binding has no variables, so its work is limited to tracking a
 * single dirty bit: set on construction and by invalidateAll, and cleared by executeBindings.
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

public class ActivityIdiomEliminationBindingImpl extends ActivityIdiomEliminationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing: event1Container 1, rvSubject 2, rvElimination 3,
        // event5Container 4. The super call below reads them out of order to fit the parameter
        // list.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.rvSubject, 2);
        sViewsWithIds.put(R.id.rvElimination, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }

    public ActivityIdiomEliminationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIdiomEliminationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so that a later lookup from the view returns this
        // instance.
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

    /**
     * Returns false because no observable fields are registered; the local field count passed to
     * super is 0.
     */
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
