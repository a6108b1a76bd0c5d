package app.data.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.lang.ref.WeakReference;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The device's location: asks the fused location provider (after checking the location settings),
 * keeps the last fix, and emits each result, or a NullLocation saying why there is none.
 * Its one concrete form is LocationDataManager, so one instance serves both names.
 */
public abstract class TallanoLocationDataManager {

    public final Context context;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10_000)
            .setFastestInterval(5_000);
    public LocationCallback locationCallback;
    public final PublishSubject<Location> locationSubject = PublishSubject.create();
    public boolean isCheckingLocationSettings;
    public boolean isRequestingLocation;
    public boolean requestingLocationUpdates;
    private Location savedLocation;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public TallanoLocationDataManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationCallback = new RideLocationCallback(this);
    }

    /** Creates the location clients on first use. */
    public void connect() {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        }
        if (settingsClient == null) {
            settingsClient = LocationServices.getSettingsClient(context);
        }
    }

    public boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Keeps a real fix as the saved location; null and NullLocation leave it as it was. */
    public void updateLocation(Location location) {
        if (location != null && !(location instanceof NullLocation)) {
            savedLocation = location;
        }
    }

    /**
     * Asks for a new fix unless one is already being asked for (force asks anyway); the result
     * arrives on the location observable.
     */
    public void refreshLocation(boolean force) {
        if (!isLocationPermissionGranted()) {
            Activity activity = currentActivity.get();
            boolean permanently = activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            locationSubject.onNext(new NullLocation("gps", null, true, permanently));
            return;
        }
        if (isCheckingLocationSettings && !force) {
            return;
        }
        connect();
        isCheckingLocationSettings = true;
        isRequestingLocation = true;
        settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
                .addOnSuccessListener(new LastLocationSuccessListener((LocationDataManager) this))
                .addOnFailureListener(new LocationFailureHandler((LocationDataManager) this));
    }

    /** The location results; with refresh, a new fix is asked for once the subscriber listens. */
    public Observable<Location> getLocationObservable(boolean refresh) {
        return locationSubject.mergeWith(Completable.fromAction(() -> {
            if (refresh) {
                refreshLocation(true);
            }
        }));
    }

    /** The last fix, or null before the first one. */
    public Location getSavedLocation() {
        return savedLocation;
    }

    public Location getLocation() {
        return savedLocation;
    }

    /** True for a location at 0,0, which no real fix gives. */
    public boolean isDefaultLocation(Location location) {
        return location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0);
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** True when the location mode is battery saving or device only, not high accuracy. */
    @SuppressWarnings("deprecation")
    public boolean isLocationModeBatterySavingOrPhoneOnly() {
        try {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return mode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING || mode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** The activity that shows the location settings dialog. */
    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** Shows the system dialog that turns the location setting on; the answer goes to that activity. */
    public void requestEditLocationSetting(ResolvableApiException exception, int requestCode) {
        Activity activity = currentActivity.get();
        if (activity == null || exception == null) {
            return;
        }
        try {
            exception.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            locationSubject.onNext(new NullLocation("gps", exception));
        }
    }
}
