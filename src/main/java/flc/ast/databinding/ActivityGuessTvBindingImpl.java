/*
 * Builds the binding for a layout whose root is a NestedScrollView. It maps the inflated tree into
 * a six-slot array and casts the slots into the base fields. The layout holds no variables, so
 * setVariable and onFieldChange do nothing with their inputs, and executeBindings only clears the
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfqz.sess.sssly.R;

public class ActivityGuessTvBindingImpl extends ActivityGuessTvBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // R.id and the fully qualified ids resolve to the same imported R class. The slot numbers,
        // not the spelling, decide where each view lands: for example, event1Container goes in
        // bindings[2] and event5 in bindings[5].
        sViewsWithIds.put(hfqz.sess.sssly.R.id.event1Container, 2);
        sViewsWithIds.put(hfqz.sess.sssly.R.id.ivImage, 3);
        sViewsWithIds.put(hfqz.sess.sssly.R.id.rvOption, 4);
        sViewsWithIds.put(hfqz.sess.sssly.R.id.event5, 5);
    }

    public ActivityGuessTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuessTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into parameter order. bindings[2] and bindings[5] are both
        // RelativeLayouts, so only the index keeps event1Container from receiving the event5 view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (flc.ast.view.TitleView) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags the root before invalidateAll, so the binding is reachable from its view before any
        // rebind is requested.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a rebind consists only of clearing every dirty bit, after which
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
