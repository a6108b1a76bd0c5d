/*
 * Answers whether either location permission is held, using ContextCompat so the same check runs
 * on every supported platform level.
 */
package app.ui.animation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may read the device's location (fine or coarse). */
public final class LocationPermissionHelper {

    private LocationPermissionHelper() {
    }

    public static boolean isLocationPermissionGranted(Context context) {
        // Fine location is checked first; coarse is asked only when fine is denied, and either one
        // granted yields true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
