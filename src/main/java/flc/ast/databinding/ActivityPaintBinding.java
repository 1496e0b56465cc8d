/*
 * Gives typed, non-null access to ten views of one layout: a DrawingView, a RelativeLayout
 * container, five AppCompatTextViews, one AppCompatImageView and two ImageViews. The subclass
 * supplies every view already cast, and this class keeps them as public final fields for screen
 * code to use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

public abstract class ActivityPaintBinding extends ViewDataBinding {
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final AppCompatTextView ivBackground;
    @NonNull
    public final AppCompatTextView ivColour;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final AppCompatTextView ivPaintEraser;
    @NonNull
    public final AppCompatTextView ivPaintPaint;
    /**
     * ivPaintRecover and ivPaintRevocation are plain ImageViews, unlike ivEmpty, which is an
     * AppCompatImageView.
     */
    @NonNull
    public final ImageView ivPaintRecover;
    @NonNull
    public final ImageView ivPaintRevocation;
    @NonNull
    public final AppCompatTextView ivText;

    /**
     * Five parameters share the AppCompatTextView type and two share ImageView, so the compiler
     * cannot catch a swapped argument. The subclass must keep this order, for example passing
     * ivBackground from slot 11 before ivColour from slot 9.
     */
    public ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawingView drawingView, RelativeLayout event1Container, FrameLayout flPaint, AppCompatTextView ivBackground, AppCompatTextView ivColour, AppCompatImageView ivEmpty, AppCompatTextView ivPaintEraser, AppCompatTextView ivPaintPaint, ImageView ivPaintRecover, ImageView ivPaintRevocation, AppCompatTextView ivText, ConstraintLayout lowerTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.event1Container = event1Container;
        this.ivBackground = ivBackground;
        this.ivColour = ivColour;
        this.ivEmpty = ivEmpty;
        this.ivPaintEraser = ivPaintEraser;
        this.ivPaintPaint = ivPaintPaint;
        this.ivPaintRecover = ivPaintRecover;
        this.ivPaintRevocation = ivPaintRevocation;
        this.ivText = ivText;
    }
}
