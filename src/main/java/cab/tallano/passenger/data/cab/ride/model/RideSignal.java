/*
 * Defines distinct int codes, starting at 1000, that name kinds of update in ride details, so a
 * sender and a receiver can compare or switch on the same value. The codes are not contiguous:
 * 1005 to 1008 and 1013 are not used here, so a new signal needs a value not already listed to
 * stay distinct.
 */
package cab.tallano.passenger.data.cab.ride.model;

/**
 * Integer constants for signals in ride detail provider.
 */
public final class RideSignal {

    // Declare signals as a constant.
    public static final int UPDATE_SIGNAL_ORIGIN_LAT_LNG = 1000;
    public static final int UPDATE_SIGNAL_ORIGIN_ADDRESS = 1001;
    public static final int UPDATE_SIGNAL_DESTINATION_LAT_LNG = 1002;
    public static final int UPDATE_SIGNAL_DESTINATION_ADDRESS = 1003;
    public static final int UPDATE_SIGNAL_OPTIONS = 1004;
    public static final int UPDATE_SIGNAL_SERVICE_TYPE = 1009;
    public static final int UPDATE_SIGNAL_PACKAGE_DELIVERY = 1010;
    public static final int UPDATE_SIGNAL_BOX_OPTIONS = 1011;
    public static final int UPDATE_SIGNAL_DRIVER_LOCATION_INFO = 1012;
    public static final int UPDATE_SIGNAL_VOUCHER = 1014;
    public static final int UPDATE_SIGNAL_REALLOTMENT = 1015;
    public static final int UPDATE_SIGNAL_PRE_RIDE_OPTIONS = 1016;
    public static final int UPDATE_SIGNAL_FINAL_RIDE_PRICE = 1017;
    public static final int UPDATE_SIGNAL_RIDE_CANCELLED = 1018;
    public static final int UPDATE_SIGNAL_NO_DRIVER_ACCEPTED_EVENT = 1019;
    public static final int UPDATE_SIGNAL_CHANGE_DESTINATION = 1020;

    /**
     * The private constructor below means this is the only instance the class can create.
     */
    public static final RideSignal INSTANCE = new RideSignal();

    // Do not create instance, it's singleton class
    private RideSignal() {}
}
