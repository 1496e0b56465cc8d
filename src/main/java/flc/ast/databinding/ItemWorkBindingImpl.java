/*
 * Binds a saved-work item from a DrawRecord. setVariable with id 2 stores the record, sets dirty
 * bit 0x1, notifies observers and requests a rebind. executeBindings then loads the record's image
 * file path into the round image at slot 1 and its name into the text at slot 2. The edit icon at
 * slot 3 is located by id only and carries no expression. Bit 0x2, set by invalidateAll, forces
 * the first pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vilyever.drawingview.db.DrawRecord;

import hfqz.sess.sssly.R;

public class ItemWorkBindingImpl extends ItemWorkBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit icon needs an id entry; slots 1 and 2 come from binding tags, and slot 0
        // is the root linear layout.
        sViewsWithIds.put(R.id.ivEdit, 3);
    }

    // views
    @NonNull
    public final stark.common.basic.view.RoundImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ItemWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemWorkBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The edit icon is passed up to the base class, while the image and text views stay as
        // fields of this class, which is the only place they are written.
        super(bindingComponent, root, 0 ,(androidx.appcompat.widget.AppCompatImageView) bindings[3] );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (stark.common.basic.view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
     * Returns false for any id other than 2; a value of another type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the drawing record shown by this item
        if (2 == variableId) {
            this.mDrawRecord = (DrawRecord) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a record set during the view updates
            // leaves bit 0x1 set for another pass.
            mDirtyFlags = 0;
        }
        com.vilyever.drawingview.db.DrawRecord drawRecord = mDrawRecord;
        java.lang.String drawRecordName = null;
        // Both stay null for a null record, so the image adapter and text adapter then receive
        // null rather than being skipped.
        java.lang.String drawRecordImgFilePath = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (drawRecord != null) {
                    // read drawRecord.name
                    drawRecordName = drawRecord.name;
                    // read drawRecord.getImgFilePath()
                    drawRecordImgFilePath = drawRecord.getImgFilePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.ImageBindingAdapter.loadImage(this.mboundView1, drawRecordImgFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drawRecordName);
        }
    }
}
