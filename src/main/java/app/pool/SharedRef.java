/*
 * Counts references to one pooled item, taking it from the pool lazily on the first retain and
 * giving it back when the count drops to zero. After that, retain throws, so one SharedRef covers
 * a single lifetime of its item.
 */
package app.pool;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedRef {

    /**
     * Outstanding retains; zero before the first retain and after the last release.
     */
    public volatile int refCount;

    public final ObjectFactory pool;

    public final Lazy lazyItem;

    public SharedRef(ObjectFactory objectFactory) {
        Intrinsics.checkNotNullParameter(objectFactory, "objectFactory");
        this.pool = objectFactory;

        final class Allocator extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return pool.alloc();
            }

            Allocator() {
                super(0);
            }
        }

        // The pool is not asked for an item until the first getValue, which is the first retain.
        lazyItem = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Allocator());
    }

    public Object retain() {
        // Throws only once the item was taken and the count is back at zero, meaning it was
        // already returned.
        if (refCount <= 0 && lazyItem.isInitialized()) {
            throw new IllegalStateException("Array has already dealloc!");
        }

        ++refCount;

        return lazyItem.getValue();
    }

    public void release() {
        // Extra releases at zero return early; for example retain, retain, release, release goes
        // 2, 1, 0 and returns the item on the second release, and a third release does nothing.
        if (refCount == 0) {
            return;
        }

        --refCount;

        // give the item back to the pool once the last reference is released
        if (refCount <= 0 && lazyItem.isInitialized()) {
            pool.dealloc(lazyItem.getValue());
        }
    }
}
