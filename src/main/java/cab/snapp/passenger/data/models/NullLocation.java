/*
 * A Location subclass that carries the reason no fix exists. The shorter constructors chain to the
 * four-argument one, which sets each field once, and the getters only read them. The one-argument
 * form gives no reason, and the two-argument form carries a settings exception. The flags mark a
 * denied or permanently denied permission.
 */
package cab.snapp.passenger.data.models;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * Stands for "no location": emitted where a location is expected, with why there is none (a
 * location setting the user can turn on, or a missing permission).
 */
public class NullLocation extends Location {

    private final ResolvableApiException locationSettingException;
    private final boolean becauseDenyPermission;
    private final boolean permanentlyDeniedPermission;

    public NullLocation(String provider) {
        this(provider, null, false, false);
    }

    public NullLocation(String provider, ResolvableApiException locationSettingException) {
        this(provider, locationSettingException, false, false);
    }

    public NullLocation(String provider, ResolvableApiException locationSettingException,
                        boolean becauseDenyPermission, boolean permanentlyDeniedPermission) {
        // super(provider) gives it a provider name like any Location, while its coordinates stay
        // at the Location defaults of zero.
        super(provider);
        this.locationSettingException = locationSettingException;
        this.becauseDenyPermission = becauseDenyPermission;
        this.permanentlyDeniedPermission = permanentlyDeniedPermission;
    }

    public ResolvableApiException getLocationSettingException() {
        return locationSettingException;
    }

    public boolean isBecauseDenyPermission() {
        return becauseDenyPermission;
    }

    public boolean isPermanentlyDeniedPermission() {
        return permanentlyDeniedPermission;
    }
}
