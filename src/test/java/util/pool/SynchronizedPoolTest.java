/*
 * Tests SynchronizedPool: release stores an object only while there is room and it is not already
 * held, acquire returns the most recently released object or null when empty, and concurrent use
 * neither loses nor duplicates objects.
 */
package util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SynchronizedPoolTest {

    @Test
    public void handsBackWhatWasReleasedWithinItsSize() {
        SynchronizedPool<Object> pool = new SynchronizedPool<>(2);
        Object a = new Object(), b = new Object(), c = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        // Releasing the same object twice is refused.
        assertFalse(pool.release(a));
        assertTrue(pool.release(b));
        // With both places taken, a third release is refused.
        assertFalse(pool.release(c));
        // Acquire is last-in first-out: b, released last, comes back first.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void twoThreadsLoseAndDuplicateNothing() throws Exception {
        SynchronizedPool<Object> pool = new SynchronizedPool<>(8);
        Set<Object> all = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            Object o = new Object();
            all.add(o);
            pool.release(o);
        }
        // Each thread repeatedly takes and returns objects; acquire can return null while the
        // other thread holds them all.
        Runnable churn = () -> {
            for (int i = 0; i < 20000; i++) {
                Object o = pool.acquire();
                if (o != null) {
                    pool.release(o);
                }
            }
        };
        Thread one = new Thread(churn), two = new Thread(churn);
        one.start();
        two.start();
        one.join();
        two.join();
        Set<Object> left = new HashSet<>();
        // Draining afterwards must yield each original object exactly once: add returning false
        // would mean a duplicate, and a smaller set a lost object.
        for (Object o; (o = pool.acquire()) != null; ) {
            assertTrue(left.add(o));
        }
        assertEquals(all, left);
    }
}
