/*
 * Starts Zyrunq16Activity from an explicit intent, then checks that its content root is a
 * FrameLayout and that its helper methods return, throw or print as expected.
 */
package hfqz.sess.sssly.ui.zmigcy24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class Zyrunq16ActivityTest {

    @Test
    public void startedByIntentShowsItsLayoutAndItsHelpersRun() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zyrunq16Activity.class);
        Zyrunq16Activity activity = Robolectric.buildActivity(Zyrunq16Activity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);

        // currentDate1 returns a new object on each call.
        assertNotSame(activity.currentDate1(), activity.currentDate1());
        // throwWrapped1 throws a RuntimeException whose cause carries the message Failed.
        RuntimeException e = assertThrows(RuntimeException.class, activity::throwWrapped1);
        assertEquals("Failed", e.getCause().getMessage());
        // System.out is swapped for a buffer and restored in finally, so later tests print
        // normally even if a call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Zyrunq16Activity.printHello1(null);
            activity.emptyLoop1();
            activity.printTimeCheck1();
        } finally {
            System.setOut(out);
        }
        // \R matches any line break. Together the three calls must print exactly Hello, then one
        // of the three time-check lines.
        assertTrue(printed.toString(), printed.toString().matches("Hello\\R(Time stood still!|Ok, time still moving forward|Time travelling, woo hoo!)\\R"));
    }
}
