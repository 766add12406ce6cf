package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class TaskDelegate {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether the caller is on the main thread. */
    public boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    /** Posts the runnable to the main thread. */
    public void postToMainThread(Runnable r) {
        // The runnable is always queued, even from the main thread, and never runs inline.
        mainHandler.post(r);
    }
}
