/*
 * Drives the home screen. Its dependencies are injected when the unit is created. It then pushes
 * home content, credit, loyalty points, ride state and location updates to the presenter through
 * Rx subscriptions. Taps on services, the club point and the ride card become router calls. Every
 * dependency getter throws until injection in onUnitCreated has run or the matching setter was
 * used, so the other methods must not run before that. The presenter and router are looked up on
 * each use and either may be null, in which case that step is skipped. Flags kept in the key-value
 * store decide one-off behaviour such as the tour and the home more button.
 */
package app.superapp.home.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.galdeto.passenger.R;
import app.ui.animation.NetworkUtils;
import app.deeplink.DeepLinkManager;
import app.deeplink.NoInternetDialog;
import app.deeplink.CrashReporter;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoLocationDataManager;
import app.pritatec.PritatecNetwork;
import app.bundle.PresentationMapper;
import app.bundle.ServiceBundleFactory;
import app.syribex.model.BaseServicePresentation;
import app.superapp.syribex.HomeResponse;
import app.superapp.home.TabSelector;
import app.utils.KeyValueStore;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.tallano.superapp.data.network.home.LoyaltyResponse;

import com.google.android.gms.common.api.ResolvableApiException;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeInteractor extends BaseInteractor<AppRouter, HomePresenter> {

    /**
     * Bundle key under which routeToCabActivityWithServiceType stores the chosen cab service type.
     */
    public static final String SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY = "SERVICE_TYPE";
    public static final Companion Companion = new Companion(null);
    /**
     * The six injected fields are filled either by injection in onUnitCreated or by the setters;
     * until then each is null and its getter throws.
     */
    @Inject public DeepLinkManager deepLinkHelper;
    @Inject public HomeContentManager superAppDataManager;
    @Inject public PritatecNetwork pritatecModule;
    @Inject public KeyValueStore sharedPreferencesManager;
    @Inject public SuperRideContract superRideContract;
    @Inject public TallanoLocationDataManager tallanoLocationDataManager;
    /**
     * Set by the first onUnitCreated and never cleared in this class; its non-null value is what
     * makes later creations refresh the location instead of subscribing again.
     */
    public io.reactivex.disposables.Disposable locationDisposable;

    /**
     * Returns true when the activity reports no network, and in that case also tells the presenter
     * to show its no-internet state, so callers only need to stop. Otherwise it returns false with
     * no side effect. The activity must be non-null or the not-null check throws.
     */
    public final boolean isNetworkUnavailable() {
        Activity activity = getActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        if (!NetworkUtils.isUserConnectedToNetwork(activity)) {
            HomePresenter homePresenter = getPresenter();
            if (homePresenter != null) {
                homePresenter.onNoInternetConnection();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false only when a current destination exists and is not homeNavHost. With no
     * controller, no over-the-map nav controller or no current destination it returns true, so
     * home-only work still runs before navigation is set up.
     */
    public final boolean isOnHomeDestination() {
        NavController actualNavController;
        BaseController controller = super.getController();
        NavDestination currentDestination = null;
        if (controller != null && (actualNavController = controller.getOvertheMapNavigationController()) != null) {
            currentDestination = actualNavController.getCurrentDestination();
        }
        return currentDestination != null ? currentDestination.getId() == R.id.homeNavHost : true;
    }

    /**
     * Puts the service type under SERVICE_TYPE and opens the cab activity with that bundle;
     * nothing happens when there is no router.
     */
    public final void routeToCabActivityWithServiceType(int serviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt(SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY, serviceType);
        AppRouter appRouter = getRouter();
        if (appRouter != null) {
            appRouter.routeToCabActivity(getActivity(), bundle);
        }
    }

    /**
     * Does nothing unless home content has a loyalty entry marked selectable. When the parent
     * interactor is a TabSelector and the loyalty bottom bar is enabled, that parent switches to
     * TAB_LOYALTY. Otherwise the PWA opens with IS_LOYALTY set and the loyalty entry mapped to a
     * presentation under SERVICE_ITEM_KEY.
     */
    public final void clubPointSelected() {
        HomeResponse homeContent = getSuperAppDataManager().getHomeContent();
        LoyaltyResponse loyaltyResponse = null;
        LoyaltyResponse loyalty = homeContent == null ? null : homeContent.getLoyalty();
        if (loyalty == null) {
            return;
        }
        if (!loyalty.isSelectable()) {
            return;
        }
        // The parent is looked up again below for the cast, so the tab switch only reaches a
        // parent that really is a TabSelector.
        if ((getParentInteractor() instanceof TabSelector) && loyalty.getBottomBarResponse() != null && loyalty.getBottomBarResponse().isEnabled()) {
            BaseInteractor<?, ?> parentInteractor = getParentInteractor();
            TabSelector tabSelector = parentInteractor instanceof TabSelector ? (TabSelector) parentInteractor : null;
            if (tabSelector != null) {
                tabSelector.setCurrentTab("TAB_LOYALTY");
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOYALTY", true);
            HomeResponse homeContent2 = getSuperAppDataManager().getHomeContent();
            if (homeContent2 != null) {
                loyaltyResponse = homeContent2.getLoyalty();
            }
            BaseServicePresentation loyaltyPresentation = null;
            if (loyaltyResponse != null) {
                loyaltyPresentation = PresentationMapper.toPresentation(loyaltyResponse);
            }
            bundle.putParcelable("SERVICE_ITEM_KEY", loyaltyPresentation);
            AppRouter appRouter = getRouter();
            if (appRouter != null) {
                appRouter.routeToPwa(bundle);
            }
        }
    }

    /**
     * Shows the bottom bar coach mark only on the home destination and only with the new design
     * enabled; onUnitResume calls it whenever the tour is not opened.
     */
    public final void showBottomBarCoachMarkIfNeeded() {
        if (isOnHomeDestination() && getSuperAppDataManager().isSuperAppNewDesignEnabled()) {
            HomePresenter homePresenter = getPresenter();
            if (homePresenter != null) {
                homePresenter.showBottomBarCoachMark();
            }
        }
    }

    /**
     * Requests cardsCount cards for sectionName and hands the subscription to addDisposable. The
     * synchronized modifier only covers starting the request, not the callbacks that run later.
     */
    public final synchronized void fetchDynamicCards(String sectionName, int cardsCount) {
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        addDisposable(getSuperAppDataManager().getHomePageDynamicCards(sectionName, cardsCount).subscribe(cards -> {
            // Cards that arrive after the user has left home are dropped, while a failure is
            // reported to the presenter on any destination.
            if (isOnHomeDestination()) {
                HomePresenter homePresenter = getPresenter();
                if (homePresenter != null) {
                    homePresenter.updateFetchedCards(cards, sectionName);
                }
            }
        }, throwable -> {
            HomePresenter homePresenter = getPresenter();
            if (homePresenter != null) {
                homePresenter.onSyriBexFetchFail(sectionName);
            }
        }));
    }

    /**
     * Only forwards to the base class; the result is null when no controller is attached, which
     * callers in this class check.
     */
    @Override
    public BaseController<?, ?, ?, ?> getController() {
        return super.getController();
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming the field when
     * neither injection nor the setter has filled it; the other dependency getters below follow
     * the same rule.
     */
    public final DeepLinkManager getDeepLinkHelper() {
        DeepLinkManager deepLinkManager = this.deepLinkHelper;
        if (deepLinkManager != null) {
            return deepLinkManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkHelper");
        throw null;
    }

    /**
     * Root name for analytics events, chosen by the new-design flag; both ride-card click handlers
     * pass it on.
     */
    public final String getEventsRootName() {
        return getSuperAppDataManager().isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2";
    }

    /**
     * Goes from this unit's controller fragment to its parent fragment and returns that parent's
     * interactor when the parent is a BaseController. Returns null when there is no controller, no
     * parent, or a parent of another kind. clubPointSelected uses it to find a TabSelector.
     */
    public final BaseInteractor<?, ?> getParentInteractor() {
        Fragment controller = super.getController();
        Fragment parentFragment = controller == null ? null : controller.getParentFragment();
        BaseController parentController = parentFragment instanceof BaseController ? (BaseController) parentFragment : null;
        if (parentController == null) {
            return null;
        }
        return (BaseInteractor<?, ?>) parentController.getControllerInteractor();
    }

    /**
     * Reads the count that saveScrollToBannersSectionTimes stores as a string. A missing key gives
     * 0, and a stored "2" gives 2. A null, a non-string or text such as "x" throws inside the try,
     * is logged as non-fatal and gives 0. onUnitCreated shows the home more button while this
     * stays below 3.
     */
    public final int getScrollToBannersSectionTimes() {
        if (!getSharedPreferencesManager().containsKey("SCROLL_TO_HOME_BANNERS_SECTION_TIMES")) {
            return 0;
        }
        try {
            Object storedTimes = getSharedPreferencesManager().get("SCROLL_TO_HOME_BANNERS_SECTION_TIMES");
            Intrinsics.checkNotNull(storedTimes);
            Intrinsics.checkNotNullExpressionValue(storedTimes, "sharedPreferencesManager\u2026_BANNERS_SECTION_TIMES)!!");
            return Integer.parseInt((String) storedTimes);
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
            return 0;
        }
    }

    public final KeyValueStore getSharedPreferencesManager() {
        KeyValueStore keyValueStore = this.sharedPreferencesManager;
        if (keyValueStore != null) {
            return keyValueStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesManager");
        throw null;
    }

    public final PritatecNetwork getPritatecModule() {
        PritatecNetwork pritatecNetwork = this.pritatecModule;
        if (pritatecNetwork != null) {
            return pritatecNetwork;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pritatecModule");
        throw null;
    }

    public final TallanoLocationDataManager getTallanoLocationDataManager() {
        TallanoLocationDataManager tallanoLocationDataManager = this.tallanoLocationDataManager;
        if (tallanoLocationDataManager != null) {
            return tallanoLocationDataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tallanoLocationDataManager");
        throw null;
    }

    public final HomeContentManager getSuperAppDataManager() {
        HomeContentManager homeContentManager = this.superAppDataManager;
        if (homeContentManager != null) {
            return homeContentManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superAppDataManager");
        throw null;
    }

    public final SuperRideContract getSuperRideContract() {
        SuperRideContract superRideContract = this.superRideContract;
        if (superRideContract != null) {
            return superRideContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superRideContract");
        throw null;
    }

    /**
     * Picks the ride card's state from the ride and the signal that came: 1 searching for a driver,
     * 2 driver coming, 3 driver arrived, 4 paying, 5 no driver found, 6 cancelled; 7 takes the card
     * away (no ride, or it finished).
     */
    final void showRideState(int signal) {
        SuperRideContract rides = getSuperRideContract();
        int cardState;
        // The two signal-driven outcomes are checked first, so a driver-not-found or cancellation
        // signal wins over whatever phase the ride is in. Among the phases, searching outranks
        // driver info, then contact, then payment. Example: a signal that matches neither, during
        // payment, gives 4.
        if (rides.shouldHandleDriverNotFound(signal)) {
            cardState = 5;
        } else if (rides.shouldHandleCancellation(signal)) {
            cardState = 6;
        } else if (rides.shouldHandleSearchingForTallano()) {
            cardState = 1;
        } else if (rides.shouldHandleDriverInfo()) {
            cardState = 2;
        } else if (rides.shouldHandleDriverContact()) {
            cardState = 3;
        } else if (rides.shouldHandlePayment()) {
            cardState = 4;
        } else {
            cardState = 7;
        }
        // The summary is refreshed and sent even for state 7, so removing the card is left to the
        // presenter.
        HomePresenter homePresenter = getPresenter();
        if (homePresenter != null) {
            homePresenter.onRideDataReady(rides.refreshAndGetRideSummary(), cardState);
        }
    }

    /**
     * True only while the ride contract reports an ongoing ride; waiting and recently finished
     * rides, which the tour check also looks at, are not counted here.
     */
    public final boolean isInRide() {
        return getSuperRideContract().hasAnyOnGoingRide();
    }

    /**
     * In the payment phase, a price of exactly 0.0 shows the free-ride dialog and any other price
     * opens payment in the cab activity. In the driver info or contact phase it opens the dialer
     * with the driver's phone. The analytics event is reported after every click, including clicks
     * in other phases that route nowhere.
     */
    public final void onRideStateActionButtonClicked() {
        if (getSuperRideContract().shouldHandlePayment()) {
            if (getSuperRideContract().refreshAndGetRideSummary().getRidePrice() == 0.0) {
                HomePresenter homePresenter = getPresenter();
                if (homePresenter != null) {
                    homePresenter.displayRideIsFreeDialog();
                }
            } else {
                AppRouter appRouter2 = getRouter();
                if (appRouter2 != null) {
                    appRouter2.routeToPaymentUnitInCabActivity(getActivity());
                }
            }
        } else if (getSuperRideContract().shouldHandleDriverInfo() || getSuperRideContract().shouldHandleDriverContact()) {
            // The dialer needs a live activity, so without one the click only reports analytics.
            Activity activity = getActivity();
            if (activity != null) {
                AppRouter appRouter = getRouter();
                if (appRouter != null) {
                    appRouter.routToDialer(activity, getSuperRideContract().getRideSummary().getDriverCellphone());
                }
            }
        }
        getSuperRideContract().reportRideActionButtonClicksAnalyticsEvent(getEventsRootName(), "InRide");
    }

    /**
     * Opens the cab activity with no extras, then reports the card click.
     */
    public final void onRideStateActionCardClicked() {
        AppRouter appRouter = getRouter();
        if (appRouter != null) {
            appRouter.routeToCabActivity(getActivity(), null);
        }
        getSuperRideContract().reportRideStateAnalyticsEvent("InRide", getEventsRootName());
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the method returns before injection, so every dependency getter
        // keeps throwing on later use.
        if (getActivity() == null) {
            return;
        }
        // Must stay ahead of every getter call below, since those fields are set here.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // init runs before any content is pushed, so the presenter is set up before the calls that
        // follow.
        HomePresenter homePresenter = getPresenter();
        if (homePresenter != null) {
            homePresenter.init();
        }
        // Cached home content, if any, is shown at once; the return-to subscription below pushes
        // the current content again on each emission.
        HomeResponse homeContent = getSuperAppDataManager().getHomeContent();
        if (homeContent != null) {
            HomePresenter homePresenter2 = getPresenter();
            if (homePresenter2 != null) {
                homePresenter2.onHomeContentProvided(homeContent, getSuperAppDataManager().isSuperAppNewDesignEnabled());
            }
            if (getSuperAppDataManager().isSuperAppNewDesignEnabled()) {
                HomePresenter homePresenter3 = getPresenter();
                if (homePresenter3 != null) {
                    homePresenter3.handleSuperAppNewDesign();
                }
            }
        }
        // Loyalty point updates are followed only when loyalty is enabled, and errors on that
        // stream are ignored.
        if (getSuperAppDataManager().isLoyaltyEnabled()) {
            addDisposable(getSuperAppDataManager().getLoyaltyPointObservable().subscribe(point -> {
                HomePresenter homePresenter4 = getPresenter();
                if (homePresenter4 != null) {
                    homePresenter4.onPointUpdated(point);
                }
            }, throwable -> {
            }));
        }
        // Credit title and logo are applied only when non-empty, but the loading state is hidden
        // after any successful result. A failure shows the general credit error instead.
        addDisposable(getSuperAppDataManager().fetchAndRefreshCredit(CreditRequest.PLACE.JEK_HOME).subscribe(creditData -> {
            if (creditData.getCreditTitle().length() > 0) {
                HomePresenter homePresenter6 = getPresenter();
                if (homePresenter6 != null) {
                    homePresenter6.setCreditTitle(creditData.getCreditTitle());
                }
            }
            if (creditData.getLogoImageUrl().length() > 0) {
                HomePresenter homePresenter4 = getPresenter();
                if (homePresenter4 != null) {
                    homePresenter4.setImageToCreditSection(creditData.getLogoImageUrl());
                }
            }
            HomePresenter homePresenter5 = getPresenter();
            if (homePresenter5 == null) {
                return;
            }
            homePresenter5.hideCreditLoading();
        }, throwable -> {
            HomePresenter homePresenter4 = getPresenter();
            if (homePresenter4 == null) {
                return;
            }
            homePresenter4.setCreditGeneralErrorHappened();
        }));
        // Each emission re-runs the full refresh in this order: mark home ready, push the current
        // home content when there is some, find visible dynamic cards, then hide the toggle and
        // the loading view.
        addDisposable(getSuperAppDataManager().getReturnToObservable().subscribe(returnTo -> {
            HomePresenter homePresenter4 = getPresenter();
            if (homePresenter4 != null) {
                homePresenter4.notifyHomeReadyFromResponseWrapper();
            }
            HomeResponse homeContent2 = getSuperAppDataManager().getHomeContent();
            if (homeContent2 != null) {
                HomePresenter homePresenter5 = getPresenter();
                if (homePresenter5 != null) {
                    homePresenter5.onHomeContentReceived(homeContent2);
                }
            }
            HomePresenter homePresenter6 = getPresenter();
            if (homePresenter6 != null) {
                homePresenter6.findVisibleDynamicCards();
            }
            HomePresenter homePresenter7 = getPresenter();
            if (homePresenter7 != null) {
                homePresenter7.hideHomeTypeToggle();
            }
            HomePresenter homePresenter8 = getPresenter();
            if (homePresenter8 != null) {
                homePresenter8.hideLoading();
            }
        }));
        // The ride card follows the ride: its state now, then every ride signal.
        showRideState(0);
        // Each ride signal is passed on as the signal argument; errors on this stream and on
        // payment signals are ignored.
        addDisposable(getSuperRideContract().getRideSignals().subscribe(this::showRideState, throwable -> {
        }));
        // Payment signals are moved to the main thread before the card is refreshed. Their value
        // is not used, so 0 is passed as in the first refresh.
        addDisposable(getSuperRideContract().getPaymentSignals().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(payment -> showRideState(0), throwable -> {
        }));
        // The more button is shown only in the old design, and only while the stored banners count
        // is below 3.
        if (getScrollToBannersSectionTimes() < 3 && !getSuperAppDataManager().isSuperAppNewDesignEnabled()) {
            HomePresenter homePresenter4 = getPresenter();
            if (homePresenter4 != null) {
                homePresenter4.showHomeMoreButton();
            }
        }
        // Subscribe to location updates only once; later creations just ask for a fresh location.
        synchronized (this) {
            if (this.locationDisposable == null) {
                // The subscription is stored in locationDisposable and also handed to
                // addDisposable. Each location resets the nearby map icon and then moves the
                // camera to that location.
                addDisposable(this.locationDisposable = getTallanoLocationDataManager().getLocationObservable(true).subscribe(tallanoLocation -> {
                    HomePresenter homePresenter5 = getPresenter();
                    if (homePresenter5 != null) {
                        homePresenter5.setNearbySuperAppMapIconToDefaultState();
                    }
                    HomePresenter homePresenter6 = getPresenter();
                    if (homePresenter6 == null) {
                        return;
                    }
                    homePresenter6.cameraMoved(tallanoLocation, false, true, true);
                }));
            } else {
                getTallanoLocationDataManager().refreshLocation(true);
            }
        }
        // Written on every creation, not only the first.
        getSharedPreferencesManager().put("FIRST_TIME_MAP_INTERACTION", Boolean.TRUE);
    }

    @Override
    public void onUnitPause() {
        // The services bottom sheet is closed on every pause.
        super.onUnitPause();
        HomePresenter homePresenter = getPresenter();
        if (homePresenter != null) {
            homePresenter.cancelSuperAppServicesBottomSheet();
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // A pending cab deep link or a ride deep link sends the user to the cab activity. Only
        // when neither exists is the router given to the deep link helper to handle other links.
        if (getDeepLinkHelper().hasPendingCabDeepLink() || getSuperRideContract().hasAnyRideDeeplink()) {
            AppRouter appRouter = getRouter();
            if (appRouter != null) {
                appRouter.routeToCabActivity(getActivity(), null);
            }
        } else {
            AppRouter appRouter2 = getRouter();
            if (appRouter2 != null) {
                getDeepLinkHelper().handleDeepLink(appRouter2);
            }
        }
        // Status bar colour and visible dynamic cards are refreshed only on the home destination.
        if (isOnHomeDestination()) {
            HomePresenter homePresenter = getPresenter();
            if (homePresenter != null) {
                homePresenter.updateStatusBarColor(getSuperAppDataManager().isSuperAppNewDesignEnabled());
            }
            HomePresenter homePresenter2 = getPresenter();
            if (homePresenter2 != null) {
                homePresenter2.findVisibleDynamicCards();
            }
        }
        // Home show is reported on every resume, together with the promotion-section flag.
        HomePresenter homePresenter3 = getPresenter();
        if (homePresenter3 != null) {
            homePresenter3.reportHomeShowToAppMetrica(getSuperAppDataManager().isPromotionSectionEnabled());
        }
        boolean shouldShowTour;
        // The tour is shown once, and only on the super app screen while no ride is active or just finished.
        if (!getSuperRideContract().hasAnyRecentlyFinishedRide() && !getSuperRideContract().hasAnyOnGoingRide()
                && !getSuperRideContract().hasAnyCurrentlyWaitingRide() && getActivity() != null
                && getActivity() instanceof SuperAppActivity && !getActivity().isFinishing()) {
            // The old flag is read before true is written, so the first qualifying resume sees
            // null or false and opens the tour; every later one sees true.
            Boolean hasSeenTour = (Boolean) getSharedPreferencesManager().get("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY");
            getSharedPreferencesManager().put("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY", Boolean.TRUE);
            shouldShowTour = !Intrinsics.areEqual(hasSeenTour, Boolean.TRUE);
        } else {
            // The flag is set even when the conditions fail. So if the first resume happens during
            // a ride or outside the super app screen, the tour never opens afterwards.
            getSharedPreferencesManager().put("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY", Boolean.TRUE);
            shouldShowTour = false;
        }
        if (shouldShowTour) {
            AppRouter appRouter3 = getRouter();
            if (appRouter3 != null) {
                appRouter3.routeToTourUnit();
            }
        } else {
            // The coach mark is only considered on resumes that do not open the tour.
            showBottomBarCoachMarkIfNeeded();
        }
    }

    /**
     * Passes the location-settings exception to the location manager along with the fixed value
     * 1008.
     */
    public final void requestEditLocationSetting(ResolvableApiException locationSettingException) {
        Intrinsics.checkNotNullParameter(locationSettingException, "locationSettingException");
        getTallanoLocationDataManager().requestEditLocationSetting(locationSettingException, 1008);
    }

    /**
     * Stored as a string, which getScrollToBannersSectionTimes parses back; for example, 3 is
     * saved as "3".
     */
    public final void saveScrollToBannersSectionTimes(int times) {
        getSharedPreferencesManager().put("SCROLL_TO_HOME_BANNERS_SECTION_TIMES", String.valueOf(times));
    }

    /**
     * Maps the service type to a route. Type 1 opens the cab activity with service type 1, type 2
     * with 5 and type 3 with 7. Type 4 opens the PWA with the service itself, and types 6 and 7
     * open its referral link externally. Type 5 is routed by id below, and any other type does
     * nothing.
     */
    public final void serviceSelected(BaseServicePresentation service) {
        Intrinsics.checkNotNullParameter(service, "service");
        switch (service.getType()) {
            case 1:
                routeToCabActivityWithServiceType(1);
                break;
            case 2:
                routeToCabActivityWithServiceType(5);
                break;
            case 4:
                Bundle bundle = new Bundle();
                bundle.putParcelable("SERVICE_ITEM_KEY", service);
                AppRouter appRouter = getRouter();
                if (appRouter != null) {
                    appRouter.routeToPwa(bundle);
                    break;
                }
                break;
            case 5:
                // The id is narrowed to int first. Ids 2 and 12 open the flight and hotel screens
                // with the token, the id and the referral link, and id 33 opens the trip and room
                // launcher with no referral link. Ids 4, 16, 18 and 30 route only when the network
                // check passes; that check shows the no-internet state otherwise. Any other id
                // does nothing.
                int id = (int) service.getId();
                String referralLink = service.getReferralLink();
                if (id != 2) {
                    if (id == 4) {
                        if (!isNetworkUnavailable()) {
                            AppRouter appRouter8 = getRouter();
                            if (appRouter8 != null) {
                                appRouter8.routeToDorraToController();
                                break;
                            }
                        }
                    } else if (id != 12) {
                        if (id != 16) {
                            if (id == 18) {
                                if (!isNetworkUnavailable()) {
                                    AppRouter appRouter2 = getRouter();
                                    if (appRouter2 != null) {
                                        appRouter2.routeToTallanoBillPaymentController();
                                        break;
                                    }
                                }
                            } else if (id != 30) {
                                if (id == 33) {
                                    Bundle createTripRoomLauncherBundle = ServiceBundleFactory.createTripRoomLauncherBundle(getSuperAppDataManager().getToken(), id, null, null);
                                    AppRouter appRouter3 = getRouter();
                                    if (appRouter3 != null) {
                                        appRouter3.routeToTripAndRoomLauncherActivity(createTripRoomLauncherBundle);
                                        break;
                                    }
                                }
                            } else if (!isNetworkUnavailable()) {
                                AppRouter appRouter4 = getRouter();
                                if (appRouter4 != null) {
                                    appRouter4.routeToZaltaRexControllerV2();
                                    break;
                                }
                            }
                        } else if (!isNetworkUnavailable()) {
                            // Id 16 uses the same routeToZaltaRexController path, marked with
                            // EXTRA_IS_INTERNET_PACKAGE.
                            Bundle internetPackageBundle = new Bundle();
                            internetPackageBundle.putBoolean("EXTRA_IS_INTERNET_PACKAGE", true);
                            AppRouter appRouter5 = getRouter();
                            if (appRouter5 != null) {
                                appRouter5.routeToZaltaRexController(internetPackageBundle);
                                break;
                            }
                        }
                    } else {
                        Bundle createHotelBundle = ServiceBundleFactory.createHotelBundle(getSuperAppDataManager().getToken(), id, null, referralLink);
                        AppRouter appRouter6 = getRouter();
                        if (appRouter6 != null) {
                            appRouter6.routeToHotelActivity(createHotelBundle);
                            break;
                        }
                    }
                } else {
                    Bundle createFlightBundle = ServiceBundleFactory.createFlightBundle(getSuperAppDataManager().getToken(), id, null, referralLink);
                    AppRouter appRouter7 = getRouter();
                    if (appRouter7 != null) {
                        appRouter7.routeToFlightActivity(createFlightBundle);
                        break;
                    }
                }
                break;
            case 7:
                // Types 7 and 6 behave the same.
                NoInternetDialog.openExternalLink(getActivity(), service.getReferralLink());
                break;
            case 6:
                NoInternetDialog.openExternalLink(getActivity(), service.getReferralLink());
                break;
            case 3:
                routeToCabActivityWithServiceType(7);
                break;
        }
    }

    /**
     * Each setter rejects null and then replaces the injected field, so dependencies can be
     * supplied without going through injection.
     */
    public final void setDeepLinkHelper(DeepLinkManager deepLinkManager) {
        Intrinsics.checkNotNullParameter(deepLinkManager, "<set-?>");
        this.deepLinkHelper = deepLinkManager;
    }

    public final void setSharedPreferencesManager(KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(keyValueStore, "<set-?>");
        this.sharedPreferencesManager = keyValueStore;
    }

    public final void setPritatecModule(PritatecNetwork pritatecNetwork) {
        Intrinsics.checkNotNullParameter(pritatecNetwork, "<set-?>");
        this.pritatecModule = pritatecNetwork;
    }

    public final void setTallanoLocationDataManager(TallanoLocationDataManager tallanoLocationDataManager) {
        Intrinsics.checkNotNullParameter(tallanoLocationDataManager, "<set-?>");
        this.tallanoLocationDataManager = tallanoLocationDataManager;
    }

    public final void setSuperAppDataManager(HomeContentManager homeContentManager) {
        Intrinsics.checkNotNullParameter(homeContentManager, "<set-?>");
        this.superAppDataManager = homeContentManager;
    }

    public final void setSuperRideContract(SuperRideContract superRideContract) {
        Intrinsics.checkNotNullParameter(superRideContract, "<set-?>");
        this.superRideContract = superRideContract;
    }

    /**
     * Holds no state; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one, and it is the one the static Companion field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
