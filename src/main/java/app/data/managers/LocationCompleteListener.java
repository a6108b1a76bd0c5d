/*
 * Completion callback for a last-location request that publishes the location, falls back to live
 * updates, or publishes a NullLocation marker, in that order of preference.
 */
package app.data.managers;

import android.location.Location;
import android.os.Looper;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener {
    public final LocationDataManager viewModel;

    @Override
    public final void onComplete(Task task) {
        // A successful task can still carry a null result when no cached fix exists, so that case
        // drops into the fallbacks.
        if (task.isSuccessful() && task.getResult() != null) {
            viewModel.updateLocation((Location) task.getResult());
            viewModel.locationSubject.onNext((Location) task.getResult());
        } else if (viewModel.fusedLocationClient != null) {
            // RideLocationCallback receives the live updates on the current thread's looper, and
            // nothing is emitted here yet.
            viewModel.fusedLocationClient.requestLocationUpdates(viewModel.locationRequest, new RideLocationCallback(viewModel), Looper.myLooper());
        } else {
            viewModel.updateLocation(null);
            viewModel.locationSubject.onNext(new NullLocation("gps"));
        }
    }

    public LocationCompleteListener(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
