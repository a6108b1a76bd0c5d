package favorite.address.handlers;

import io.reactivex.functions.Consumer;

/**
 * Swallows every error; passing it avoids RxJava's missing-error-handler crash.
 */
public final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();
    @Override public final void accept(Throwable t) {
        // Errors of the favorites stream are ignored.
    }
}
