/*
 * Emits through the given SingleEmitter whether the device's location settings can serve the
 * helper's location request. It fails at once if location permission is missing. Otherwise it
 * connects the helper and then passes the settings check's outcome to two listeners that share the
 * same emitter.
 */
package app.data.managers;

import com.google.android.gms.location.LocationSettingsRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LocationCheckObservable implements SingleOnSubscribe {
    public final TallanoLocationDataManager helper;

    public LocationCheckObservable(TallanoLocationDataManager locationHelper) {
        this.helper = locationHelper;
    }

    @Override
    public final void subscribe(SingleEmitter t) {
        // Without permission the check is never started, so the emitter's only signal is this
        // error.
        if (!this.helper.isLocationPermissionGranted()) {
            t.onError(new Throwable("Location permission not granted."));
            return;
        }
        // The helper is connected before its settingsClient is asked, and the check uses the
        // helper's own locationRequest.
        this.helper.connect();
        this.helper.settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(this.helper.locationRequest).build())
                .addOnSuccessListener(new LastLocationSuccessListener2(this.helper, t))
                .addOnFailureListener(new LocationFailureListener2(t));
    }
}
