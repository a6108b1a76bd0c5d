/*
 * Handles location updates for the interactor, and acts only while the ride data manager reports
 * state 0 or 1. A NullLocation leads to at most one presenter callback, chosen by why no fix was
 * available. A real Location clears loading, goes to the map controller, disposes the interactor's
 * location subscription and is then handed to onLocationReceived.
 */
package app.location.dialog;

import android.location.Location;

import cab.snapp.passenger.data.models.NullLocation;

import app.deeplink.MapController2;

import io.reactivex.functions.Consumer;

public final class LocationConsumer implements Consumer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void accept(Object location) {
        // Any other ride state drops the emission entirely.
        if (interactor.rideDataManager.getCurrentState() == 1 || interactor.rideDataManager.getCurrentState() == 0) {
            if ((location instanceof NullLocation) && interactor.getPresenter() != null) {
                NullLocation nullLocation = (NullLocation) location;
                // Order matters here. A settings exception comes first. Otherwise, a cause other
                // than permission reports unavailability only when location is off and not in
                // battery-saving or phone-only mode, and a permission denial reaches the presenter
                // only when it is permanent.
                if (nullLocation.getLocationSettingException() != null) {
                    interactor.getPresenter().onLocationIsUnavailable(nullLocation.getLocationSettingException());
                } else if (!nullLocation.isBecauseDenyPermission()) {
                    if (!interactor.locationDataManager.isLocationEnabled() && !interactor.locationDataManager.isLocationModeBatterySavingOrPhoneOnly()) {
                        interactor.getPresenter().onLocationIsUnavailable(null);
                    }
                } else if (nullLocation.isPermanentlyDeniedPermission()) {
                    interactor.getPresenter().onPermissionRequestIsDenied();
                }
            } else {
                interactor.setLoading(false);
                MapController2 mapController2 = interactor.mapModuleWrapper;
                // Without a map controller the subscription stays alive, but onLocationReceived is
                // still called.
                if (mapController2 != null) {
                    mapController2.handleOnLocationClicked((Location) location);
                    interactor.locationSubscription.dispose();
                }
                interactor.onLocationReceived((Location) location);
            }
        }
    }

    public LocationConsumer(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
