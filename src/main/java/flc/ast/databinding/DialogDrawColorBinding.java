/*
 * Holds the six views of the color dialog: three seek bars named red, green and blue, a colorView,
 * a text view and a hide image. The Impl fills them by id; colorContentText is the view with id
 * tvColorContent and hideImage is the view with id ivColorDialogHide. Every field is final and
 * non-null once the binding is constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDrawColorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar blueSeekBar;
    @NonNull
    public final TextView colorContentText;
    @NonNull
    public final View colorView;
    @NonNull
    public final AppCompatSeekBar greenSeekBar;
    @NonNull
    public final ImageView hideImage;
    @NonNull
    public final AppCompatSeekBar redSeekBar;

    public DialogDrawColorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar blueSeekBar, TextView colorContentText, View colorView, AppCompatSeekBar greenSeekBar, ImageView hideImage, AppCompatSeekBar redSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueSeekBar = blueSeekBar;
        this.colorContentText = colorContentText;
        this.colorView = colorView;
        this.greenSeekBar = greenSeekBar;
        this.hideImage = hideImage;
        this.redSeekBar = redSeekBar;
    }
}
