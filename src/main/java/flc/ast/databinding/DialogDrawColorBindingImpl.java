/*
 * Binds the color dialog layout: mapBindings fills a seven-slot array, with the root in slot 0 and
 * the six id-tagged views in slots 1 to 6. The constructor hands these views to the base class,
 * clears the root's layout tag and attaches itself to the root. It then marks itself dirty.
 * executeBindings has no expressions to evaluate and only clears the flag, so it never changes the
 * views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfqz.sess.sssly.R;

public class DialogDrawColorBindingImpl extends DialogDrawColorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout's order of views, and here the base constructor takes
        // them in that same order, 1 to 6, with blueSeekBar first and redSeekBar last.
        sViewsWithIds.put(R.id.blueSeekBar, 1);
        sViewsWithIds.put(R.id.tvColorContent, 2);
        sViewsWithIds.put(R.id.colorView, 3);
        sViewsWithIds.put(R.id.greenSeekBar, 4);
        sViewsWithIds.put(R.id.ivColorDialogHide, 5);
        sViewsWithIds.put(R.id.redSeekBar, 6);
    }

    public DialogDrawColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDrawColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag has been nulled and attaches this binding to the root
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and asks for a rebind, which ends in
        // executeBindings clearing the flag.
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
        // Any variable id is reported as set; nothing is stored.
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
