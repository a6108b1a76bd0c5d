/* Our stand-in for the maps SDK's initializer (play-services-maps is not served): nothing to load. */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns the SDK's success code. */
    public static int initialize(Context context) {
        return 0;
    }
}
