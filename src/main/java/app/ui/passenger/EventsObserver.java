package app.ui.passenger;

import app.galdeto.passenger.R;

/**
 * Styleables under the names this package's widgets read them by; the values are the app's
 * generated R arrays.
 */
public final class EventsObserver {
    public static final int[] RideUpdateMessage = R.styleable.RideUpdateMessage;

    private EventsObserver() {
    }
}
