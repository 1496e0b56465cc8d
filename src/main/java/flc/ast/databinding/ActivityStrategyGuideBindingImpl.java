/*
 * Binds the strategy guide layout, handing the base class two event containers and a FrameLayout
 * found by id. Construction maps the views, clears the root's layout tag, attaches the binding to
 * the root and calls invalidateAll. No variable is kept, so executeBindings only resets the dirty
 * flags to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfqz.sess.sssly.R;

public class ActivityStrategyGuideBindingImpl extends ActivityStrategyGuideBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Uses slots 1 to 3; with slot 0 for the root, mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.rvRules, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1; any non-zero
     * value means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityStrategyGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityStrategyGuideBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Arguments are passed in base-constructor order: slot 1, then slot 3, then slot 2, which
        // is the view with id rvRules, cast to FrameLayout.
        super(bindingComponent, root, 0 ,(stark.common.basic.view.container.StkEvent1Container) bindings[1] ,(stark.common.basic.view.container.StkEvent5Container) bindings[3] ,(android.widget.FrameLayout) bindings[2] );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // Unlike the home binding, this reports every variable id as not set.
        return false;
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
