/*
 * RecyclerView whose touch interception is switched by a public flag, so callers decide whether
 * the list may take gestures away from its children.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * 是否拦截触摸事件
     */
    public boolean move;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMove(boolean intercept) {
        move = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return move;
    }
}
