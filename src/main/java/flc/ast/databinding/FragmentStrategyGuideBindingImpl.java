/*
 * Binds the strategy guide layout, which is rooted at a scroll view. The constructor maps five
 * id-bearing views into a six-slot array and passes them to the base class in parameter order
 * rather than slot order, then sets bit 2 as the pending first pass. setVariable accepts only id
 * 1, storing the click listener. executeBindings clears the flags without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfqz.sess.sssly.R;

public class FragmentStrategyGuideBindingImpl extends FragmentStrategyGuideBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot order here differs from constructor parameter order: event5Container is slot 5 but
        // the second argument, and flRecommend is slot 4 but the third. Changing either side means
        // checking the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivStartPainting, 2);
        sViewsWithIds.put(R.id.tvViewAll, 3);
        sViewsWithIds.put(R.id.flRecommend, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentStrategyGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentStrategyGuideBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(stark.common.basic.view.container.StkEvent1Container) bindings[1] ,(stark.common.basic.view.container.StkEvent5Container) bindings[5] ,(android.widget.FrameLayout) bindings[4] ,(androidx.appcompat.widget.AppCompatImageView) bindings[2] ,(android.widget.TextView) bindings[3] );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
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
     * Returns true only for id 1, after casting the value to OnClickListener; a value of another
     * type throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the click listener of this layout
        if (1 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
