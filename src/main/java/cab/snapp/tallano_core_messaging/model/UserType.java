/*
 * Two user roles, each tagged with a fixed integer code read through getValue: passenger 1, driver
 * 2.
 */
package cab.snapp.tallano_core_messaging.model;

public enum UserType {
    PASSENGER(1),
    DRIVER(2);
    
    public final int value;

    private UserType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
