/*
 * Holds shared constants for the network layer: eleven distinct integer keys, numbered 1 to 11,
 * and one signal string.
 */
package cab.tallano.passenger.data_access_layer.network;

public final class NetworkModulesKt {
    public static final int BASE_KEY = 1;
    public static final int BILL_PAYMENT_KEY = 7;
    public static final int BLACKGATE_KEY = 9;
    public static final int CHARGE_KEY = 5;
    public static final int FREQUENT_LOCATION_KEY = 11;
    public static final int INTERNET_PACKAGE_KEY = 6;
    public static final int JAEGER_KEY = 10;
    public static final int LOCATION_KEY = 3;
    /**
     * The string's value equals its own name, so it reads the same whether compared or logged.
     */
    public static final String NETWORK_MODULES_SIGNAL_RESET = "NETWORK_MODULES_SIGNAL_RESET";
    public static final int OAUTH_KEY = 2;
    public static final int PRITATEC_KEY = 4;
    public static final int TALLANO_API_KEY = 8;
}
