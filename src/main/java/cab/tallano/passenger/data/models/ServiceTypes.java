/*
 * Public integer codes naming service types; the values start at 1 and skip 4.
 */
package cab.tallano.passenger.data.models;

public class ServiceTypes {
    public static final int BALY_CLASSIC = 1;
    public static final int BALY_YELLOW = 2;
    public static final int BALY_ECONOMY = 3;
    public static final int BALY_BOX = 5;
    public static final int BALY_FOOD = 6;
    public static final int BALY_BIKE = 7;
}
