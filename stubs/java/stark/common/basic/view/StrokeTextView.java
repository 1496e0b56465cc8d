/* Stand-in for the maker's outlined text view (stark.common.basic): text drawn with a coloured stroke (2 dp) under its
 * fill once a stroke colour is set; plain text before that. */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    private Integer mStrokeColor;
    private boolean mDrawingStroke;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeColor == null) {
            super.onDraw(canvas);
            return;
        }
        int fill = getCurrentTextColor();
        Paint paint = getPaint();
        mDrawingStroke = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setTextColor(mStrokeColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(fill);
        mDrawingStroke = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!mDrawingStroke) {
            super.invalidate();
        }
    }
}
