/*
 * Declares the binding type for the text-painting layout, exposing its input field and its
 * text-colour list so callers can reach both views without lookups; both views are fixed at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkEditText;

public abstract class FragmentPaintTextBinding extends ViewDataBinding {

    @NonNull
    public final StkEditText etInput;

    @NonNull
    public final RecyclerView rvPaintTextColor;

    public FragmentPaintTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEditText etInput, RecyclerView rvPaintTextColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.rvPaintTextColor = rvPaintTextColor;
    }

}
