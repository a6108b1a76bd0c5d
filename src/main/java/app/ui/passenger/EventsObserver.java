package app.ui.passenger;

import app.galdeto.passenger.R;

/** Attribute sets of the ride footer's views: the ride update message's secondary style. */
public final class EventsObserver {
    public static final int[] RideUpdateMessage = R.styleable.RideUpdateMessage;

    private EventsObserver() {
    }
}
