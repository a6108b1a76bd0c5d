package app.location.dialog;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Pair;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.LocationDataManager;
import app.deeplink.MapController2;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.map.AbstractMapModule;
import app.map.ride.LatLngs;
import app.map.ride.MapPaddings;
import app.passenger.search.repository.SearchResultRepository;
import appcomponent.AppComponent;
import appcomponent.AppComponentFactory;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.snapp.passenger.data.models.NullLocation;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import com.google.android.gms.common.api.ResolvableApiException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import mainunit.MainPresenter;

/**
 * The cab main's interactor (the Java generation): it asks for the passenger's location and hands
 * what comes back (a fix, location off, permission denied) to the presenter, which picks the
 * dialog; it follows the map's move events, the ride's state and the footer's map paddings.
 * The Kotlin main interactor (mainunit.MainInteractor) builds on it with the pins and the route.
 */
public class LocationDialogInteractor extends BaseInteractor<MainRouter, MainPresenter> {

    /** The map id the command bus names the main map by. */
    public static final int MAIN_MAP_VIEW_ID = R.id.view_main_map;
    public static final String MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY = "main_footer_submit_origin_destination";
    /** Request code of the system dialog that turns the location setting on. */
    public static final int REQUEST_CODE_LOCATION_SETTING = 1001;

    /** Set when a search result moved the map, so that back returns to the search. */
    public static boolean backToSearch;

    public ConfigDataManager configDataManager;
    public RideDataManager rideDataManager;
    public LocationDataManager locationDataManager;
    public MapController2 mapModuleWrapper;
    public AbstractMapModule mapModule;
    public ReportManagerHelper reportManagerHelper;

    public GeocodeMasterModel selectedGeocode;
    public boolean permissionDenied;
    public boolean loading;
    public boolean drawerOpened;
    public boolean showcaseFinished;
    public Disposable locationSubscription;
    public SearchResultRepository searchModule;
    private GeocodeResultObserver geocodeResultObserver;

    public static String getOverTheMapEmptyStartedPrivateChannelId() {
        return PrivateChannel.getInstance().getPrivateChannelId("over_the_map_empty_started");
    }

    @Override
    public void onUnitCreated() {
        AppComponent component = AppComponentFactory.INSTANCE.getAppComponent();
        configDataManager = component.getConfigDataManager();
        rideDataManager = component.getRideDataManager();
        locationDataManager = component.getLocationDataManager();
        mapModule = component.getMapModule();
        mapModuleWrapper = component.getMapController2();
        reportManagerHelper = component.getReportManagerHelper();
        searchModule = component.getSearchResultRepository();
        locationDataManager.setCurrentActivity(getActivity());
        if (getPresenter() != null) {
            getPresenter().onInitialize(false);
        }
        addDisposable(mapModule.getEventsObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MapEventConsumer(this), IgnoreErrorConsumer2.INSTANCE));
        geocodeResultObserver = new GeocodeResultObserver(this);
        // A pick made in the search reaches the footer once this screen's view is back.
        searchModule.getSearchResult().observe(((androidx.fragment.app.Fragment) getController()).getViewLifecycleOwner(), geocodeResultObserver);
        // At start the location is asked for only with the permission; without it the
        // passenger's tap on my location asks (and tells why there is none).
        if (locationDataManager.isLocationPermissionGranted()) {
            requestMyLocation();
        }
    }

    @Override
    protected void onCleared() {
        if (searchModule != null && geocodeResultObserver != null) {
            searchModule.getSearchResult().removeObserver(geocodeResultObserver);
        }
        super.onCleared();
    }

    /** Fits the main map to these points once the view tells its paddings. */
    @SuppressWarnings("unchecked")
    public void zoomToBounds(LatLngs latLngs) {
        addDisposable(((Observable<Pair<MapPaddings, LatLngs>>) new PaddingsPairMapper(this).apply(latLngs)).take(1)
                .subscribe(new ZoomToBoundsConsumer(this), IgnoreErrorConsumer2.INSTANCE));
    }

    /** Asks for a fresh fix; the answer (or why there is none) goes to LocationConsumer. */
    public void requestMyLocation() {
        if (locationSubscription != null) {
            locationSubscription.dispose();
        }
        setLoading(true);
        // Subscribed before the fix is asked for: an answer given at once is not lost.
        locationSubscription = locationDataManager.getLocationObservable(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationConsumer(this), IgnoreErrorConsumer2.INSTANCE);
        addDisposable(locationSubscription);
        locationDataManager.refreshLocation(true);
    }

    /** A fix arrived: it is kept as the passenger's location. */
    public void onLocationReceived(Location location) {
        locationDataManager.updateLocation(location);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (getPresenter() != null) {
            getPresenter().onLoading(loading);
        }
    }

    /** The passenger granted the location permission: the location is asked for again. */
    public void handleLocationPermissionGranted() {
        requestMyLocation();
    }

    /** The location dialog's "turn on": the system dialog that turns the setting on. */
    public void requestEditLocationSetting(ResolvableApiException exception) {
        locationDataManager.setCurrentActivity(getActivity());
        locationDataManager.requestEditLocationSetting(exception, REQUEST_CODE_LOCATION_SETTING);
    }

    /** Retries what failed: 1 the location. */
    public void retry(int code) {
        if (code == 1) {
            requestMyLocation();
        }
    }

    /** The pin was fixed: reports where the passenger was against the pinned point. */
    public void reportPinFixed(int pinType) {
        Location location = locationDataManager.getSavedLocation();
        addDisposable(Observable.just(location != null ? location : new NullLocation("gps"))
                .subscribe(new PinFixedConsumer(this, pinType), IgnoreErrorConsumer2.INSTANCE));
    }

    /** The pin was fixed while the location setting was off. */
    public void handleLocationException(int pinType) {
        reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.UX,
                ReportManagerHelper.AnalyticsEvent.CLICK, pinType == 1 ? "setOrigin locationSettingOff" : "setDestination locationSettingOff");
    }

    /** The origin or destination pin was tapped. */
    public void handleLocationSelected() {
        reportPinFixed(rideDataManager.getCurrentState() == 0 ? 1 : 2);
    }

    /** The presenter's side of the ride's state: pins and my location. */
    public void onRideStateChanged(int state) {
        MainPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        if (state == RideDataManager.STATE_NONE) {
            presenter.onIdle();
        } else if (state == 1) {
            presenter.onOriginSelected();
        } else if (state == 2) {
            presenter.onDestinationSelected();
        } else if (state == RideDataManager.STATE_ACCEPTED) {
            presenter.onRideAccepted();
        } else if (state == RideDataManager.STATE_ARRIVED) {
            presenter.onDriverArrived();
        } else if (state == RideDataManager.STATE_BOARDED) {
            presenter.onPassengerBoarded();
        } else if (state == RideDataManager.STATE_FINISHED) {
            presenter.onFinished();
        }
    }

    public void reportPopUpLocationPositiveButtonClickedToAppMetrica() {
        reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.UX,
                ReportManagerHelper.AnalyticsEvent.CLICK, "PopUpLocation Positive");
    }

    public void reportPopUpLocationNegativeButtonClickedToAppMetrica() {
        reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.UX,
                ReportManagerHelper.AnalyticsEvent.CLICK, "PopUpLocation Negative");
    }

    public void handleDrawerOpened() {
        drawerOpened = true;
    }

    public void handleDrawerClosed() {
        drawerOpened = false;
    }

    /** The over-the-map navigation shows nothing while the ride has no origin yet. */
    public boolean isOverTheMapNavigationInEmptyState() {
        return rideDataManager.getCurrentState() == RideDataManager.STATE_NONE;
    }

    public void handleShowcaseFinished() {
        showcaseFinished = true;
    }

    /** The cancellation message was shown: it is not shown again. */
    public void handleCancelRideSeen() {
        rideDataManager.clearRideCancellationReasonMessage();
    }

    /** What's new was seen up to this version. */
    public void handleSeenChangeLog(int version) {
        configDataManager.keyValueStore.put(SEEN_CHANGE_LOG_VERSION_KEY, version);
    }

    /** The passenger declined the update offered now. */
    public void denyUpdate() {
        configDataManager.keyValueStore.put(UPDATE_DENIED_KEY, true);
    }

    /** Opens the app's store page. */
    public void startUpdate() {
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getActivity().getPackageName())));
        }
    }

    public static final String SEEN_CHANGE_LOG_VERSION_KEY = "main_seen_change_log_version";
    public static final String UPDATE_DENIED_KEY = "main_update_denied";
}
