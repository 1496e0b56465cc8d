package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ReqCallback;
import callback.ResultCallback;

/** Records what a ReqCallback / ResultCallback gets; await() runs the main looper until it has (10 s at most). */
public class Recorder implements ReqCallback, ResultCallback {
    public int calls;
    public boolean isSuc;
    public String msg;
    public Object obj;

    @Override
    public void onResult(boolean isSuc, String msg, Object obj) {
        calls++;
        this.isSuc = isSuc;
        this.msg = msg;
        this.obj = obj;
    }

    public Recorder await() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; calls == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls);
        return this;
    }
}
