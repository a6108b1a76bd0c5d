package cab.tallano.passenger.data.cab.ride.model;

/**
 * integer constants for ride service types.
 */
public final class RideServiceType {

    // Declare service types as a constant.
    public static final int TALLANO_ECO = 1;
    public static final int TALLANO_PLUS = 2;
    public static final int TALLANO_WOMEN = 3;
    /**
     * Numbering skips 4 and 6, so these values are not a dense range and cannot index an array
     * directly.
     */
    public static final int TALLANO_BOX = 5;
    public static final int TALLANO_BIKE = 7;

    public static final RideServiceType INSTANCE = new RideServiceType();

    // Do not create instance, it's singleton class
    private RideServiceType() {
    }
}
