package res;

import app.galdeto.passenger.R;

/**
 * Resource ids of the drawable type, under the names the pin view uses.
 */
public final class Drawables {
    public static final int ic_origin = R.drawable.ic_origin;

    private Drawables() {
    }
}
