/*
 * Creates one shared instance on first use, with double-checked locking. Its main-thread check and
 * main-thread posting pass straight to the TaskDelegate it owns.
 */
package app.core;

/**
 * App-wide singleton that forwards its work to a shared delegate.
 */
public final class AppSingleton {

    private static volatile AppSingleton instance;

    private final TaskDelegate delegate = new TaskDelegate();

    public static AppSingleton getInstance() {
        // Once the instance is set, this returns without locking. The second null check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance != null) return instance;
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return delegate.isMainThread();
    }

    public final void postToMainThread(Runnable r) {
        delegate.postToMainThread(r);
    }
}
