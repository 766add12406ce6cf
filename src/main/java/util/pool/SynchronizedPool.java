/*
 * Serializes BasicPool's acquire and release on one private lock, so only one thread at a time is
 * inside either call. The size limit goes to BasicPool unchanged.
 */
package util.pool;

public final class SynchronizedPool<T> extends BasicPool<T> {

    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
