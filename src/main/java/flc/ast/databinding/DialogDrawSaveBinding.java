/*
 * Holds the two text views of the save dialog: okView comes from the view with id tvOk and
 * preservationView from tvPreservation, and both are set once by the Impl's constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDrawSaveBinding extends ViewDataBinding {
    @NonNull
    public final TextView okView;
    @NonNull
    public final TextView preservationView;

    public DialogDrawSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView okView, TextView preservationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okView = okView;
        this.preservationView = preservationView;
    }
}
