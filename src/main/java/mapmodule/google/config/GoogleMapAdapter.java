/*
 * Plugs Google Maps into the module's MapHost contract by supplying the layout to inflate, the map
 * configuration and the camera-move reason mapper. The configuration is a GoogleMapOption passed
 * in at construction and returned unchanged from mapOptions.
 */
package mapmodule.google.config;

import app.galdeto.passenger.R;
import app.map.MapHost;
import app.map.camera.MoveReasonProvider;
import app.map.config.TrafficMapConfig;

/**
 * The Google map adapter.
 */
public final class GoogleMapAdapter implements MapHost {
    public final GoogleMapOption options;
    /**
     * One mapper is created per adapter, and moveActualReasonWrapper returns that same instance on
     * every call.
     */
    public final CameraMoveReasonMapper moveReasonMapper = new CameraMoveReasonMapper();

    /**
     * Instantiates a new Google map adapter.
     *
     * @param options the options
     */
    public GoogleMapAdapter(final GoogleMapOption options) {
        this.options = options;
    }

    @Override public void init() {
        MapHost.MapHostDefaults.init(this);
    }

    @Override public int mapLayoutResID() {
        return R.layout.view_map_google;
    }

    @Override public TrafficMapConfig mapOptions() {
        // Returned as its TrafficMapConfig supertype, so callers that need the style resource must
        // cast back to GoogleMapOption.
        return options;
    }

    @Override public MoveReasonProvider moveActualReasonWrapper() {
        return moveReasonMapper;
    }
}
