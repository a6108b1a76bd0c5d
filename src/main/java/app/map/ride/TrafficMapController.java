/*
 * Shows or hides the traffic layer on one map according to a stored passenger preference. A map
 * event of type 2012 triggers updateTrafficState, which reads the preference and then calls
 * showTraffic or hideTraffic. Both pass the map module and this controller's map id to the shared
 * map commands.
 */
package app.map.ride;

import app.map.AbstractMapModule;
import app.map.MapCommandsKt;
import app.map.command.MapEvent;
import app.utils.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficMapController extends MapCallbackBase {

    public final KeyValueStore sharedPreferencesManager;
    public final AbstractMapModule mapModule;

    public TrafficMapController(int mapId, KeyValueStore sharedPreferencesManager, AbstractMapModule mapModule) {
        super(mapId);
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        Intrinsics.checkNotNullParameter(mapModule, "mapModule");
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.mapModule = mapModule;
    }

    public final AbstractMapModule getMapModule() {
        return mapModule;
    }

    public final KeyValueStore getSharedPreferencesManager() {
        return sharedPreferencesManager;
    }

    @Override
    public void onNewMapEvent(MapEvent mapEvent) {
        Intrinsics.checkNotNullParameter(mapEvent, "mapEvent");
        // Other event types are ignored, so the layer changes only when type 2012 arrives or
        // updateTrafficState is called directly.
        if (mapEvent.getType() == 2012) {
            updateTrafficState();
        }
    }

    public final void updateTrafficState() {

        // Traffic is shown by default unless the stored setting is something other than "1"
        if (this.sharedPreferencesManager.get("passenger_traffic_map") == null
                || Intrinsics.areEqual(this.sharedPreferencesManager.get("passenger_traffic_map"), "1")) {
            showTraffic();
        } else {
            hideTraffic();
        }
    }

    public final void showTraffic() {

        // getMapId returns the id given to the base constructor, so the command targets only the
        // map this controller was built for.
        MapCommandsKt.showTraffic(mapModule, getMapId());
    }

    public final void hideTraffic() {

        MapCommandsKt.hideTraffic(mapModule, getMapId());
    }
}
