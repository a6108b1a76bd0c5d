/*
 * Switches the footer between ride-for-others and ride-for-myself layouts, calling the presenter
 * only when the owner flag differs from the interactor's stored friendRideState. Null values and a
 * missing presenter are ignored.
 */
package app.footer.mainfooter.presenter;

import cab.snapp.passenger.data.models.RideOwnerModel;

import io.reactivex.functions.Consumer;

public final class RideOwnerConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public RideOwnerConsumer(PreRideInteractor preRideInteractor) {
        this.interactor = preRideInteractor;
    }

    @Override
    public final void accept(Object value) {
        RideOwnerModel rideOwnerModel = (RideOwnerModel) value;
        if (interactor.getPresenter() != null && rideOwnerModel != null) {
            // Seeding with the inverse of the first value makes the first update always differ;
            // e.g. a first isForFriend true stores false, then the next branch sets true and calls
            // updateUIRideForOthers.
            if (interactor.friendRideState == null) {
                interactor.friendRideState = Boolean.valueOf(!rideOwnerModel.isForFriend());
            }
            if (rideOwnerModel.isForFriend() && !interactor.friendRideState.booleanValue()) {
                interactor.friendRideState = true;
                interactor.getPresenter().updateUIRideForOthers();
            } else if (!rideOwnerModel.isForFriend() && interactor.friendRideState.booleanValue()) {
                interactor.friendRideState = false;
                interactor.getPresenter().updateUIRideForMySelf();
            }
        }
    }
}
