/*
 * Drives the in-ride change-destination screen. It places the map camera on a search result, the
 * ride's destination or the saved device location, lets the user pick a point by pin, favorite or
 * cached frequent point, and asks the backend for that point's price. Map events, ride update
 * signals, area-gateway results and pin addresses arrive through subscriptions made in
 * onUnitCreated, each handled by a consumer class that holds this interactor. The four map
 * observers are built once in onUnitCreated, registered on resume and unregistered on pause. The
 * presenter reads and writes public fields such as priceRequest and searchPending directly to
 * submit the priced change.
 */
package app.changedestination;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;
import app.map.AbstractMapModule;
import app.map.MapCommandsKt;
import app.deeplink.MapController2;
import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;
import app.core.passenger.data.SnappConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.SnappLocationDataManager;
import app.data.managers.TallanoRideDataManager;
import app.map.ride.AddressPinCallback;
import app.map.ride.AreaGatewayController;
import app.map.ride.SnapToRoadController;
import app.map.ride.TrafficMapController;
import app.passenger.search.repository.SearchResultRepository;
import app.utils.KeyValueStore;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import shared.json.AnalyticsEvent;
import shared.report.event.util.EventOutlines;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.FavoriteModel;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.ChangeDestinationPriceRequest;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Bound to its router and presenter through BaseInteractor; getPresenter and getRouter may return
 * null, so every use of them in this class is guarded.
 */
public class ChangeDestinationInteractor extends BaseInteractor<ChangeDestinationRouter, ChangeDestinationPresenter> {

    /**
     * Key that navigateToSearch passes to the search unit, and that applySearchResult and
     * isInitialLocationSet look for in the search result map.
     */
    public static final int ADDRESS_SEARCH_REQUEST_CODE = 1357;

    /**
     * The injected fields are filled by the data manager component inside onUnitCreated, so none
     * of them may be used before that call has passed its activity check.
     */
    @Inject
    public KeyValueStore sharedPreferencesManager;

    @Inject
    public SnappConfigDataManager tallanoConfigDataManager;

    @Inject
    public TallanoRideDataManager rideDataManager;

    @Inject
    public SnappLocationDataManager locationDataManager;

    @Inject
    public TallanoDataLayer tallanoDataLayer;

    @Inject
    public FavoritesDataManager favoritesDataManager;

    @Inject
    public SearchResultRepository searchModule;

    @Inject
    public MapController2 mapModuleWrapper;

    @Inject
    public AbstractMapModule mapModule;

    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Map observers stay null until onUnitCreated builds them with mapParentId; resume and pause
     * register and unregister them on mapModuleWrapper.
     */
    public AddressPinCallback addressObserver;
    public AreaGatewayController areaGatewayObserver;
    public SnapToRoadController rideObserver;
    public TrafficMapController favoriteObserver;

    /**
     * Id of the view that hosts the map; every map command and observer here targets this id.
     */
    public int mapParentId = R.id.view_change_destination_map_parent;

    /**
     * Cleared in onUnitPause. While it is false, onUnitResume skips re-centering and
     * applySearchResult stores the result without moving the camera.
     */
    public boolean mapAttached;

    /**
     * Set when a favorite is picked and cleared when a search result is applied; the presenter
     * reads it to send an extra analytics event on submit.
     */
    public boolean favoriteSelectedFlag = false;
    /**
     * While true, the delayed zoomRunnable does not show the submit layout.
     */
    public boolean locationHandling = false;

    /**
     * Created lazily and reused, so onDestroy can remove exactly the callbacks that were posted.
     */
    public Runnable centerRunnable;
    public Runnable zoomRunnable;
    /**
     * A no-argument Handler posts to the looper of the thread that creates the interactor.
     */
    public Handler handler = new Handler();

    /**
     * Set when an applied search result is a favorite or frequent point; in that case no
     * area-gateway update is requested.
     */
    public boolean hasFrequentPoint = false;

    /**
     * This flag shows if there is another search request for changing destination
     */
    public boolean searchPending;
    /**
     * Picking a favorite clears selectedGeocode and applying a search result clears
     * selectedFavorite, so the selection paths here keep at most one of them set.
     */
    public FavoriteModel selectedFavorite;
    public GeocodeMasterModel selectedGeocode;
    /**
     * The point that requestChangeDestinationPrice prices; it is set from the map center on pin
     * submit or from a chosen frequent point.
     */
    public LatLng destinationLatLng;

    /**
     * Built anew on each price request; the presenter submits this same object after the user
     * confirms the price.
     */
    public ChangeDestinationPriceRequest priceRequest;
    public AreaGateway areaGateway;
    public Disposable disposable;
    /** The map's center as its last camera event told (MapMovedConsumer). */
    public LatLng mapCenter;
    public GeocodeMasterModel pendingGeocode;
    public FavoriteModel pendingFavorite;
    public boolean frequentPointsVisible = true;
    public boolean skipNextAddressUpdate;
    public boolean userLocationIndicatorShown;
    /**
     * Becomes true once moveToInitialLocation has run and is not reset in this class.
     */
    public boolean initialLocationSet;

    /**
     * Returns the ride information's final price, or 0 when the ride manager has no ride
     * information.
     */
    public final double getCurrentPrice() {
        return rideDataManager.getRideInformation() != null ?
            rideDataManager.getRideInformation().getFinalPrice() : 0;
    }

    /**
     * Moves the camera to the ride destination at zoom 13, or to the saved device location when
     * the ride has no destination; the saved location must then be present. It then shows the
     * favorite container after 1.5 s and the submit layout after 1.6 s. Each toggle picks an
     * animated or a plain display from the other panel's state, and the 100 ms gap makes the
     * favorite-container toggle run first.
     */
    public final void centerMapOnDestination() {
        LatLng destinationLatLng = rideDataManager.getDestinationLatLng();
        Location myLocation = locationDataManager.getSavedLocation();
        if (destinationLatLng == null) {
            destinationLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        }
        MapCommandsKt.changeCenterWithZoom(mapModule, mapParentId, destinationLatLng.latitude,
            destinationLatLng.longitude, 13.0f, -1);

        if (centerRunnable == null) {
            centerRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getPresenter() != null) {
                        getPresenter().toggleFavoriteContainer();
                    }

                }
            };
        }
        handler.postDelayed(centerRunnable, 1500);

        if (zoomRunnable == null) {
            zoomRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getPresenter() != null && locationHandling == false) {
                        getPresenter().toggleSubmitLayout();
                    }
                }
            };
        }
        handler.postDelayed(zoomRunnable, 1600);
    }

    /**
     * @return {@code true} if a search result was applied, otherwise {@code false} is returned.
     */
    public final boolean applySearchResult() {
        // remove() takes the result out of the map, so a later resume cannot apply it twice. A
        // new entry replaces a geocode that is already selected.
        HashMap<Integer, GeocodeMasterModel> geocode = searchModule.getSearchResult().getValue();
        if (geocode != null && geocode.containsKey(ADDRESS_SEARCH_REQUEST_CODE)) {
            selectedGeocode = geocode.remove(ADDRESS_SEARCH_REQUEST_CODE);
        }
        // A geocode kept from an earlier call is applied again even when no new entry arrived, so
        // this returns true whenever selectedGeocode is non-null.
        if (selectedGeocode != null) {
            // Marks the destination as coming from search, so a back press reopens search instead
            // of closing.
            searchPending = true;
            selectedFavorite = null;
            favoriteSelectedFlag = false;

            if (mapAttached) {
                // Zoom 15.5 gives a closer view than the 13 used for the ride destination.
                MapCommandsKt.changeCenterWithZoom(mapModule, mapParentId,
                        selectedGeocode.getLatLng().getLatitude(), selectedGeocode.getLatLng().getLongitude(),
                    15.5f, -1);
                selectedGeocode.getId();
                // Favorites and frequent points skip the area-gateway lookup; any other place asks
                // the gateway observer for an update.
                if (selectedGeocode.isFavorite() || selectedGeocode.isFrequent()) {
                    hasFrequentPoint = true;
                } else {
                    areaGatewayObserver.updateAreaGateway(true);
                }
                if (getPresenter() != null) {
                    getPresenter().toggleSubmitLayout();

                    // The address bar shows the favorite's name for favorites and the street
                    // address otherwise; a null or empty address leaves the bar unchanged.
                    if (selectedGeocode != null && selectedGeocode.getAddress() != null && !selectedGeocode.getAddress().isEmpty()) {
                        if (selectedGeocode.isFavorite()) {
                            getPresenter().setAddress(selectedGeocode.getName(), true);
                        } else {
                            getPresenter().setAddress(selectedGeocode.getAddress(), false);
                        }

                    }
                }

            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onApplicationRootBackPressed() {
        // A back press after a search reopens the search unit and clears the flag, so a second
        // back press closes the screen.
        if (searchPending) {
            searchPending = false;
            navigateToSearch();
        } else {
            handleClose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnables keeps them from calling the presenter after destroy; the
        // area-gateway observer is disposed in the same block.
        if (handler != null) {
            if (centerRunnable != null) {
                handler.removeCallbacks(centerRunnable);
            }
            if (zoomRunnable != null) {
                handler.removeCallbacks(zoomRunnable);
            }
            if (areaGatewayObserver != null) {
                areaGatewayObserver.dispose();
            }
            handler = null;
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();

        //To handle Activity not attached to unit
        if (getActivity() == null) {
            return;
        }
        // Injection comes after the activity check, so on the early return every injected field
        // stays null.
        BaseApplication.get().getDataManagerComponent().inject(this);

        // The observers take mapModule and the injected managers, so they can only be built after
        // injection.
        addressObserver = new AddressPinCallback(mapParentId);
        areaGatewayObserver = new AreaGatewayController(mapParentId, mapModule);
        rideObserver = new SnapToRoadController(mapParentId, rideDataManager, sharedPreferencesManager, mapModule);
        favoriteObserver = new TrafficMapController(mapParentId, sharedPreferencesManager, mapModule);

        // Navigation goes through the over-the-map navigation controller when the controller
        // provides one.
        if (getController() != null && getRouter() != null) {
            NavController navController = getController().getOvertheMapNavigationController();
            if (navController != null) {
                getRouter().setNavigationController(navController);
            }
        }

        if (tallanoConfigDataManager.getMapType() == 2) {
            if (getPresenter() != null) {
                getPresenter().setMapState(true, getCurrentPrice(), !rideDataManager.getTemporaryOptions().isEmpty());
            }
        } else {
            if (getPresenter() != null) {
                getPresenter().setMapState(false, getCurrentPrice(), !rideDataManager.getTemporaryOptions().isEmpty());
            }
        }

        // Map events reach MapMovedConsumer only after passing IdMatchPredicate; every
        // subscription here is collected with addDisposable.
        addDisposable(mapModule.getEventsObservable()
            .filter(new IdMatchPredicate(this))
            .subscribe(new MapMovedConsumer(this)));

        addDisposable(rideDataManager.getUpdateSignalObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer signal) throws Exception {
                // Signal 1020 with a non-zero change-destination status dismisses the
                // inform-driver, pending and new-price dialogs and closes the screen; any other
                // signal is ignored.
                if (signal != null && signal == 1020) {
                    if (rideDataManager.getChangeDestinationStatus() != 0) {

                        if (getPresenter() != null) {
                            ChangeDestinationPresenter presenter = getPresenter();
                            if (presenter.getView() != null) {
                                presenter.getView().dismissInformDriverDialog();
                                presenter.getView().dismissPendingDialog();
                                presenter.getView().dismissNewPriceDialog();
                            }
                        }

                        handleClose();
                    }
                }
            }
        }));

        addDisposable(areaGatewayObserver.getAreaGatewayListener().subscribe(new AreaGatewayConsumer(this)));
        addDisposable(addressObserver.getAddressObserver().subscribe(new SearchTextConsumer(this)));

        // The cached frequent points are shown at once; the presenter sets hasFrequentPoints only
        // for a non-empty list.
        if (getPresenter() != null && favoritesDataManager != null) {

            List<FrequentPointModel> cachedFrequentPoints = favoritesDataManager.getCachedFrequentPoints();

            getPresenter().showFrequentPoints(cachedFrequentPoints);
        }

        locationDataManager.refreshLocation(true);
    }

    @Override
    public void onUnitPause() {
        super.onUnitPause();
        // Mirrors onUnitResume: the location indicator is hidden, mapAttached is cleared and all
        // four observers are unregistered, so map events stop reaching them while paused.
        MapCommandsKt.hideUserLocationIndicator(mapModule, mapParentId);
        mapAttached = false;
        mapModuleWrapper.unregisterMapObserver(addressObserver);
        mapModuleWrapper.unregisterMapObserver(areaGatewayObserver);
        mapModuleWrapper.unregisterMapObserver(rideObserver);
        mapModuleWrapper.unregisterMapObserver(favoriteObserver);
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();

        MapCommandsKt.showUserLocationIndicator(mapModule, mapParentId);
        mapModuleWrapper.registerMapObserver(addressObserver);
        mapModuleWrapper.registerMapObserver(areaGatewayObserver);
        mapModuleWrapper.registerMapObserver(rideObserver);
        mapModuleWrapper.registerMapObserver(favoriteObserver);


        // With the map attached, a waiting or earlier-selected search result takes priority;
        // otherwise the camera returns to the ride destination and the gateway is refreshed.
        // Because && short-circuits, applySearchResult does not run while mapAttached is false.
        if (mapAttached && !applySearchResult()) {
            // Center map location to destination location
            centerMapOnDestination();

            areaGatewayObserver.updateAreaGateway();
        }
    }

    /** False also while a search result waits: it came back while the map was away, and is placed like the first place. */
    public boolean isInitialLocationSet() {
        HashMap<Integer, GeocodeMasterModel> results = searchModule.getSearchResult().getValue();
        // For example, initialLocationSet true plus an ADDRESS_SEARCH_REQUEST_CODE entry in the
        // map gives false, so the caller places the camera again.
        return initialLocationSet && (results == null || !results.containsKey(ADDRESS_SEARCH_REQUEST_CODE));
    }

    /** The first camera place once the map is ready: a search result, else the ride's destination. */
    public void moveToInitialLocation() {
        // The flag is set before applying, so isInitialLocationSet turns true as soon as
        // applySearchResult has removed the search entry.
        initialLocationSet = true;
        if (!applySearchResult()) {
            centerMapOnDestination();
            areaGatewayObserver.updateAreaGateway();
        }
    }

    /** The pin is set where the map's center stands: that point is priced as the new destination. */
    public void onPinSubmitted() {
        // Without a map center from a camera event, the previous destinationLatLng is priced
        // again; if there is none, nothing is requested.
        if (mapCenter != null) {
            destinationLatLng = mapCenter;
        }
        requestChangeDestinationPrice();
    }

    public void navigateToSearch() {
        if (getRouter() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Key Search Request Code", ADDRESS_SEARCH_REQUEST_CODE);
            bundle.putInt("Key Is Pushed For", 2);
            getRouter().routeToSearchUnit(bundle);
        }
    }

    /**
     * searchPending is cleared only when a router exists to navigate up.
     */
    public void handleClose() {
        if (getRouter() != null) {
            searchPending = false;
            getRouter().navigateUp();
        }
    }

    public void navigateToAddAlriVio() {
        if (getRouter() != null) {
            getRouter().routeToAddAlriVio();
        }
    }

    public void requestChangeDestinationPrice() {
        // With no destination, neither the request nor the analytics event is sent.
        if (destinationLatLng == null) {
            return;
        }

        // A fresh request replaces priceRequest on each call, so a later confirm submits the most
        // recently priced point.
        priceRequest = new ChangeDestinationPriceRequest();

        priceRequest.setDestinationLat(destinationLatLng.latitude);
        priceRequest.setDestinationLng(destinationLatLng.longitude);

        AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder()
                .addKeyValue("ChangeDestination", "PriceCheckNumber")
                .build();

        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", analyticsEvent);

        // The price reply goes to PriceResponseConsumer and failures go to SubmitErrorConsumer; in
        // the presenter, onSubmitError leads to showPriceError, which closes the price dialog.
        addDisposable(tallanoDataLayer.getChangeDestinationPrice(rideDataManager.getRideId(), priceRequest).subscribe(
                new PriceResponseConsumer(this),
                new SubmitErrorConsumer(this)));
    }

    /**
     * Pricing starts before the camera moves. A null point, as returned by getCachedFrequentPoint
     * on a list that is too short, does nothing.
     */
    public final void selectFrequentPoint(FrequentPointModel frequentPoint) {
        if (frequentPoint != null) {
            destinationLatLng = new LatLng(frequentPoint.getLat(), frequentPoint.getLng());
            requestChangeDestinationPrice();
            MapCommandsKt.moveAnimatedWithZoom(mapModule, mapParentId, destinationLatLng.latitude, destinationLatLng.longitude, 15.5f, -1);
        }
    }

    /**
     * Returns null when the manager or its list is missing, or when position is past the end. With
     * two cached points, position 1 gives the second point and position 2 gives null.
     */
    public final FrequentPointModel getCachedFrequentPoint(int position) {
        if (favoritesDataManager != null && favoritesDataManager.getCachedFrequentPoints() != null && favoritesDataManager.getCachedFrequentPoints().size() > position) {
            FrequentPointModel frequentPoint = favoritesDataManager.getCachedFrequentPoints().get(position);
            return frequentPoint;
        } else {
            return null;
        }
    }

    public void selectChangeDestinationWithFirstFrequentPointItem() {
        selectFrequentPoint(getCachedFrequentPoint(0));
    }

    public void selectChangeDestinationWithSecondFrequentPointItem() {
        selectFrequentPoint(getCachedFrequentPoint(1));
    }

    /**
     * Only a favorite with a formatted address is taken. It replaces any selected geocode and
     * moves the camera with animation at zoom 15.5; no price is requested here.
     */
    public void favoriteSelected(FavoriteModel model) {
        if (model != null && model.getFormattedAddress() != null) {
            AnalyticsEvent analyticsEvent = EventOutlines.buildSingleKeyValue("ChangeDestination", "setPinFavorite");
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", analyticsEvent);
            selectedFavorite = model;
            favoriteSelectedFlag = true;
            selectedGeocode = null;
            MapCommandsKt.moveAnimatedWithZoom(mapModule, mapParentId, model.getFormattedAddress().lat, model.getFormattedAddress().lng, 15.5f, -1.0f);
        }
    }
}
