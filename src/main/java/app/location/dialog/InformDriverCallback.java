/*
 * Handles the result of a one-shot location request for the interactor, but only while the ride
 * state is 0 or 1. A NullLocation makes the presenter show a location-settings or permission
 * dialog, and a real location stops the updating flag, moves the map controller and goes to
 * onLocationReceived. After either outcome the interactor's subscription is disposed and cleared.
 */
package app.location.dialog;

import android.location.Location;

import cab.snapp.passenger.data.models.NullLocation;

import io.reactivex.functions.Consumer;

public final class InformDriverCallback implements Consumer<Location> {
    public InformDriverCallback(LocationDialogInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Location location) {
        if (interactor.rideInfo.getCurrentState() == 1
            || interactor.rideInfo.getCurrentState() == 0) {
            // The presenter check covers the whole NullLocation branch, so with no presenter even
            // permissionDenied is left unchanged.
            if (location instanceof NullLocation && this.interactor.getPresenter() != null) {
                NullLocation nullLocation = (NullLocation) location;
                interactor.permissionDenied = nullLocation.isBecauseDenyPermission();
                // A settings exception takes priority over the permission flags so the presenter
                // can offer its resolution.
                if (nullLocation.getLocationSettingException() != null) {
                    interactor.getPresenter().onLocationIsUnavailable(nullLocation.getLocationSettingException());
                } else if (!interactor.permissionDenied) {
                    // The dialog appears only when location is off and the mode is neither
                    // battery-saving nor phone-only.
                    if (!interactor.locationSettings.isLocationEnabled() && !interactor.locationSettings.isLocationModeBatterySavingOrPhoneOnly()) {
                        interactor.getPresenter().onLocationIsUnavailable(null);
                    }
                } else if (nullLocation.isPermanentlyDeniedPermission()) {
                    // A denial that is not permanent shows nothing.
                    interactor.getPresenter().onPermissionRequestIsDenied();
                }

            } else {
                interactor.setLocationUpdating(false);
                if (interactor.mapController != null) {
                    interactor.mapController.setCurrentLocation(location);
                }
                interactor.onLocationReceived(location);
            }
        }
        // This runs for every emission in any state, so the request ends after its first result;
        // the null marks that no subscription is held.
        if (interactor.locationSubscription != null) {
            interactor.locationSubscription.dispose();
            interactor.locationSubscription = null;
        }
    }

    public final LocationDialogInteractor interactor;
}
