/*
 * Extends the shared traffic map configuration with a Google map style resource id that is fixed
 * at construction.
 */
package mapmodule.google.config;

import app.map.config.TrafficMapConfig;

public final class GoogleMapOption extends TrafficMapConfig {
    /**
     * An Android resource id, stored as given and never checked.
     */
    public final int mapStyleResource;

    public GoogleMapOption(final int mapStyleResource) {
        super();
        this.mapStyleResource = mapStyleResource;
    }

    public final int getMapStyleResource() {
        return mapStyleResource;
    }
}
