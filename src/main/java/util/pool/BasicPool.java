package util.pool;

/**
 * A fixed-size object pool, not thread-safe: released instances are kept while there is room and
 * handed back last in, first out.
 */
public class BasicPool<T> {
    private final Object[] pool;
    private int size;

    public BasicPool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    /** The last released instance, or null when none is kept. */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        // The slot is cleared so the pool holds no reference to an instance it has handed out.
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    /** Keeps the instance while there is room; one already kept is refused. */
    public boolean release(T instance) {
        // Identity check, linear in size. Without it, a double release would hand the same
        // instance to two callers.
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return false;
            }
        }
        // When the pool is full the instance is refused and the caller keeps it.
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
