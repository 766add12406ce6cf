/*
 * Checks that AppSingleton.isMainThread is true on the test thread and false on a new thread, and
 * that a runnable given to postToMainThread from that thread runs on the main looper's thread.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSingletonTest {

    @Test
    public void tellsTheMainThreadAndPostsToIt() throws Exception {
        AppSingleton app = AppSingleton.getInstance();
        assertTrue(app.isMainThread());
        AtomicBoolean onOtherThread = new AtomicBoolean(true);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        Thread other = new Thread(() -> {
            onOtherThread.set(app.isMainThread());
            app.postToMainThread(() -> ranOn.set(Thread.currentThread()));
        });
        other.start();
        other.join();
        assertFalse(onOtherThread.get());
        // The posted runnable does not run until the main looper is idled, so ranOn is read only
        // after idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get());
    }
}
