/*
 * Holds the idiom game dialog's background image and three text views, one of which is the
 * TextView named homeImage with id homeImage. The Impl passes them in the alphabetical order of
 * the field names, which differs from the layout's order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogIdiomGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView homeImage;
    @NonNull
    public final TextView ok2Text;
    @NonNull
    public final TextView okText;

    public DialogIdiomGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, TextView homeImage, TextView ok2Text, TextView okText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.homeImage = homeImage;
        this.ok2Text = ok2Text;
        this.okText = okText;
    }
}
