package app.data.managers;

import android.location.Location;
import android.os.Looper;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener {
    public final LocationDataManager viewModel;

    /**
     * A successful task with a non-null result is emitted directly. Otherwise live updates are
     * requested on the calling thread's looper. A NullLocation is emitted only when no client
     * exists. isRequestingLocation is not reset on any path.
     */
    @Override
    public final void onComplete(Task task) {
        LocationDataManager manager = this.viewModel;
        if (task.isSuccessful() && task.getResult() != null) {
            manager.updateLocation((Location) task.getResult());
            manager.locationSubject.onNext((Location) task.getResult());
        } else if (manager.fusedLocationClient != null) {
            manager.fusedLocationClient.requestLocationUpdates(manager.locationRequest, new RideLocationCallback(manager), Looper.myLooper());
        } else {
            manager.updateLocation(null);
            manager.locationSubject.onNext(new NullLocation("gps"));
        }
    }

    public LocationCompleteListener(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
