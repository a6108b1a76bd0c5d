/*
 * Passes each ride-owner update from an RxJava stream to the interactor's current presenter as a
 * for-friend flag.
 */
package app.injection;

import cab.snapp.passenger.data.models.RideOwnerModel;

import io.reactivex.functions.Consumer;

public final class RideForFriendListener implements Consumer {
    /**
     * The presenter is fetched from this on every event, so a detached presenter makes updates be
     * skipped.
     */
    public final DataManagerHost interactor;

    public RideForFriendListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        // A null passes this cast, but any other type throws ClassCastException.
        RideOwnerModel rideOwnerModel = (RideOwnerModel) o;
        // Null models are ignored. Otherwise the presenter gets only the isForFriend flag.
        if (null != interactor.getPresenter() && null != rideOwnerModel) {
            interactor.getPresenter().onRideForFriendChange(rideOwnerModel.isForFriend());
        }
    }
}
