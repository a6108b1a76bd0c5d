/*
 * Ties a map module to ride state and location data. init subscribes a MapEventConsumer to the
 * map's events. Registered map callbacks are kept in order, and the newest one decides the current
 * map id. Padding and zoom follow integer state codes, and the camera moves to given locations.
 * addressUpdater fetches a pin response, including the formatted address, for the stored latitude
 * and longitude. dispose releases the event subscription that only init creates, so init must run
 * first.
 */
package app.deeplink;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import app.galdeto.passenger.R;

import app.data.managers.TallanoLocationDataManager;
import app.data.managers.TallanoRideDataManager;
import app.map.AbstractMapModule;
import app.map.MapCommandsKt;
import app.map.ride.MapCallbackBase;
import mapmodule.google.config.GoogleMapAdapter;
import app.ui.animation.LocationPermissionHelper;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.PinRequest;
import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MapController2 {
    /**
     * Zero, the field default, means no zoom chosen yet; setCurrentLocation then falls back to
     * DEFAULT_ZOOM_LEVEL, and state 7 sets it back to 15.5.
     */
    public float zoomLevel;

    /**
     * A new random UUID is made each time the class is loaded, so the private channel id looked up
     * from it differs between process runs.
     */
    public static final String MAP_INTERACTIONS_CHANNEL_KEY = UUID.randomUUID().toString();
    public static final String FIRST_TIME_MAP_INTERACTION = "FIRST_TIME_MAP_INTERACTION";
    public static final String INTERACTION_CENTER_CHANGED_ON_IDLE = "INTERACTION_CENTER_CHANGED_ON_IDLE";
    public static final String INTERACTION_MOVING_BY_USER_ON_IDLE = "INTERACTION_MOVING_BY_USER_ON_IDLE";
    public static final float DESTINATION_ZOOM_LEVEL = 13;

    public static final float DEFAULT_ZOOM_LEVEL = 15.5f;
    public static final float SEARCH_RESULT_ZOOM_LEVEL = 15.5f;

    public final Handler handler = new Handler();

    public final TallanoRideDataManager mapState;
    public final TallanoLocationDataManager mapSettings;
    public final TallanoDataLayer dataLayer;
    public final KeyValueStore preferences;
    public final Context context;
    public final AbstractMapModule mapView;

    public Boolean firstTimeInteraction;

    public double latitude;
    public double longitude;
    public String lastFormattedAddress;

    public long lastUpdateTime = 0;
    /**
     * Reads the latitude and longitude fields when it runs, not when it is created, so callers
     * must store the target coordinates before it executes.
     */
    public final Runnable addressUpdater = new Runnable() {
        @Override
        public void run() {
            // Vehicles are requested only when the newest observer is the main map and the ride
            // state is 0; otherwise the pin request asks for the address alone.
            final var isMainStateWithNoIncompleteRide = getCurrentMapId() == R.id.view_main_map && mapState.getCurrentState() == 0;
            // Disposing the previous request first stops an older, slower response from reaching
            // MapPinResponseConsumer after a newer one was started.
            disposeAddressSubscription();
            formattedAddressSubscription = getFormattedAddress(latitude, longitude, isMainStateWithNoIncompleteRide,
                    new MapPinResponseConsumer(MapController2.this), MapErrorConsumer.INSTANCE);
        }
    };

    public Disposable eventsSubscription;
    public Disposable formattedAddressSubscription;

    public boolean pendingCenter;
    public boolean isUserInteracting;

    public final String channelId;

    public MapController2(final Context context,
                          final TallanoRideDataManager mapState,
                          final TallanoLocationDataManager mapSettings,
                          final TallanoDataLayer dataLayer,
                          final KeyValueStore preferences,
                          final AbstractMapModule map) {
        this.context = context;
        this.mapState = mapState;
        this.mapSettings = mapSettings;
        this.dataLayer = dataLayer;
        this.preferences = preferences;
        this.channelId = PrivateChannel.getInstance().getPrivateChannelId(MAP_INTERACTIONS_CHANNEL_KEY);
        // Read once at construction; later changes to the stored preference are not seen by this
        // instance.
        firstTimeInteraction = (Boolean) this.preferences.get(FIRST_TIME_MAP_INTERACTION);
        this.mapView = map;
    }

    public final List<MapCallbackBase> mapObservers = new ArrayList<>();

    /**
     * Checks whether or not current pin response contains area gateway and area gateway has gates to pick from.
     * @param pinResponse Response pin to check.
     * @return true if there are gates, false otherwise.
     */
    public static boolean isAreaGatewayAvailable(@NonNull final PinResponse pinResponse) {
        return pinResponse.getAreaGateway() != null
                && pinResponse.getAreaGateway().getGates() != null
                && !pinResponse.getAreaGateway().getGates().isEmpty();
    }

    public final void disposeAddressSubscription() {
        if (formattedAddressSubscription != null) {
            formattedAddressSubscription.dispose();
            formattedAddressSubscription = null;
        }
    }

    /**
     * With observers registered as [A, B], B's map id is returned; with none registered the result
     * is 0, which matches no map id.
     */
    public final int getCurrentMapId() {
        if (mapObservers != null && !mapObservers.isEmpty()) {
            final var lastMapObserver = mapObservers.get(mapObservers.size() - 1);
            return lastMapObserver.getMapId();
        }

        return 0;
    }

    public final int getDimensionPixels(@DimenRes final int id) {
        return (int) context.getResources().getDimension(id);
    }

    /**
     * State codes 0, 1 and 7 share the pre-request padding, and 2 uses the after-price padding.
     * Codes 3 to 6 use in-ride padding, and any other code leaves padding as it was. Non-Google
     * maps are skipped entirely.
     */
    public final void applyMapPadding(int lastState) {
        if (!(mapView.getMap() instanceof GoogleMapAdapter)) {
            // Logo padding is only applied to the Google map
            return;
        }

        switch (lastState) {
            case 0:
            case 1:
            case 7:
                // The same before-request-footer dimension is passed for both of the first two
                // padding slots, unlike the other cases, which use separate bottom and top
                // dimensions.
                MapCommandsKt.setMapPadding(mapView, R.id.view_main_map,
                        getDimensionPixels(R.dimen.google_map_logo_bottom_padding_before_request_footer),
                        getDimensionPixels(R.dimen.google_map_logo_bottom_padding_before_request_footer),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding));
                break;
            case 2:
                MapCommandsKt.setMapPadding(mapView, R.id.view_main_map,
                        getDimensionPixels(R.dimen.google_map_logo_bottom_padding_after_price_response),
                        getDimensionPixels(R.dimen.google_map_logo_top_padding_after_price),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                MapCommandsKt.setMapPadding(mapView, R.id.view_main_map,
                        getDimensionPixels(R.dimen.google_map_logo_bottom_padding_in_ride),
                        getDimensionPixels(R.dimen.google_map_logo_top_padding_in_ride),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding),
                        getDimensionPixels(R.dimen.google_map_logo_side_padding));
                break;
        }
    }

    /**
     * Cancels the pending address request, then disposes and drops every observer. The event
     * subscription goes last; it is null unless init has already run.
     */
    public void dispose() {
        disposeAddressSubscription();

        for (MapCallbackBase observer : mapObservers) {
            observer.dispose();
        }
        mapObservers.clear();

        eventsSubscription.dispose();
    }

    /**
     * needed is true if any observer asks for a pin. mainMap stays true only if every observer is
     * on the main map, and with no observers it is true while needed stays false. For example,
     * while the user interacts with one main-map observer and one other-map observer, the result
     * is true whatever their flags say.
     */
    public final boolean isPinRequestNeeded() {
        boolean needed = false;
        boolean mainMap = true;

        for (MapCallbackBase observer : mapObservers) {
            needed |= observer.shouldSendPinRequest();
            mainMap &= observer.getMapId() == R.id.view_main_map;
        }

        // While the user interacts, a pin is needed outside the main map or while selecting origin/destination
        if (isUserInteracting && !mainMap) {
            return true;
        }

        if (isUserInteracting && mainMap && mapState.isSelectingOriginOrDestination()) {
            return true;
        }

        return needed;
    }

    /**
     * The formatted address is always requested. The caller owns the returned Disposable and must
     * dispose it to stop delivery to the consumers.
     */
    public Disposable getFormattedAddress(double latitude, double longitude, boolean shouldReqVehicles,
                                 Consumer<PinResponse> consumer, Consumer<Throwable> errorConsumer) {
        final var request = new PinRequest(latitude, longitude);
        request.setFormattedAddress();
        if (shouldReqVehicles) {
            request.setVehicles();
            request.setServiceType(mapState.getServiceType());
        }

        return dataLayer.getPin(request).subscribe(consumer, errorConsumer);
    }

    /**
     * Moves to the location at search-result zoom. The user-location indicator is shown only when
     * location permission is granted, and a null location does nothing.
     */
    public void handleOnLocationClicked(final Location location) {
        if (location != null) {
            MapCommandsKt.moveAnimatedWithZoom(mapView, R.id.view_main_map, location.getLatitude(), location.getLongitude(), SEARCH_RESULT_ZOOM_LEVEL, -1);
            if (LocationPermissionHelper.isLocationPermissionGranted(context)) {
                showUserLocationIndicator();
            }
        }
    }

    public void hideUserLocationIndicator() {
        MapCommandsKt.hideUserLocationIndicator(mapView, R.id.view_main_map);
    }

    public void init() {
        eventsSubscription = mapView.getEventsObservable().subscribe(new MapEventConsumer(this));
    }

    /**
     * Returns false only when a center is pending and the ride state is selecting an origin or
     * destination; in every other combination the camera may be moved.
     */
    public boolean needToMoveCenter() {
        return !pendingCenter || !mapState.isSelectingOriginOrDestination();
    }

    /**
     * Appends without a duplicate check, so the observer just registered becomes the current map
     * for getCurrentMapId.
     */
    public void registerMapObserver(final MapCallbackBase observer) {
        mapObservers.add(observer);
    }

    public void setCurrentLocation(final Location location) {
        if (location != null) {
            if (needToMoveCenter()) {
                // With zoomLevel still 0 the camera uses 15.5. After a user-set 12 it stays at 12.
                MapCommandsKt.moveAnimatedWithZoom(mapView, R.id.view_main_map,
                        location.getLatitude(), location.getLongitude(), zoomLevel == 0 ? DEFAULT_ZOOM_LEVEL : zoomLevel, -1);
            }

            if (LocationPermissionHelper.isLocationPermissionGranted(context)) {
                showUserLocationIndicator();
            }
        }
    }

    /**
     * Padding is applied for every state, but only state 7 also resets the zoom used by later
     * setCurrentLocation calls.
     */
    public void setCurrentState(int state) {
        applyMapPadding(state);

        if (state == 7) {
            zoomLevel = DEFAULT_ZOOM_LEVEL;
        }
    }

    public void showUserLocationIndicator() {
        MapCommandsKt.showUserLocationIndicator(mapView, R.id.view_main_map);
    }

    /**
     * An observer that was never registered is neither disposed nor removed. remove drops only the
     * first equal entry if it was added twice.
     */
    public void unregisterMapObserver(final MapCallbackBase observer) {
        if (mapObservers.contains(observer)) {
            observer.dispose();
            mapObservers.remove(observer);
        }
    }
}
