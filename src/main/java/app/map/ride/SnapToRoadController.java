/*
 * Watches pin responses for one map and reports an analytics event when a snap-to-road answer
 * comes back too late outside an area gateway. The ride data manager's current state decides
 * whether that event is tagged as an origin or a destination step. The controller also keeps a
 * list of snap listeners with no duplicates, which dispose empties.
 */
package app.map.ride;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import app.data.managers.TallanoRideDataManager;
import app.deeplink.MapController2;
import app.deeplink.ReportManagerHelper;
import app.map.AbstractMapModule;
import app.utils.KeyValueStore;
import shared.report.event.util.EventOutlines;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnapToRoadController extends MapCallbackBase {

    public static final float MINIMUM_ZOOM_LEVEL_TO_SNAP_THE_PIN_TO_THE_ROAD = 14.0f;
    public static final float MAXIMUM_ZOOM_LEVEL_TO_SNAP_THE_PIN_TO_THE_ROAD = 18.0f;
    /**
     * Milliseconds allowed between the pin request and its response. The check is a strict
     * greater-than, so a response at exactly 1500 ms still counts as on time.
     */
    public static final long SNAP_TO_ROAD_TIMEOUT = 1500;
    public static final Companion Companion = new Companion(null);
    /**
     * Registered listeners. addSnapToRoadListener keeps duplicates out and dispose empties the
     * list.
     */
    public final ArrayList<SnapToRoadListener> snapToRoadListeners;
    public final AbstractMapModule mapModule;
    public final TallanoRideDataManager rideDataManager;

    public SnapToRoadController(int mapId, TallanoRideDataManager rideDataManager, KeyValueStore sharedPreferencesManager, AbstractMapModule mapModule) {
        super(mapId);
        Intrinsics.checkNotNullParameter(rideDataManager, "rideDataManager");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        Intrinsics.checkNotNullParameter(mapModule, "mapModule");
        this.rideDataManager = rideDataManager;
        this.mapModule = mapModule;
        this.snapToRoadListeners = new ArrayList<>();
    }

    @Override
    public void onNewPinResponse(PinResponse response, float zoomLevel, long requestTime, int mapId) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Outside an area gateway, a pin response arriving after the timeout counts as a cancelled snap
        if (!MapController2.isAreaGatewayAvailable(response) && System.currentTimeMillis() - requestTime > SNAP_TO_ROAD_TIMEOUT) {
            // State 1 tags the event as setDestination and any other state as setOrigin. For
            // example, a response arriving 2000 ms after its request while the state is 0 reports
            // setOrigin with the value snapToRoadCancelling under Pre-ride.
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", EventOutlines.buildSingleKeyValue(rideDataManager.getCurrentState() == 1 ? "setDestination" : "setOrigin", "snapToRoadCancelling"));
        }
    }

    public final void addSnapToRoadListener(SnapToRoadListener snapToRoadListener) {
        Intrinsics.checkNotNullParameter(snapToRoadListener, "listener");
        // contains compares with equals, so registering the same listener twice leaves a single
        // entry.
        if (!this.snapToRoadListeners.contains(snapToRoadListener)) {
            this.snapToRoadListeners.add(snapToRoadListener);
        }
    }

    @Override
    public void dispose() {
        // Drops every registered listener, so the controller keeps no references to them after
        // disposal.
        this.snapToRoadListeners.clear();
    }

    public interface SnapToRoadListener {
        void onSnapToRoad();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
