/*
 * Ride stages with their numeric codes: accepted 2, arrived 3, boarded 4.
 */
package app.chat.ui;

public enum RideStatus {
    ACCEPTED(2),
    ARRIVED(3),
    BOARDED(4);
    
    public final int value;

    RideStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
