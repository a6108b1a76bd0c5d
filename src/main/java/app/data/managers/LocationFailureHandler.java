/*
 * Failure callback for the location-settings check that clears the checking flag and the stored
 * location, then emits a NullLocation tagged "gps".
 */
package app.data.managers;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureHandler implements OnFailureListener {
    public final LocationDataManager viewModel;

    @Override
    public final void onFailure(Exception exc) {
        viewModel.isCheckingLocationSettings = false;
        viewModel.updateLocation(null);
        // Only a ResolvableApiException is passed into the NullLocation, so subscribers can act on
        // it; any other failure emits a marker without the exception.
        if (exc instanceof ResolvableApiException) {
            viewModel.locationSubject.onNext(new NullLocation("gps", (ResolvableApiException) exc));
        } else {
            viewModel.locationSubject.onNext(new NullLocation("gps"));
        }
    }

    public LocationFailureHandler(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
