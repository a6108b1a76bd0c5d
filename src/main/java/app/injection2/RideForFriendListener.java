package app.injection2;

import cab.snapp.passenger.data.models.RideOwnerModel;

import n.b.w0.g_2;

public final class RideForFriendListener implements g_2 {
    public final DataManagerHost interactor;

    public RideForFriendListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        RideOwnerModel rideOwnerModel = (RideOwnerModel) o;
        // Null models are ignored. Otherwise the presenter gets only the isForFriend flag.
        if (null != interactor.getPresenter() && null != rideOwnerModel) {
            interactor.getPresenter().onRideForFriendChange(rideOwnerModel.isForFriend());
        }
    }
}
