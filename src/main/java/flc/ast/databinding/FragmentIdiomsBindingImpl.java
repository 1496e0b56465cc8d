/*
 * Binds the idioms page layout: mapBindings fills six slots, the root plus five id-tagged views,
 * and the constructor reorders them for the base class. It then clears the root's layout tag,
 * attaches the binding to the root and marks it dirty. No variable or observed field is kept, so
 * executeBindings only clears the flag.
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

public class FragmentIdiomsBindingImpl extends FragmentIdiomsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Layout order gives event1Container slot 1, the elimination view slot 2, idiom guess slot
        // 3, idiom spelling slot 4 and event5Container slot 5.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivEliminationOfIdioms, 2);
        sViewsWithIds.put(R.id.ivIdiomGuess, 3);
        sViewsWithIds.put(R.id.ivIdiomSpelling, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    public FragmentIdiomsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIdiomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 5, 3, 4 to match the base's parameter order: eliminationImage,
        // event1Container, event5Container, idiomGuessImage, idiomSpellingImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1 after the all-ones initializer, so hasPendingBindings reports true
        // until executeBindings clears them.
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
        // Reports any variable id as set without keeping it.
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
            // Clearing to 0 is all that binding does here; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
