package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import stark.common.basic.retrofit.IReqRetCallback;

/** Records what a request callback gets; await() runs the main looper until it has (10 s at most). */
public class Recorder implements IReqRetCallback<Object> {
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
