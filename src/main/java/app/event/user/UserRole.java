/*
 * Two user roles with numeric codes: passenger 1, driver 2.
 */
package app.event.user;

public enum UserRole {
    PASSENGER(1),
    DRIVER(2);

    public final int value;

    private UserRole(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
