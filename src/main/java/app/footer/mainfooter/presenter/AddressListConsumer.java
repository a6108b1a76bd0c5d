/*
 * Handles each emitted address list through the shared interactor: it refreshes frequent points
 * without animation, unless a fetch is flagged pending, in which case it only clears that flag.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AddressListConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public AddressListConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object addresses) {
        List list = (List) addresses;
        if (!interactor.frequentPointsFetchPending) {
            interactor.showFrequentPoints(false);
        } else {
            // Because the flag is cleared here, the first list after a pending fetch causes no
            // refresh, and later lists do.
            interactor.frequentPointsFetchPending = false;
        }
    }
}
