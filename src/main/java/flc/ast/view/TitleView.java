/*
 * Custom title bar that inflates a fixed layout holding a back label, a title and two end labels,
 * then styles them from XML attributes. The constructor reads text, compound-drawable resource ids
 * and a background from the TitleView styleable, and applies each one only when it is present. The
 * public setters let code change the same things later. onMeasure forces an exact width and a
 * capped height, and setAllSelected toggles the selected state across the labels at once.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import hfqz.sess.sssly.R;

public class TitleView extends FrameLayout {

    public TextView back;
    public TextView title;
    public TextView end;
    public TextView end2;

    public FrameLayout root;

    public FrameLayout getRoot() {
        return root;
    }

    public TextView getBack() {
        return back;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getEnd() {
        return end;
    }

    public TextView getEnd2() {
        return end2;
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A fixed tag lets callers locate the bar with findViewWithTag("TitleView").
        setTag("TitleView");
        // The layout is attached to this view first, because the lookups that follow and every
        // setter depend on these children existing.
        inflate(getContext(), R.layout.title_view, this);
        root = findViewById(R.id.title_root);
        back = findViewById(R.id.tv_title_back);
        title = findViewById(R.id.tv_title);
        end = findViewById(R.id.tv_title_end1);
        end2 = findViewById(R.id.tv_title_end2);
        // Styleable ids come from flc.ast.R, while the layout and view ids come from the app's R
        // class.
        TypedArray tp = getContext().obtainStyledAttributes(attrs, flc.ast.R.styleable.TitleView);
        String left = tp.getString(flc.ast.R.styleable.TitleView_backText);
        String titleText = tp.getString(flc.ast.R.styleable.TitleView_titleText);
        String endText = tp.getString(flc.ast.R.styleable.TitleView_endText);
        String end2Text = tp.getString(flc.ast.R.styleable.TitleView_end2Text);
        // A missing text attribute yields null, which TextView.setText shows as empty text.
        setBackText(left);
        setTitleText(titleText);
        setEndText(endText);
        setEnd2Text(end2Text);
        int backViewStart, backViewEnd, titleViewStart, titleViewEnd, endViewStart, endViewEnd, endView2Start, endView2End, background;
        // -1 is the default for an absent attribute, and each branch below skips a value that is
        // still -1.
        backViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_backDrawableStart, -1);
        backViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_backDrawableEnd, -1);
        titleViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_titleDrawableStart, -1);
        titleViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_endDrawableOfTitle, -1);
        endViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_endDrawableStart, -1);
        endViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_endDrawableEnd, -1);
        endView2Start = tp.getResourceId(flc.ast.R.styleable.TitleView_end2DrawableStart, -1);
        endView2End = tp.getResourceId(flc.ast.R.styleable.TitleView_end2DrawableEnd, -1);
        background = tp.getResourceId(flc.ast.R.styleable.TitleView_bg, -1);
        if (backViewStart != -1) {
            setBackViewStart(backViewStart);
        }
        // Each drawable setter replaces all four compound drawables of its label. So when both
        // start and end are given, the end drawable, applied second, is the only one left. The
        // same holds for each pair below.
        if (backViewEnd != -1) {
            setBackViewEnd(backViewEnd);
        }
        if (titleViewStart != -1) {
            setTitleViewStart(titleViewStart);
        }
        if (titleViewEnd != -1) {
            setTitleViewEnd(titleViewEnd);
        }
        if (endViewStart != -1) {
            setEndViewStart(endViewStart);
        }
        if (endViewEnd != -1) {
            setEndViewEnd(endViewEnd);
        }
        if (endView2Start != -1) {
            setEndView2Start(endView2Start);
        }
        if (endView2End != -1) {
            setEndView2End(endView2End);
        }
        if (background != -1) {
            // The background goes on the inflated root child, not on this FrameLayout.
            root.setBackground(ContextCompat.getDrawable(getContext(), background));
        }
        // The TypedArray is recycled once, after the last attribute read, and must not be used
        // afterwards.
        tp.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth;
        // A width that isn't EXACTLY is made exact at its offered size. For example, wrap_content
        // under a parent offering 1080 px measures as exactly 1080 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            measureWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        } else {
            measureWidth = widthMeasureSpec;
        }
        int measureHeight;
        // Height becomes an upper limit. An exact 200 px request turns into at most 200 px, so the
        // FrameLayout takes its children's height if that is smaller.
        if (heightMode != MeasureSpec.AT_MOST) {
            measureHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        } else {
            measureHeight = heightMeasureSpec;
        }
        super.onMeasure(measureWidth, measureHeight);
    }

    public void setAllSelected(boolean selected) {
        setSelectedTitle(selected);
        setSelectedEnd2(selected);
        setSelectedEnd(selected);
        setSelectedBack(selected);
        // View.setSelected on a ViewGroup also passes the state to its children, so the root child
        // is selected too.
        setSelected(selected);
    }

    /**
     * Takes a string resource id. The String overload below takes literal text, including null.
     */
    public void setBackText(@StringRes int text) {
        back.setText(text);
    }

    public void setBackText(String text) {
        back.setText(text);
    }

    /**
     * Zero in the other slots clears them, so this leaves only the end drawable on the back label.
     */
    public void setBackViewEnd(@DrawableRes int backViewEnd) {
        back.setCompoundDrawablesWithIntrinsicBounds(0, 0, backViewEnd, 0);
    }

    public void setBackViewStart(@DrawableRes int backViewStart) {
        back.setCompoundDrawablesWithIntrinsicBounds(backViewStart, 0, 0, 0);
    }

    public void setEnd2Text(@StringRes int text) {
        end2.setText(text);
    }

    public void setEnd2Text(String text) {
        end2.setText(text);
    }

    public void setEndText(@StringRes int text) {
        end.setText(text);
    }

    public void setEndText(String text) {
        end.setText(text);
    }

    public void setEndView2End(@DrawableRes int endView2End) {
        end2.setCompoundDrawablesWithIntrinsicBounds(0, 0, endView2End, 0);
    }

    public void setEndView2Start(@DrawableRes int endView2Start) {
        end2.setCompoundDrawablesWithIntrinsicBounds(endView2Start, 0, 0, 0);
    }

    public void setEndViewEnd(@DrawableRes int endViewEnd) {
        end.setCompoundDrawablesWithIntrinsicBounds(0, 0, endViewEnd, 0);
    }

    public void setEndViewStart(@DrawableRes int endViewStart) {
        end.setCompoundDrawablesWithIntrinsicBounds(endViewStart, 0, 0, 0);
    }

    public void setSelectedBack(boolean selected) {
        back.setSelected(selected);
    }

    public void setSelectedEnd(boolean selected) {
        end.setSelected(selected);
    }

    public void setSelectedEnd2(boolean selected) {
        end2.setSelected(selected);
    }

    public void setSelectedTitle(boolean selected) {
        title.setSelected(selected);
    }

    public void setTitleText(@StringRes int text) {
        title.setText(text);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setTitleViewEnd(@DrawableRes int titleViewEnd) {
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleViewEnd, 0);
    }

    public void setTitleViewStart(@DrawableRes int titleViewStart) {
        title.setCompoundDrawablesWithIntrinsicBounds(titleViewStart, 0, 0, 0);
    }
}
