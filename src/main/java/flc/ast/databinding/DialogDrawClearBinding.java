/*
 * Holds the two buttons of the clear dialog: cancelView is the view with id tvCancel and okView is
 * the view with id tvOk, as filled by the Impl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDrawClearBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView okView;

    public DialogDrawClearBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelView, TextView okView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.okView = okView;
    }
}
