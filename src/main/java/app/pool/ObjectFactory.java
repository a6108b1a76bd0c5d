package app.pool;

/**
 * Hands out objects with {@link #alloc()} and takes them back with {@link #dealloc(Object)}.
 */
public interface ObjectFactory<T> {
    // Return a item from the pool
    T alloc();

    // Return item to pool
    void dealloc(T item);
}
