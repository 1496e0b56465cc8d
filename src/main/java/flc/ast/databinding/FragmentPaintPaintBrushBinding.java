/*
 * Abstract data binding for a layout with one bound AppCompatSeekBar; the generated subclass looks
 * the view up and passes it into the constructor's public field.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaintPaintBrushBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar paintBrushSeekBar;

    public FragmentPaintPaintBrushBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar paintBrushSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paintBrushSeekBar = paintBrushSeekBar;
    }
}
