/*
 * Google Play location callback that takes a single fix. The first non-null result's last location
 * goes to the location manager and is emitted on its locationSubject, then the callback
 * unregisters itself from the fused client.
 */
package app.data.managers;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class RideLocationCallback extends LocationCallback {
	public final TallanoLocationDataManager locationManager;

	public RideLocationCallback(final TallanoLocationDataManager locationManager) {
		super();
		this.locationManager = locationManager;
	}

	@Override
	public void onLocationResult(final LocationResult locationResult) {
		super.onLocationResult(locationResult);
		// A null result is ignored, and the callback stays registered until a real result arrives.
		if (locationResult != null) {
			locationManager.updateLocation(locationResult.getLastLocation());
			locationManager.locationSubject.onNext(locationResult.getLastLocation());

			// a single fix is enough, stop listening afterwards
			if (locationManager.fusedLocationClient != null) {
				locationManager.fusedLocationClient.removeLocationUpdates(this);
			}
		}
	}
}
