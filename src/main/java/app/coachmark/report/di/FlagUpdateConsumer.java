/*
 * Consumer that stores each emitted Boolean in the interactor's flag field and then calls
 * onFlagUpdated with it.
 */
package app.coachmark.report.di;

import io.reactivex.functions.Consumer;

public final class FlagUpdateConsumer implements Consumer {
    public final RideInteractor interactor;

    public FlagUpdateConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    public final void accept(Object flag) {
        // The field is set before the callback, so code in onFlagUpdated that reads flag sees the
        // new value.
        interactor.flag = (Boolean) flag;
        interactor.onFlagUpdated(interactor.flag.booleanValue());
    }
}
