package util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that takes every touch its view gets itself: on a list, the drags the list would
 * scroll by are swallowed (a page of levels stays put), while taps still reach the items, which
 * take them before the list does.
 */
public abstract class ViewTouchBlocker implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
