package app.data.managers;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the location settings check succeeds, starts continuous location updates with the manager's
 * request and callback and marks the manager as requesting updates.
 */
public final class LocationUpdatesListener
implements OnSuccessListener {
    public final TallanoLocationDataManager locationManager;

    public LocationUpdatesListener(TallanoLocationDataManager tallanoLocationDataManager) {
        this.locationManager = tallanoLocationDataManager;
    }

    @Override
    public final void onSuccess(Object object) {
        FusedLocationProviderClient fusedLocationClient = locationManager.fusedLocationClient;
        if (fusedLocationClient != null) {
            // Updates are delivered on the looper of the thread that runs this success callback.
            fusedLocationClient.requestLocationUpdates(locationManager.locationRequest, locationManager.locationCallback, Looper.myLooper());
            // The flag is set only after a request was actually made, so a null client leaves it
            // unchanged.
            locationManager.requestingLocationUpdates = true;
        }
    }
}
