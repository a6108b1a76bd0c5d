/*
 * Turns interaction event strings into footer updates. A center change while idle re-applies the
 * current step's state: the idle state for 0 and the origin-selected state for 1. A user move
 * while idle hides the frequent point container.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class InteractionEventConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public InteractionEventConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        String event = (String) value;
        // Events that arrive without a presenter are dropped, and other event strings have no
        // effect.
        if (interactor.getPresenter() != null) {
            if (event.equals("INTERACTION_CENTER_CHANGED_ON_IDLE") && interactor.getPresenter() != null) {
                if (interactor.rideDataManager.getCurrentState() == 0) {
                    interactor.notifyIdleState();
                } else if (interactor.rideDataManager.getCurrentState() == 1) {
                    interactor.notifyOriginSelectedState();
                }
            }
            if (event.equals("INTERACTION_MOVING_BY_USER_ON_IDLE") && interactor.getPresenter() != null) {
                interactor.getPresenter().hideFrequentPointContainer();
            }
        }
    }
}
