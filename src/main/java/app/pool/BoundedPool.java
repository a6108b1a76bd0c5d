/*
 * Keeps up to capacity reusable objects behind one lock and creates new ones with allocate when
 * none are stored. Returned items are always reset, then kept only if there is room, so extra
 * items are dropped. Subclasses supply allocate and reset.
 */
package app.pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;

public abstract class BoundedPool<T> implements ObjectFactory<T> {
    // the max number of items to keep in the pool
    public final int capacity;

    public final ReentrantLock lock;

    public final ArrayDeque<T> items;

    public BoundedPool(int capacity) {
        this.capacity = capacity;
        this.lock = new ReentrantLock();
        // The capacity here only sizes the deque at first; the bound itself is enforced in
        // dealloc.
        this.items = new ArrayDeque<>(capacity);
    }

    @Override
    public final T alloc() {
        final Lock lock = this.lock;
        lock.lock();

        try {
            // Taking from the front while dealloc adds at the back hands out the oldest stored
            // item first.
            T removeFirstOrNull = items.removeFirstOrNull();
            if (removeFirstOrNull != null) {
                @SuppressWarnings("UnnecessaryLocalVariable")
                T result = removeFirstOrNull;
                return result;
            } else {
                // allocate runs while the lock is held, so slow creation blocks other alloc and
                // dealloc calls.
                return this.allocate();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dealloc(T item) {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Reset happens even for an item about to be dropped; with capacity 2 and two items
            // stored, a third is reset and then discarded.
            reset(item);
            if (items.size() < capacity) {
                items.add(item);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    public abstract T allocate();

    public abstract void reset(T item);
}
