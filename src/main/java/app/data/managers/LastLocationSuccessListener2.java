/*
 * Runs once the location settings check succeeds: it asks the fused location client for the last
 * known location and routes the result to the single emitter through LocationCompleteListener2.
 */
package app.data.managers;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class LastLocationSuccessListener2
implements OnSuccessListener {
    public final TallanoLocationDataManager locationManager;
    public final SingleEmitter callback;

    public LastLocationSuccessListener2(TallanoLocationDataManager tallanoLocationDataManager, SingleEmitter callback) {
        this.locationManager = tallanoLocationDataManager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object locationSettingsResult) {
        FusedLocationProviderClient fusedLocationClient = this.locationManager.fusedLocationClient;
        // When the manager has no fused client, no request is made and this listener does not
        // touch the emitter.
        if (fusedLocationClient != null) {
            fusedLocationClient.getLastLocation().addOnCompleteListener(new LocationCompleteListener2(this.callback));
        }
    }
}
