package app.data.managers;

import n.b.m0;
import n.b.o0;

/**
 * Permission is checked first. The result then comes through the success or failure listener of
 * the settings check.
 */
public final class LocationCheckObservable implements o0 {
    public final TallanoLocationDataManager helper;

    public LocationCheckObservable(TallanoLocationDataManager locationHelper) {
        this.helper = locationHelper;
    }

    @Override
    public final void subscribe(m0 t) {
        // Without permission the subscriber fails at once, and connect and the settings check
        // never run.
        if (!this.helper.isLocationPermissionGranted()) {
            t.onError(new Throwable("Location permission not granted."));
            return;
        }
        this.helper.connect();
        this.helper.settingsClient.checkLocationSettings(this.helper.locationRequest)
                .addOnSuccessListener(new LastLocationSuccessListener2(this.helper, t))
                .addOnFailureListener(new LocationFailureListener2(t));
    }
}
