/*
 * Drives the pre-ride footer: it restores saved origin and destination addresses and gateways,
 * listens to ride, map, geocode and favorites streams, and decides what the footer shows for each
 * ride state. onUnitCreated injects dependencies, builds the gateway and address map observers and
 * subscribes to their streams. onUnitResume registers those observers with the map wrapper and
 * onUnitPause unregisters them. updateFooterForState maps the ride data manager's current state to
 * footer actions, using a Handler to post one state's delayed task and cancel the other's. Gateway
 * fields and gate indices are shared by the event handlers, onGateSelected and
 * updateLocationMetaData, which saves them for the next onUnitCreated to restore and clear.
 */
package app.footer.mainfooter.presenter;

import android.os.Bundle;
import android.os.Handler;

import androidx.navigation.NavController;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.LocationMetaData;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.tallano.cab.units.main.MainController;

import com.google.android.gms.maps.model.LatLng;

import shared.json.AnalyticsEvent;
import app.galdeto.passenger.R;
import app.map.AbstractMapModule;
import app.map.MapCommandsKt;
import app.map.ride.AddressPinCallback;
import app.map.ride.AreaGatewayController;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.MapController2;
import app.deeplink.CrashLogger;
import app.deeplink.ReportManagerHelper;
import app.injection.DataManagerHost;
import mainunit.MainInteractor;

import java.util.List;

import javax.inject.Inject;

/**
 * Fields are public so consumers such as RideOwnerConsumer and the members injector can read and
 * write them directly.
 */
public class PreRideInteractor extends BaseInteractor<MainFooterRouter, MainFooterPresenter> {
    /**
     * Emitted on the search channel by showSearchUnit.
     */
    public static final int STATE_HEADER_SEARCH_SELECTED = 1;

    /**
     * Codes for the main footer channel; of these, only the my-location code is emitted here, by
     * requestMyLocation.
     */
    public static final int MAIN_FOOTER_CHANNEL_SELECT_ORIGIN = 0x1;
    public static final int MAIN_FOOTER_CHANNEL_SELECT_DESTINATION = 0x2;
    public static final int MAIN_FOOTER_CHANNEL__MYLOCATION_SELECTED = 0x3;
    public static final int MAIN_FOOTER_CHANNEL_SELECT_DESTINATION_BY_PIN = 0x4;
    /**
     * Delay in milliseconds before the destination task runs when state 2 is entered with
     * driverAssignedPending set.
     */
    public static final int DELAY_MILLISECONDS_FOR_SWIPING_UP_AND_SHOWING_FREQUENT_POINT_CONTAINERS = 200;
    @Inject
    public RideDataManager rideDataManager;
    @Inject
    public ConfigDataManager configDataManager;
    @Inject
    public FavoritesDataManager favoritesDataManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;
    @Inject
    public MapController2 mapModuleWrapper;
    /**
     * Area gateway map observer.
     */
    public AreaGatewayController originGatewayObserver;
    /**
     * Address map observer.
     */
    public AddressPinCallback addressMapObserver;
    /**
     * Resolved in onUnitCreated from their channel keys and reused by the emit methods.
     */
    public String searchChannelId, mainFooterChannelId;
    /**
     * True after notifyIdleState and false after notifyOriginSelectedState, so the presenter can
     * tell whether origin selection followed idle.
     */
    public boolean isIdle = true;
    /**
     * Null until the first ride-owner value arrives; RideOwnerConsumer then tracks whether the
     * footer shows the ride-for-others layout.
     */
    public Boolean friendRideState = null;
    /**
     * Set on every resume; states 4 to 6 clear it after one navigation, and state 2 posts its
     * delayed task only while it is set.
     */
    public boolean driverAssignedPending;
    /**
     * Set when the initial frequent-point cache was empty and a fetch was started.
     */
    public boolean frequentPointsFetchPending = false;

    /**
     * Origin and destination gateways with the selected gate and its index; restored in
     * onUnitCreated, updated by onGateSelected and saved by updateLocationMetaData.
     */
    public AreaGateway originAreaGateway = null;
    public Gate originGate = null;
    public int originGateIndex;
    public AreaGateway destinationAreaGateway = null;
    public Gate destinationGate = null;
    public int destinationGateIndex;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the interactor, so
     * the delayed tasks run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The origin task is posted for state 1 and cancelled on states 0 and 2; the destination task
     * is posted for state 2 and cancelled on state 1.
     */
    public Runnable originDelayedTask = new FavoriteCheckRunnable(this);
    public Runnable destinationDelayedTask = new NavigateToServiceTypeRunnable(this);
    @Inject
    public AbstractMapModule mapModule;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity nothing below runs: no injection, no observers and no subscriptions.
        if (getActivity() == null) {
            return;
        }

        searchChannelId = PrivateChannel.getInstance().getPrivateChannelId(DataManagerHost.MAIN_FOOTER_CHANNEL_KEY);
        mainFooterChannelId = PrivateChannel.getInstance().getPrivateChannelId(MainInteractor.MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY);
        // Looked up with the same key as mainFooterChannelId and used for the geocode-result
        // subscription.
        String mapGeocodeChannelId = PrivateChannel.getInstance().getPrivateChannelId(MainInteractor.MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY);

        // Injection must come before the lines below, which read configDataManager, mapModule and
        // the other managers.
        BaseApplication.get().getDataManagerComponent().inject(PreRideInteractor.this);
        // Both observers target the main map view; they are registered with the map wrapper only
        // in onUnitResume.
        originGatewayObserver = new AreaGatewayController(R.id.view_main_map, mapModule);
        addressMapObserver = new AddressPinCallback(R.id.view_main_map);
        if (getPresenter() != null) {
            // map type 2 shows the Mapbox copyright
            if (configDataManager.getMapType() == 2) {
                getPresenter().onUpdateMapBoxCopyRightStatus(true);
            } else {
                getPresenter().onUpdateMapBoxCopyRightStatus(false);
            }

        }

        // The ride, geocode, address and gateway subscriptions need the presenter, controller and
        // parent main interactor all present; otherwise they are skipped while the two channel
        // subscriptions below still run.
        if (getPresenter() != null && getController() != null && getMainControllerInteractor() != null) {
            if (getRouter() != null) {
                getRouter().setNavigationController(getMainControllerInteractor().getFooterNavController());
            }

            addDisposable(rideDataManager.getUpdateSignalObservable().subscribe(new ConnectionStateConsumer(this)));
            // Errors on the ride-owner stream go to NoOpErrorConsumer and are dropped; the
            // update-signal subscription above passes no error handler.
            addDisposable(rideDataManager.getRideOwnerObservable().subscribe(new RideOwnerConsumer(this), NoOpErrorConsumer.INSTANCE));
            addDisposable(PrivateChannel.getInstance().subscribeToPrivateChannel(mapGeocodeChannelId, new GeocodeResultConsumer(this)));
            addDisposable(addressMapObserver.getAddressObserver().subscribe(new AddressUpdateConsumer(this)));
            addDisposable(originGatewayObserver.getAreaGatewayListener().subscribe(new AreaGatewayConsumer(this)));
            addDisposable(originGatewayObserver.getAreaGatewayTimeoutListener().subscribe(new GatewayCanceledConsumer(this)));

        }


        String mapInteractionChannelId = PrivateChannel.getInstance().getPrivateChannelId(MapController2.MAP_INTERACTIONS_CHANNEL_KEY);
        addDisposable(PrivateChannel.getInstance().subscribeToPrivateChannel(mapInteractionChannelId, new InteractionEventConsumer(this)));
        // requestMyLocation emits to this same channel id, so this interactor also receives its
        // own my-location code.
        addDisposable(PrivateChannel.getInstance().subscribeToPrivateChannel(mainFooterChannelId, new ResetOnStateFourConsumer(this)));
        if (getPresenter() != null && favoritesDataManager != null) {
            // showFrequentPoints(true) shows the cache on both steps and returns false when it is
            // null or empty; only then is a fetch-and-refresh started.
            if (!showFrequentPoints(true)) {
                frequentPointsFetchPending = true;
                addDisposable(favoritesDataManager.fetchAndRefreshData()
                        .subscribe(new FavoriteResponseConsumer(this), SilentErrorConsumer.INSTANCE));
            }


            // Subscribed whether or not the cache was empty, so later frequent-point changes keep
            // reaching AddressListConsumer.
            addDisposable(favoritesDataManager.observeFrequentPoints()
                    .subscribe(new AddressListConsumer(this), NoOpErrorConsumer2.INSTANCE));
        }


        if (getPresenter() != null && rideDataManager != null) {
            // Restores what updateLocationMetaData saved; each saved entry is cleared after use so
            // it is applied at most once.
            if (rideDataManager.getOriginMetaData() != null) {
                LocationMetaData originMetaData = rideDataManager.getOriginMetaData();
                if (originMetaData.getAddress() != null && !originMetaData.getAddress().isEmpty()) {
                    getPresenter().setAddress(originMetaData.getAddress(), originMetaData.isFavorite(), false);
                }
                if (originMetaData.getAreaGateway() != null && originMetaData.getAreaGateway().getGates() != null) {
                    originAreaGateway = originMetaData.getAreaGateway();
                    // The saved gate index must lie within the gate list, as List.get throws
                    // otherwise.
                    originGate = originMetaData.getAreaGateway().getGates().get(originMetaData.getGateIndex());
                    originGateIndex = originMetaData.getGateIndex();
                }
                rideDataManager.setOriginMetaData(null);
            }
            if (rideDataManager.getDestinationMetaData() != null) {
                LocationMetaData destinationMetaData = rideDataManager.getDestinationMetaData();
                if (destinationMetaData.getAddress() != null && !destinationMetaData.getAddress().isEmpty()) {
                    getPresenter().setAddress(destinationMetaData.getAddress(), destinationMetaData.isFavorite(), true);
                }
                if (destinationMetaData.getAreaGateway() != null && destinationMetaData.getAreaGateway().getGates() != null) {
                    destinationAreaGateway = destinationMetaData.getAreaGateway();
                    destinationGate = destinationMetaData.getAreaGateway().getGates().get(destinationMetaData.getGateIndex());
                    destinationGateIndex = destinationMetaData.getGateIndex();

                    // Unlike the origin branch, a restored destination gateway is also pushed to
                    // the presenter, the gate selector and the map, and a gatewayShow event is
                    // sent.
                    getPresenter().onStep2AreaGatewayAvailable(destinationAreaGateway);
                    sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayShow");
                    MainFooterPresenter presenter = getPresenter();
                    int gateIndex = destinationMetaData.getGateIndex();
                    // The view may be detached; then only the selector update is skipped.
                    if (presenter.getView() != null) {
                        presenter.getView().changeStep2GatewaySelectorValue(gateIndex);
                    }
                    originGatewayObserver.showAreaGateway(destinationAreaGateway);
                }

                rideDataManager.setDestinationMetaData(null);
            }
        }
    }

    @Override
    public void onUnitPause() {
        super.onUnitPause();
        // Undoes the registrations made in onUnitResume.
        mapModuleWrapper.unregisterMapObserver(originGatewayObserver);
        mapModuleWrapper.unregisterMapObserver(addressMapObserver);
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Re-armed on each resume so a ride already in states 4 to 6 navigates to the
        // driver-assigned footer once more.
        driverAssignedPending = true;
        mapModuleWrapper.registerMapObserver(originGatewayObserver);
        mapModuleWrapper.registerMapObserver(addressMapObserver);
        // Runs after registration so the footer and gateway reflect whatever state was reached
        // while paused.
        updateFooterForState();
        originGatewayObserver.updateAreaGateway();
    }

    public final boolean isOriginSelectionState() {
        // True only for state 1, the state in which updateFooterForState shows the origin address
        // and posts the origin task.
        return rideDataManager.getCurrentState() == 1;
    }

    public final boolean showFrequentPoints(boolean showRefreshedFrequentPoints) {
        // The cached list may be null; it is passed to the presenter as is.
        List<FrequentPointModel> frequentPointModels = favoritesDataManager.getCachedFrequentPoints();

        if (getPresenter() != null) {
            // Each step's flag is true when refreshed points are forced or the ride is on that
            // step: with false and state 0, step 1 gets true and step 2 gets false.
            boolean order = showRefreshedFrequentPoints || rideDataManager.getCurrentState() == 0;
            getPresenter().showFrequentPointOnStep1(frequentPointModels, order
            );

            boolean destination = showRefreshedFrequentPoints || rideDataManager.getCurrentState() == 1;
            getPresenter().showFrequentPointOnStep2(frequentPointModels, destination
            );
        }
        // True only for a non-empty cache, which onUnitCreated uses to decide whether to fetch.
        return frequentPointModels != null && frequentPointModels.size() > 0;
    }

    public void showSearchUnit() {
        PrivateChannel.getInstance().emitToPrivateChannel(searchChannelId, STATE_HEADER_SEARCH_SELECTED);
    }

    public void onGateSelected(Gate gate) {

        // State 0 updates the origin index and state 1 the destination index; indexOf gives -1 for
        // a gate not in the list, and other states change no index.
        if (rideDataManager.getCurrentState() == 0) {
            if (originAreaGateway != null && originAreaGateway.getGates() != null) {
                originGateIndex = originAreaGateway.getGates().indexOf(gate);
            }
        } else if (rideDataManager.getCurrentState() == 1) {
            if (destinationAreaGateway != null && destinationAreaGateway.getGates() != null) {
                destinationGateIndex = destinationAreaGateway.getGates().indexOf(gate);
            }

        }
        // The map moves to the gate in every state, even when no index was stored.
        originGatewayObserver.moveToGateAfterSelection(gate);
    }

    public void sendSwipeUpEventOnOrigin() {
        sendAppMetricsEvent("Pre-ride", "setOrigin", "openFrequent");

    }

    public void sendSwipeUpEventOnDestination() {
        sendAppMetricsEvent("Pre-ride", "setDestination", "openFrequent");
    }

    public void sendSwipeDownEventOnDestination() {
        sendAppMetricsEvent("Pre-ride", "setDestination", "closeFrequent");
    }

    public void sendSwipeDownEventOnOrigin() {
        sendAppMetricsEvent("Pre-ride", "setOrigin", "closeFrequent");
    }

    public void sendCloseEventByMapOnOrigin() {
        sendAppMetricsEvent("Pre-ride", "setOrigin", "mapClosesFrequent");
    }

    public void sendCloseEventByMapOnDestination() {
        sendAppMetricsEvent("Pre-ride", "setDestination", "mapClosesFrequent");
    }

    public void changeOrigin() {
        // The event is sent even when there is no router and the state is not advanced.
        sendAppMetricsEvent("Pre-ride", "setDestination", "changeOrigin");
        if (getRouter() != null) {
            rideDataManager.stateUp();
        }
    }

    public void hideUnitView() {
        if (getPresenter() != null) {
            getPresenter().hideFooterView();
        }
    }

    public void showUnitView() {
        if (getPresenter() != null) {
            getPresenter().showFooterView();
        }
    }

    public void requestMyLocation() {
        // The gateway is refreshed before the my-location code 3 is emitted on the main footer
        // channel.
        originGatewayObserver.updateAreaGateway();
        PrivateChannel.getInstance().emitToPrivateChannel(mainFooterChannelId, MAIN_FOOTER_CHANNEL__MYLOCATION_SELECTED);
    }

    public final FrequentPointModel getFrequentPointAt(int index) {
        // Returns null for a null cache or an index at or past its size; e.g. index 1 with a
        // one-item cache gives null. Callers here pass only 0 or 1.
        if (favoritesDataManager != null && favoritesDataManager.getCachedFrequentPoints() != null && favoritesDataManager.getCachedFrequentPoints().size() > index)
            return favoritesDataManager.getCachedFrequentPoints().get(index);
        else
            return null;
    }

    public void selectDestinationWithFirstFrequentPointItem() {
        sendAppMetricsEvent("Pre-ride", "setDestination", "firstOptionSelect");
        // With no point at that index the analytics event is still sent but nothing is selected.
        selectDestinationFromFrequentPoint(getFrequentPointAt(0));
    }

    public void selectDestinationWithSecondFrequentPointItem() {
        sendAppMetricsEvent("Pre-ride", "setDestination", "secondOptionSelect");
        selectDestinationFromFrequentPoint(getFrequentPointAt(1));
    }

    public void selectOriginWithFirstFrequentPointItem() {
        sendAppMetricsEvent("Pre-ride", "setOrigin", "firstOptionSelect");
        selectOriginFromFrequentPoint(getFrequentPointAt(0));
    }

    public void selectOriginWithSecondFrequentPointItem() {
        sendAppMetricsEvent("Pre-ride", "setOrigin", "secondOptionSelect");
        selectOriginFromFrequentPoint(getFrequentPointAt(1));
    }

    public final void selectDestinationFromFrequentPoint(FrequentPointModel frequentPointModel) {
        if (frequentPointModel != null) {
            // Both the formatted and details addresses get the same text, and unlike origin
            // selection the map is not moved.
            rideDataManager.setDestinationFormattedAddress(frequentPointModel.getAddress());
            rideDataManager.setDestinationFormattedDetailsAddress(frequentPointModel.getAddress());
            rideDataManager.setDestinationLatLng(new LatLng(frequentPointModel.getLat(),
                    frequentPointModel.getLng()));
            if (getPresenter() != null) {
                // The address is shown as not favorite even when it came from frequent points;
                // true selects the destination slot.
                getPresenter().setAddress(frequentPointModel.getAddress(), false, true);
            }
        }
    }

    public final void selectOriginFromFrequentPoint(FrequentPointModel frequentPointModel) {
        if (frequentPointModel != null) {
            // The map animates to the point before the ride data is updated.
            MapCommandsKt.moveAnimated(mapModule, R.id.view_main_map, frequentPointModel.getLat(), frequentPointModel.getLng(), -1.0F);
            rideDataManager.setOriginFormattedAddress(frequentPointModel.getAddress());
            rideDataManager.setOriginLatLng(new LatLng(frequentPointModel.getLat(), frequentPointModel.getLng()));
            if (getPresenter() != null) {
                getPresenter().setAddress(frequentPointModel.getAddress(), false, false);
            }
        }
    }

    public final void notifyOriginSelectedState() {
        if (getPresenter() != null) {
            // Passes the previous idle flag, then clears it: right after notifyIdleState the
            // presenter gets true, on a repeat call false. Without a presenter the flag is left
            // unchanged.
            getPresenter().handleOriginSelectedState(isIdle);
            isIdle = false;
        }
    }

    public final void notifyIdleState() {
        if (getPresenter() != null) {
            getPresenter().handleIdleState();
            isIdle = true;
        }
    }

    public final void updateFooterForState() {
        if (getPresenter() != null) {
            // States not listed here, such as 3, leave the footer untouched.
            switch (rideDataManager.getCurrentState()) {

                case 0: {
                    // Cancels a pending origin task so it cannot fire after the ride returned to
                    // state 0.
                    handler.removeCallbacks(originDelayedTask);
                    notifyIdleState();
                    NavController footerNavController = getMainControllerInteractor() != null ? getMainControllerInteractor().getFooterNavController() : null;
                    // Navigates back only when the footer shows another destination, so the main
                    // footer is not pushed onto itself.
                    if (getRouter() != null && footerNavController != null && footerNavController.getCurrentDestination() != null && footerNavController.getCurrentDestination().getId() != R.id.mainFooterController) {
                        getRouter().navigateToMainFooter();
                    }
                    break;
                }

                case 1: {
                    // Cancelling the destination task first keeps a late state-2 task from running
                    // after the ride moved to state 1.
                    handler.removeCallbacks(destinationDelayedTask);
                    handler.postDelayed(originDelayedTask, 350);
                    originGatewayObserver.hideCurrentAreaGateway();
                    // A cached origin address is shown directly; otherwise, if only coordinates
                    // are known, the address is fetched from them and handled by
                    // PinResponseConsumer, with errors sent to DismissErrorConsumer. With neither,
                    // nothing is shown.
                    if (rideDataManager.getOriginFormattedAddress() != null && !rideDataManager.getOriginFormattedAddress().isEmpty()) {
                        if (getPresenter() != null) {
                            getPresenter().setAddress(rideDataManager.getOriginFormattedAddress(), false, false);
                        }
                    } else {
                        if (rideDataManager.getOriginLatLng() != null) {
                            addDisposable(mapModuleWrapper.getFormattedAddress(rideDataManager.getOriginLatLng().latitude, rideDataManager.getOriginLatLng().longitude,
                                    false, new PinResponseConsumer(this), DismissErrorConsumer.INSTANCE));
                        }
                    }

                    break;
                }

                case 2: {
                    // The delayed destination task is posted only while driverAssignedPending is
                    // set, which only resume sets and states 4 to 6 clear.
                    if (driverAssignedPending) {
                        handler.removeCallbacks(originDelayedTask);
                        handler.postDelayed(destinationDelayedTask, DELAY_MILLISECONDS_FOR_SWIPING_UP_AND_SHOWING_FREQUENT_POINT_CONTAINERS);
                    }
                    originGatewayObserver.hideCurrentAreaGateway();
                    break;
                }
                case 4:
                case 5:
                case 6: {
                    // Navigates once per resume: the flag is cleared here and set again only in
                    // onUnitResume.
                    if (driverAssignedPending && getRouter() != null) {
                        getRouter().navigateToDriverAssignedFooter();
                        driverAssignedPending = false;
                    }
                    break;
                }
                case 7: {
                    // Same return to the main footer as state 0, but no pending origin task is
                    // cancelled.
                    notifyIdleState();
                    if (getRouter() != null && getMainControllerInteractor() != null) {
                        NavController footerNavController = getMainControllerInteractor().getFooterNavController();
                        if (footerNavController != null && footerNavController.getCurrentDestination() != null && footerNavController.getCurrentDestination().getId() != R.id.mainFooterController) {
                            getRouter().navigateToMainFooter();
                        }
                    }
                    break;
                }
            }
        }
    }

    public final void sendAppMetricsEvent(String category, String action, String label) {
        AnalyticsEvent event = new AnalyticsEvent();
        try {
            // Puts the action as key and the label as value, e.g. setOrigin to openFrequent under
            // category Pre-ride; on a JSONException the event is sent without that pair.
            event.put(action, label);
        } catch (org.json.JSONException ignored) {
        }
        // Uses the static ReportManagerHelper instance rather than the injected field.
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(category, event);

    }

    public final void updateLocationMetaData() {
        if (getPresenter() != null) {

            // Saves the presenter's address pair (first is the address, second the favorite flag)
            // with the current gateway and index; a missing pair becomes a null address and false.
            // onUnitCreated reads and clears these.
            rideDataManager.setOriginMetaData(new LocationMetaData(getPresenter().getOriginMetaData() != null ? getPresenter().getOriginMetaData().first : null
                    , getPresenter().getOriginMetaData() != null ? getPresenter().getOriginMetaData().second : false
                    , originAreaGateway
                    , originGateIndex));


            rideDataManager.setDestinationMetaData(new LocationMetaData(getPresenter().getDestinationMetaData() != null
                    ? getPresenter().getDestinationMetaData().first : null, getPresenter().getDestinationMetaData() != null
                    ? getPresenter().getDestinationMetaData().second : false
                    , destinationAreaGateway
                    , destinationGateIndex));

        }
    }

    public final MainInteractor getMainControllerInteractor() {
        // Walks up two fragment levels: only a grandparent that is a MainController with a
        // non-null interactor yields a result; anything else gives null.
        if (getController() != null && getController().getParentFragment() != null && getController().getParentFragment().getParentFragment() != null && getController().getParentFragment().getParentFragment() instanceof MainController && ((MainController) getController().getParentFragment().getParentFragment()).getControllerInteractor() != null) {
            return ((MainController) getController().getParentFragment().getParentFragment()).getControllerInteractor();
        }

        return null;
    }

    public void navigateToAddAlriVio() {
        if (getRouter() != null && getController() != null) {
            NavController overTheMapNavController = getController().getOvertheMapNavigationController();
            if (overTheMapNavController != null) {
                try {
                    // NavController.navigate throws when the action is not valid from the current
                    // destination; the exception is logged as non-fatal instead of crashing.
                    overTheMapNavController.navigate(R.id.action_overTheMapEmptyController_to_favoriteAddAddressController);
                } catch (Exception e) {
                    CrashLogger.getInstance().logNonfatalException(e);
                }
            }
        }
    }

    /**
     * This method reports events to firebase
     */
    public void reportShowFindDestScreenToFirebase() {
        // The event carries an empty Bundle, so only its name is reported.
        Bundle fshow = new Bundle();
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.FirebaseEvent.FIND_DEST_SCREEN, fshow);
    }

    /**
     * This method reports events to firebase
     */
    public void reportShowFindOriginScreenToFirebase() {
        // Same empty-Bundle report, for the origin search screen.
        Bundle fshow = new Bundle();
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.FirebaseEvent.FIND_ORIGIN_SCREEN, fshow);
    }
}
