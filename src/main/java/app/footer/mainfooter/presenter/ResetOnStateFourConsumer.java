/*
 * Watches a stream of state values and refreshes the interactor's location metadata only when the
 * value is the Integer 4. Nulls, non-integers and other numbers are ignored.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class ResetOnStateFourConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public ResetOnStateFourConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object state) {
        if (state != null && (state instanceof Integer) && ((Integer) state).intValue() == 4) {
            interactor.updateLocationMetaData();
        }
    }
}
