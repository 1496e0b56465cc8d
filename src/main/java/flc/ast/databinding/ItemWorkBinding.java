/*
 * Declares the binding type for a saved-work list item, exposing the edit icon view and a bindable
 * drawing record that the subclass shows as a thumbnail image and a name.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.db.DrawRecord;

public abstract class ItemWorkBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView editImage;

    @Bindable
    public DrawRecord mDrawRecord;

    public ItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView editImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editImage = editImage;
    }
}
