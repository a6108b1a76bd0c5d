package cab.tallano.mapmodule.mapbox;

import app.galdeto.passenger.R;

/** The layouts of the Mapbox engine's views. */
final class MapLayoutIds {
    static final int view_map_box = R.layout.view_map_box;

    private MapLayoutIds() {
    }
}
