package flc.ast.view;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * 是否拦截触摸事件
     */
    public boolean move;

    protected MyRecyclerView() {
        super(null);
    }

    public void setMove(boolean canotMove) {
        move = canotMove;
    }

    /**
     * true takes every touch from the children, false passes them on.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return move;
    }
}
