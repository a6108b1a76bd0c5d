package res;

import app.galdeto.passenger.R;

/**
 * Resource ids of the attr type, under the names the pin view uses; the values are the app's
 * generated R ids.
 */
public final class Attr {
    public static final int pinAnimationViewStyle = R.attr.pinAnimationViewStyle;

    private Attr() {
    }
}
