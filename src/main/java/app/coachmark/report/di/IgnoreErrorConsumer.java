/*
 * Stateless Consumer shared through the single INSTANCE field, so every subscriber can pass the
 * same object as its error handler.
 */
package app.coachmark.report.di;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // The error is ignored.
    public final void accept(Object error) {
        String unused = RideInteractor.TAG;
    }
}
