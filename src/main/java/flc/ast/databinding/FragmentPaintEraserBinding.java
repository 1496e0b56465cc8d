/*
 * Abstract data binding for a layout with one bound AppCompatSeekBar; the generated subclass
 * resolves it and the constructor stores it in a public field.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaintEraserBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar eraserSeekBar;

    public FragmentPaintEraserBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar eraserSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eraserSeekBar = eraserSeekBar;
    }
}
