package app.footer.mainfooter.presenter;

import cab.snapp.passenger.data.models.RideOwnerModel;

import io.reactivex.functions.Consumer;

/**
 * Switches the footer between ride-for-others and ride-for-myself as the ride owner changes.
 */
public final class RideOwnerConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public RideOwnerConsumer(PreRideInteractor preRideInteractor) {
        this.interactor = preRideInteractor;
    }

    @Override
    public final void accept(Object value) {
        PreRideInteractor preRideInteractor = this.interactor;
        RideOwnerModel rideOwnerModel = (RideOwnerModel) value;
        if (preRideInteractor.getPresenter() != null && rideOwnerModel != null) {
            // Starts from the opposite of the first value, so the first non-null model always
            // triggers an update below. For example, isForFriend true sets the state to false,
            // then true, and calls updateUIRideForOthers().
            if (preRideInteractor.friendRideState == null) {
                preRideInteractor.friendRideState = Boolean.valueOf(!rideOwnerModel.isForFriend());
            }
            // Later values update the UI only when they differ from the stored state.
            if (rideOwnerModel.isForFriend() && !preRideInteractor.friendRideState.booleanValue()) {
                preRideInteractor.friendRideState = true;
                preRideInteractor.getPresenter().updateUIRideForOthers();
            } else if (!rideOwnerModel.isForFriend() && preRideInteractor.friendRideState.booleanValue()) {
                preRideInteractor.friendRideState = false;
                preRideInteractor.getPresenter().updateUIRideForMySelf();
            }
        }
    }
}
