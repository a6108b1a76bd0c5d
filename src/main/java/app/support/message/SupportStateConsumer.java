/*
 * Refreshes the support screen's ride mode: on signal 2000 or 1018 it checks again whether a ride
 * is active and calls the presenter's onInRide or onNotInRide.
 */
package app.support.message;

import io.reactivex.functions.Consumer;

public final class SupportStateConsumer implements Consumer<Object> {
    public final SupportMessageInteractor interactor;

    public SupportStateConsumer(SupportMessageInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        Integer signal = (Integer) o;
        // Unboxing here throws on a null signal, and any other value is ignored.
        if (signal == 2000 || signal == 1018) {
            if (interactor.rideDataManager.isInRide()) {
                if (null != interactor.getPresenter()) {
                    interactor.getPresenter().onInRide();
                }
            } else {
                if (null != interactor.getPresenter()) {
                    interactor.getPresenter().onNotInRide();
                }
            }
        }
    }
}
