/*
 * Binds a strategy-guide item from a StkResBean. setVariable with id 2 stores the bean, sets dirty
 * bit 0x1, notifies observers and requests a rebind. On the next executeBindings, the thumb URL
 * goes to the round image view, the name to the name text and the tag-name list to the text view
 * at slot 3, through the project's image and tag-list adapters and the library's text adapter. The
 * constructor's invalidate-all bit 0x2 makes the first pass run even when no bean is set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stark.common.bean.StkResBean;

public class ItemStrategyGuide2BindingImpl extends ItemStrategyGuide2Binding {

    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    public long mDirtyFlags = -1L;

    public ItemStrategyGuide2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: root at 0, thumbnail at 1, name at 2 and the tag-list text at 3. All are
        // found through layout binding tags, since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemStrategyGuide2BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(stark.common.basic.view.RoundImageView) bindings[1] ,(android.widget.TextView) bindings[2] );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        this.thumbImage.setTag(null);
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
     * Only id 2 is accepted. A value that is not a StkResBean throws ClassCastException; other ids
     * return false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the resource bean shown by this item
        if (2 == variableId) {
            this.mResBean = (StkResBean) variable;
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
            mDirtyFlags = 0;
        }
        stark.common.bean.StkResBean resBean = mResBean;
        // These stay null when the bean is null, so clearing the bean passes null to all three
        // adapters instead of skipping them.
        java.lang.String resBeanThumbUrl = null;
        java.util.List<java.lang.String> resBeanTagNameList = null;
        java.lang.String resBeanName = null;

        // Example: flags are 3 after a bean is set, and 3 & 3 is non-zero, so the three getters
        // run once here and their results feed the view updates below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    // read resBean.thumbUrl
                    resBeanThumbUrl = resBean.getThumbUrl();
                    // read resBean.name
                    resBeanName = resBean.getName();
                    // read resBean.tagNameList
                    resBeanTagNameList = resBean.getTagNameList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.TagListBindingAdapter.setTagList(this.mboundView3, resBeanTagNameList);
            bindingadapter.ImageBindingAdapter.loadImage(this.thumbImage, resBeanThumbUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resBeanName);
        }
    }
}
