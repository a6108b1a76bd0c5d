/*
 * Shared, stateless error handler for streams whose failures need no reaction; the single INSTANCE
 * can be reused by any subscriber.
 */
package app.di.cabprofile;

public final class NoOpErrorConsumer implements io.reactivex.functions.Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    // Errors are ignored.
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
