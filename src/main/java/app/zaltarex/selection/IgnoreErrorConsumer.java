package app.zaltarex.selection;

import n.b.w0.g_2;

/**
 * Shared stateless handler that discards errors from the duration filter request.
 */
public final class IgnoreErrorConsumer implements g_2<Throwable> {

    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(final Throwable throwable) {
        //do nothing
    }
}
