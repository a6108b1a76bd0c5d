/*
 * Shared defaults for cab price and service-type requests, plus the string flags that mark
 * in-hurry mode and which view switched it on.
 */
package cab.tallano.passenger.data.cab.price;

public final class CabPriceDataManagerKt {

    /**
     * Typed as Void, so this default and the voucher default can only ever be null.
     */
    private static final Void DEFAULT_WAITING_KEY = null;

    public static final Void getDEFAULT_WAITING_KEY() {
        return DEFAULT_WAITING_KEY;
    }

    private static final Void DEFAULT_CAB_VOUCHER = null;

    public static final Void getDEFAULT_CAB_VOUCHER() {
        return DEFAULT_CAB_VOUCHER;
    }

    /**
     * Zero is the request tag a NotFetched state gets when none is given.
     */
    public static final int DEFAULT_CAB_REQUEST_TAG = 0;

    public static final int CAB_SERVICE_TYPES_REQUEST_OS_ANDROID = 1;

    public static final boolean DEFAULT_IS_PACKAGE_DELIVERY = false;

    public static final boolean DEFAULT_IS_ROUND_TRIP = false;

    public static final String IN_HURRY_ENABLED = "-1";

    public static final String IN_HURRY_DISABLED = "0";

    public static final String HURRY_FLAG_FROM_REQUEST_RIDE_WAITING_VIEW = "1";

    public static final String HURRY_FLAG_FROM_RIDE_OPTIONS_VIEW = "2";
}
