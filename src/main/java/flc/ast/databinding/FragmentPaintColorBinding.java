/*
 * Abstract data binding for a layout with one bound RecyclerView; the generated subclass finds
 * that view and passes it to the constructor, which stores it in the public field.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaintColorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView paintColorList;

    public FragmentPaintColorBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView paintColorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paintColorList = paintColorList;
    }
}
