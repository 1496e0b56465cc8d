/*
 * Maps the LinearLayout-rooted drawing layout into a thirteen-slot array, one slot for the root
 * and twelve for views with ids. It then casts the slots into the base constructor's parameters
 * and schedules a first rebind. No variables or observable fields exist, so the dirty flag is the
 * only state that changes after construction.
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

public class ActivityPaintBindingImpl extends ActivityPaintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run in this listing order from 1 to 12, and the super call picks them out
        // in parameter order. Reordering these lines without updating the indexes would cast the
        // wrong views.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.drawingView, 2);
        sViewsWithIds.put(R.id.ivPaintRevocation, 3);
        sViewsWithIds.put(R.id.ivPaintRecover, 4);
        sViewsWithIds.put(R.id.ivEmpty, 5);
        sViewsWithIds.put(R.id.lowerTab, 6);
        sViewsWithIds.put(R.id.ivPaintPaint, 7);
        sViewsWithIds.put(R.id.ivPaintEraser, 8);
        sViewsWithIds.put(R.id.ivColour, 9);
        sViewsWithIds.put(R.id.ivText, 10);
        sViewsWithIds.put(R.id.ivBackground, 11);
        sViewsWithIds.put(R.id.flPaint, 12);
    }

    public ActivityPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order and slot order differ: drawingView reads bindings[2], event1Container
        // reads bindings[1], and flPaint reads bindings[12]. Each cast throws ClassCastException
        // at construction if the layout puts another view type under that id.
        super(bindingComponent, root, 0
            , (com.vilyever.drawingview.DrawingView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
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
        // Checks under the lock so the 64-bit flag, which invalidateAll and executeBindings write
        // under the same monitor, is read whole.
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
