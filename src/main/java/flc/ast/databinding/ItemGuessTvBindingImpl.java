/*
 * Binds a guess-answer item whose root frame doubles as answerContainer. The constructor maps two
 * slots, passes the stroke text view at slot 1 and the root at slot 0 to the base class, and
 * starts with one pending pass. There are no variables, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfqz.sess.sssly.R;

public class ItemGuessTvBindingImpl extends ItemGuessTvBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id tvItemAnswer fills slot 1 and becomes the answerText field.
        sViewsWithIds.put(R.id.tvItemAnswer, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemGuessTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemGuessTvBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(stark.common.basic.view.StrokeTextView) bindings[1] ,(android.widget.FrameLayout) bindings[0] );
        // The base constructor has already assigned answerContainer from slot 0, so this clears
        // the root's tag after mapping.
        this.answerContainer.setTag(null);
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
