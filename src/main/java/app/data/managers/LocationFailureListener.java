/*
 * Failure callback that clears both isRequestingLocation and isCheckingLocationSettings, resets
 * the stored location and emits a plain NullLocation. Unlike LocationFailureHandler, it never
 * attaches the exception.
 */
package app.data.managers;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
    public final LocationDataManager viewModel;

    @Override
    public final void onFailure(Exception exc) {
        viewModel.isRequestingLocation = false;
        viewModel.isCheckingLocationSettings = false;
        viewModel.updateLocation(null);
        viewModel.locationSubject.onNext(new NullLocation("gps"));
    }

    public LocationFailureListener(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
