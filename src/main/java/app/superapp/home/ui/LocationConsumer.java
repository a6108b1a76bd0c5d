/*
 * Sorts a placeholder location into cases for the presenter: a settings exception to resolve, a
 * permission that has been permanently denied, or location switched off. Any other location, real
 * or placeholder, is ignored.
 */
package app.superapp.home.ui;

import android.location.Location;

import cab.snapp.passenger.data.models.NullLocation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle location disabled state
 */
public final class LocationConsumer implements Consumer<Location> {
    public final HomeInteractor interactor;

    public LocationConsumer(HomeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Location nLocation) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        // Only NullLocation is handled; a real fix passes through without any call.
        if (nLocation instanceof NullLocation) {
            // A settings exception takes precedence over the permission checks and is passed on so
            // it can be resolved.
            if (((NullLocation) nLocation).getLocationSettingException() != null) {
                HomePresenter homePresenter = interactor.getPresenter();
                if (homePresenter != null) {
                    homePresenter.onLocationIsUnavailable(((NullLocation) nLocation).getLocationSettingException());
                    return;
                }
                return;
            }
            // True only when location is disabled and the mode is neither battery saving nor phone
            // only; for example, disabled in high-accuracy mode gives true.
            boolean isLocationOff = !interactor.getTallanoLocationDataManager().isLocationEnabled() && !interactor.getTallanoLocationDataManager().isLocationModeBatterySavingOrPhoneOnly();
            // A denied permission, or location that is not off, goes here; only a permanent denial
            // reaches the presenter, and an ordinary denial or a location that is on does nothing.
            if (((NullLocation) nLocation).isBecauseDenyPermission() || !isLocationOff) {
                if (((NullLocation) nLocation).isPermanentlyDeniedPermission()) {
                    HomePresenter homePresenter2 = interactor.getPresenter();
                    if (homePresenter2 != null) {
                        homePresenter2.onPermissionRequestIsDenied();
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached when permission was not denied and location is off, which is reported as
            // unavailable with no exception to resolve.
            HomePresenter homePresenter3 = interactor.getPresenter();
            if (homePresenter3 != null) {
                homePresenter3.onLocationIsUnavailable(null);
            }
        }
    }
}
