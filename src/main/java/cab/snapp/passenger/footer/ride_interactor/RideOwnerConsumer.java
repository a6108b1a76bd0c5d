/*
 * Updates the footer for who the ride is for: a friend's ride and the user's own ride each get
 * their own presenter update.
 */
package cab.snapp.passenger.footer.ride_interactor;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.models.RideOwnerModel;

import io.reactivex.functions.Consumer;

public final class RideOwnerConsumer implements Consumer {
    public final PromoController promoController;

    public RideOwnerConsumer(PromoController promoController) {
        this.promoController = promoController;
    }

    @Override
    public final void accept(final Object obj) {
        BaseInteractor interactor = this.promoController;
        RideOwnerModel model = (RideOwnerModel) obj;
        // A null model, or no attached presenter, leaves the UI unchanged.
        if (interactor.getPresenter() != null && model != null) {
            // isForFriend alone picks the branch, so any other ride owner data is not used here.
            if (model.isForFriend()) {
                ((RideRequestFooterPresenter) interactor.getPresenter()).updateUIRideForOthers();
            } else {
                ((RideRequestFooterPresenter) interactor.getPresenter()).updateUIRideForMySelf();
            }
        }
    }
}
