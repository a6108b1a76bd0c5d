package core.base.shared;

import app.galdeto.passenger.R;

/**
 * Styleables under the names the shared widgets read them by; the values are the app's generated
 * R arrays.
 */
public final class Styleables {
    public static final int[] TallanoServiceTypePriceView = R.styleable.TallanoServiceTypePriceView;

    private Styleables() {
    }
}
