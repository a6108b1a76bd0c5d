package app.bill.info;

import n.b.w0.g_2;

/**
 * Keeps no state, so a single instance is shared by all callers.
 */
public final class NoOpResultConsumer implements g_2 {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    @Override
    public final void accept(Object obj) {
        // The result is not used.
    }
}
