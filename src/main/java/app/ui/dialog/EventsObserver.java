package app.ui.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the drawable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class EventsObserver {
    public static final int avd_anim = R.drawable.avd_anim;

    private EventsObserver() {
    }
}
