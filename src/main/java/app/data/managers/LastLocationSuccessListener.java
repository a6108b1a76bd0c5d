/*
 * Success callback for a location-settings check: once the settings pass, it asks the manager's
 * fused client for the last known location and hands that task's outcome to
 * LocationCompleteListener.
 */
package app.data.managers;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LastLocationSuccessListener implements OnSuccessListener {
    public final LocationDataManager viewModel;

    @Override
    public final void onSuccess(Object response) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) response;
        FusedLocationProviderClient fusedLocationClient = viewModel.fusedLocationClient;
        // With a null client no request is made here, so nothing is emitted to locationSubject
        // from this path.
        if (fusedLocationClient != null) {
            fusedLocationClient.getLastLocation().addOnCompleteListener(new LocationCompleteListener(viewModel));
        }
    }

    public LastLocationSuccessListener(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
