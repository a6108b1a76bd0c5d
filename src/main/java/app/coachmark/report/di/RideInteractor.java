/*
 * Runs the in-ride footer unit. onUnitCreated fills the data managers from the app component and
 * shows the driver and the ride's two points through RidePresenter. It then subscribes to the
 * ride's update signals and payment status on the main thread, registers a listener on the
 * over-the-map navigation, applies the current ride state once, and starts the ride's chat and its
 * unread-message following. onUnitStop removes that listener and the chat observers, so the two
 * calls come in pairs. Ride state decides routing: a finished ride goes to rating, and a ride in
 * STATE_NONE goes back to the idle footer. Calls to the change-destination status and chat
 * services run a blocking coroutine on an io thread and deliver their results on the main thread.
 */
package app.coachmark.report.di;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.chat.ui.RideChatManager;
import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.CrashReporter;
import app.deeplink.DeepLinkHandler;
import app.deeplink.ReportManagerHelper;
import app.deeplink.RideShareHelper;
import app.galdeto.passenger.R;
import app.utils.KeyValueStore;
import appcomponent.AppComponent;
import appcomponent.AppComponentFactory;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Interactor of the in-ride unit (the driver-assigned footer): it holds the ride's data managers,
 * follows the ride's state and its chat, and carries out the footer's actions: cancel the ride,
 * call or chat with the driver, change the destination, pay, share the ride and open safety.
 */
public class RideInteractor extends BaseInteractor<OverTheMapRouter, RidePresenter> {
    public static final String TAG = "RideInteractor";

    /**
     * Injected through the app component's data manager component in onUnitCreated, but only while
     * rideManager is still null, so instances set beforehand are kept. Most methods use these
     * fields with no null check, so they must be set before the unit's actions run.
     */
    public ConfigDataManager configManager;
    public CreditDataManager creditManager;
    public DeepLinkHandler deepLinkHelper;
    public TallanoDataLayer dataLayer;
    public RideChatManager chatModule;
    /**
     * Supplies the passenger and driver when the ride chat is started, and openChat marks through
     * it that the chat is a ride chat.
     */
    public RideInfoManager chatManager;
    public TallanoRideDataManager rideManager;
    public ReportManagerHelper reportManager;
    public RideShareHelper shareRideHelper;
    public KeyValueStore sharedPreferencesManager;
    public SharedPreferences sharedPreferences;

    /** The same ride data manager and helpers under the names the consumers read. */
    public TallanoRideDataManager rideDataManager;
    public RideChatManager chatDataManager;
    public ReportManagerHelper analytics;

    public Boolean flag = Boolean.FALSE;
    public final AtomicBoolean isOverTheMapOpen = new AtomicBoolean(false);
    /**
     * Cleared in onUnitCreated and set in onUnitStop, so code that runs later can tell whether the
     * unit is still active.
     */
    public final AtomicBoolean isStopped = new AtomicBoolean(false);
    /**
     * Set by payCost when a receipt request starts and cleared when the first receipt arrives.
     * While it is set, payCost returns at once, so repeated taps send one request.
     */
    public boolean isFetchingReceipt;
    public boolean receiptPending;
    /**
     * Detached, together with the unseen-notification observer, in stopChatObserver.
     */
    public final Observer<Boolean> unreadMessagesObserver = new ChatStateObserver(this);
    /** Shows the chat banner once the ride chat has put a new message from the driver in it. */
    public final Observer<Boolean> unseenNotificationObserver = new UnseenNotificationObserver(this);
    /**
     * Handed to the chat module with the footer's banner view in startUpdates. Both callbacks hide
     * the banner through the presenter.
     */
    private final InAppNotificationView.OnNotificationClickListener notificationClickListener = new InAppNotificationView.OnNotificationClickListener() {
        @Override
        public void onCLoseClickListener() {
            // Closing the banner only hides it; the chat does not open.
            if (getPresenter() != null) getPresenter().onInAppNotificationDismissed();
        }

        /** A quick reply was sent by the banner itself; the edit button (index 0) opens the chat to write one. */
        @Override
        public void onMessageClickListener(String message, Integer index) {
            if (getPresenter() != null) getPresenter().onInAppNotificationDismissed();
            if (index != null && index == 0) openChat();
        }
    };
    /**
     * One instance is kept so that onUnitStop removes the very listener that onUnitCreated added
     * to the over-the-map navigation.
     */
    private final DestinationChangedListener destinationChangedListener = new DestinationChangedListener(this);
    /**
     * Ride whose chat streams the footer follows, or null when there is none. stopChatObserver
     * detaches from this ride's streams, not from whatever ride rideManager reports by then.
     */
    private String observedChatRide;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        AppComponent component = AppComponentFactory.INSTANCE.getAppComponent();
        // Injection happens once: a later creation with rideManager already set reuses the
        // existing managers.
        if (rideManager == null && component != null) {
            component.getDataManagerComponent().inject(this);
        }
        // The aliases are copied after injection, so they refer to the injected instances rather
        // than to null.
        rideDataManager = rideManager;
        chatDataManager = chatModule;
        analytics = reportManager;
        isStopped.set(false);
        if (getPresenter() != null) {
            // Each point falls back to its coordinates when it has no formatted address; see
            // pointText.
            getPresenter().onInitialize(rideManager.getDriverInfo(), pointText(rideManager.getOriginFormattedAddress(), rideManager.getOriginLatLng()),
                    pointText(rideManager.getDestinationFormattedAddress(), rideManager.getDestinationLatLng()));
            // This list is what RidePresenter.onItemSelected indexes when a message to the driver
            // is picked.
            getPresenter().driverMessages = Arrays.asList(getActivity().getResources().getStringArray(R.array.driver_assigned_messages_to_driver));
        }
        // Signals arrive on the main thread. A state change re-runs onRideStateChanged, and a
        // destination signal is acted on only while the footer view exists.
        addDisposable(rideManager.getUpdateSignalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(signal -> {
            if (signal == RideDataManager.SIGNAL_STATE_CHANGED) {
                onRideStateChanged();
            } else if (signal == RideDataManager.SIGNAL_CHANGE_DESTINATION && getRideView() != null) {
                // Change-destination status codes as this class uses them: 0 pending, 1 accepted,
                // 2 declined, and -1 once the passenger has been told. Only 1 and 2 open a dialog
                // here.
                if (rideManager.getChangeDestinationStatus() == 1) {
                    getRideView().showChangeDestinationAcceptedDialog(new ChangeDestinationAcceptedListener(getPresenter()));
                } else if (rideManager.getChangeDestinationStatus() == 2) {
                    getRideView().showChangeDestinationDeclinedDialog(new ChangeDestinationDeclinedListener(getPresenter()));
                }
            }
        }, IgnoreErrorConsumer.INSTANCE));
        // Payment status updates arrive here, including those asked for by updateRidePrice and by
        // reaching the boarded state.
        addDisposable(rideManager.getPaymentStatusObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentStatusConsumer(this), IgnoreErrorConsumer.INSTANCE));
        // Without a controller or its over-the-map navigation, no listener is added, and
        // onUnitStop then has nothing to remove.
        NavController overTheMap = getController() != null ? getController().getOvertheMapNavigationController() : null;
        if (overTheMap != null) {
            overTheMap.addOnDestinationChangedListener(destinationChangedListener);
        }
        // The current state is applied once now, so the footer matches the ride without waiting
        // for the next signal.
        onRideStateChanged();
        // A pending balycab://open/payment (the super-app home's pay action) pays the ride's cost.
        deepLinkHelper.handle(new PaymentCheckFunction(this));
        // The ride's chat is keyed by the ride and the driver's plate, so it opens once both are known.
        if (chatModule != null && chatManager != null && rideManager.getRideId() != null
                && rideManager.getDriverInfo() != null && rideManager.getDriverInfo().getPlateNumber() != null
                && chatModule.getRelatedCoreMessagingProxy(rideManager.getRideId()) == null) {
            // A null proxy is taken to mean the ride's chat is not set up yet, so a recreated unit
            // does not initialise it a second time.
            chatModule.initMessagingForRide(rideManager.getRideId(), chatManager.getPassenger(), chatManager.getDriver());
        }
        // This is the same start that onOverTheMapClosed uses when the map shows again.
        new UnreadMessagesRunnable(this).run();
    }

    @Override
    public void onUnitStop() {
        super.onUnitStop();
        // The unit is marked stopped first; the navigation listener and chat observers added in
        // onUnitCreated are then removed.
        isStopped.set(true);
        NavController overTheMap = getController() != null ? getController().getOvertheMapNavigationController() : null;
        if (overTheMap != null) {
            overTheMap.removeOnDestinationChangedListener(destinationChangedListener);
        }
        stopChatObserver();
    }

    /**
     * Prefers a non-empty address. Otherwise it writes the point with five decimals and a dot
     * separator (Locale.US) whatever the device locale; for example, 12.5, 3.25 gives "12.50000,
     * 3.25000". With neither an address nor a point it returns null.
     */
    private static String pointText(String address, com.google.android.gms.maps.model.LatLng point) {
        if (address != null && !address.isEmpty()) {
            return address;
        }
        return point == null ? null : String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
    }

    private void onRideStateChanged() {
        int state = rideManager.getCurrentState();
        // The presenter hears only of states from STATE_ACCEPTED to STATE_BOARDED inclusive.
        // Missing ride information counts as chat enabled.
        if (getPresenter() != null && state >= RideDataManager.STATE_ACCEPTED && state <= RideDataManager.STATE_BOARDED) {
            getPresenter().onRideStateChanged(state, rideManager.getRideInformation() == null || rideManager.getRideInformation().isChatEnable());
        }
        if (state == RideDataManager.STATE_BOARDED) {
            // Boarding asks for the payment status, and the answer reaches the payment status
            // subscription made in onUnitCreated.
            rideManager.updatePaymentStatus();
        }
        // The ride is over: its rating opens over the map (RideRatingInteractor rates the ride just finished).
        if (state == RideDataManager.STATE_FINISHED && getRouter() != null) {
            getRouter().routeToRideRating(overTheMap());
        }
        // The ride is gone (cancelled): the footer goes back to picking a new route.
        if (state == RideDataManager.STATE_NONE && getRouter() != null && getController() != null) {
            // Goes back through the nav controller that hosts this unit's controller, not through
            // the over-the-map one.
            getRouter().routeBackToIdleFooter(androidx.navigation.fragment.NavHostFragment.findNavController(getController()), null);
        }
    }

    public DriverAssignedFooterView getRideView() {
        // Null when the presenter or its view is gone; callers check this before showing dialogs.
        return getPresenter() != null ? getPresenter().getView() : null;
    }

    private NavController overTheMap() {
        // May return null, and the router receives that null as it is.
        return getController() != null ? getController().getOvertheMapNavigationController() : null;
    }

    /** Asks the driver's phone through the call picker (VoIP or the dialer). */
    public void callDriver() {
        DriverInfo driver = rideManager.getDriverInfo();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_RIDE_ID, rideManager.getRideId());
        // The phone is null when driver information is missing.
        arguments.putString(ARG_DRIVER_PHONE, driver != null ? driver.getCellphone() : null);
        if (getRouter() != null) {
            getRouter().routeToCallPicker(overTheMap(), arguments);
        }
    }

    public void openChat() {
        // The chat is marked as the ride's chat before the route opens it.
        chatManager.setRideChat(true);
        if (getRouter() != null) {
            getRouter().routeToChat(overTheMap());
        }
    }

    /** The safety center; its onboarding first, until the onboarding has been seen. */
    public void openSafety() {
        if (getRouter() != null) {
            // The key reads false until something stores true under it, so a first visit gets the
            // onboarding.
            if (sharedPreferences.getBoolean("is_safety_center_visited_before", false)) {
                getRouter().navigateToSafety(overTheMap());
            } else {
                getRouter().navigateToSafetyOnboarding(overTheMap());
            }
        }
    }

    /** A change asked of the driver and not answered yet is shown again; otherwise the change screen opens. */
    public void changeDestination() {
        // Status 0 means a change is pending. No request goes out, so the loading that the
        // presenter started is stopped here.
        if (rideManager.getChangeDestinationStatus() == 0) {
            RidePresenter presenter = getPresenter();
            if (presenter != null && presenter.getView() != null) {
                presenter.getView().stopChangeDestinationLoading();
                presenter.getView().showChangeDestinationPendingDialog(new ChangeDestinationPendingListener(presenter));
            }
            return;
        }
        // The server confirms the change may be asked now; its refusal is told instead of the change screen.
        addDisposable(dataLayer.validateChangeDestination()
                .subscribe(new ChangeDestinationConsumer(this), new ChangeDestinationErrorConsumer(this)));
    }

    /** Before the ride's options open, the server tells whether a destination change still waits for the driver. */
    public void checkChangeDestinationStatus() {
        // The ride id is read on the calling thread before the request is queued.
        String rideId = rideManager.getRideId();
        // Because fromCallable runs on the io scheduler, runBlocking blocks an io thread, not the
        // main thread, until the service call returns. The result is then handled on the main
        // thread.
        addDisposable(Observable.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> new cab.snapp.cab.data.BalyNetworkCabApiServiceImp(app.galdeto.network.BalyNetwork
                                .create(cab.snapp.cab.data.BalyNetworkCabApiService.class)).checkChangeDestinationStatus(rideId, continuation)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A Success passes its value to ChangeDestinationStatusConsumer. Otherwise the
                    // result is read as a Failure and its error goes to ServerErrorConsumer, the
                    // same consumer that takes exceptions thrown by the call.
                    if (result instanceof app.galdeto.network.model.NetworkResult.Success) {
                        new ChangeDestinationStatusConsumer(this).accept(((app.galdeto.network.model.NetworkResult.Success<?>) result).getValue());
                    } else {
                        new ServerErrorConsumer(this).accept(((app.galdeto.network.model.NetworkResult.Failure<?>) result).getError());
                    }
                }, new ServerErrorConsumer(this)));
    }

    public void navigateToOptions() {
        if (getRouter() != null) {
            getRouter().navigateToRideOptions(overTheMap(), new Bundle());
        }
    }

    /** The ride's fare: its receipt is fetched, then the payment screen opens with it (a free ride says so instead). */
    public void payCost() {
        // If a receipt request is already running, or the ride has no id, nothing happens.
        if (isFetchingReceipt || rideManager.getRideId() == null) {
            return;
        }
        isFetchingReceipt = true;
        receiptPending = true;
        if (getRideView() != null) {
            getRideView().showPayCostLoading();
        }
        // observeOn comes before doOnNext, so the flag is cleared on the main thread, the same
        // thread that set it.
        addDisposable(dataLayer.getRideReceipt(rideManager.getRideId()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(receipt -> isFetchingReceipt = false)
                .subscribe(new RideReceiptConsumer(this), new ReceiptErrorConsumer(this)));
    }

    public void shareRide() {
        shareRideHelper.shareRide(getActivity());
    }

    public void applyVoucher(String code) {
        // RidePresenter trims the code before it arrives here, and VoucherSuccessConsumer is given
        // the code as well.
        addDisposable(dataLayer.applyRideVoucher(rideManager.getRideId(), code).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherSuccessConsumer(this, code), new VoucherErrorConsumer(this)));
    }

    public void updateRidePrice() {
        // The new status arrives through the payment status subscription made in onUnitCreated.
        rideManager.updatePaymentStatus();
    }

    public void reportAnalyticsEvent(String category, Pair<String, String> event) {
        reportManager.sendFirebaseAnalyticsEvent(category, event.first, event.second);
    }

    public void reportOnOptionClickedToAppMetrica() {
        reportManager.reportWebengageEvent("ride_options_in_ride");
    }

    public void reportOnRideCanceledToMarketing() {
        reportManager.reportWebengageEvent(ReportManagerHelper.RideRatingEvent.PASSENGER_CANCELED);
    }

    public void onMessageToDriverInDriverArrivedBalloonClicked() {
        reportManager.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.NEW_UX, ReportManagerHelper.AnalyticsEvent.CLICK, "[driverArrived][message]");
    }

    /** Sends the picked message to the driver through the ride's chat. */
    public void sendMessageToDriver(int template, String message) {
        // For a null message or a ride without an id, nothing is sent and nothing is shown.
        if (message == null || rideManager.getRideId() == null) {
            return;
        }
        String rideId = rideManager.getRideId();
        // Each send gets a fresh random UUID as its request id, and the content type is TEXT.
        chatmodels.ChatContentRequest request = new chatmodels.ChatContentRequest(cab.tallano.chat.impl.inride.data.remote.v2.models.MessageType.TEXT.getValue(), new chatmodels.ChatContent(message), java.util.UUID.randomUUID().toString());
        addDisposable(Observable.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> AppComponentFactory.INSTANCE.getAppComponent().getChatApiService().postChat(rideId, request, continuation)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A Success goes to MessageSentConsumer. Any other result shows the server
                    // connection error, and an exception thrown by the call goes to
                    // ServerErrorConsumer.
                    if (result instanceof app.galdeto.network.model.NetworkResult.Success) {
                        new MessageSentConsumer(this).accept(result);
                    } else if (getPresenter() != null) {
                        getPresenter().onShowError(R.string.server_connection_failed_label);
                    }
                }, new ServerErrorConsumer(this)));
    }

    public void onRideTipCallToActionButtonClicked() {
        openChat();
    }

    public void onUserNotifiedByChangeDestinationAcceptOrReject() {
        // Sets the status to -1 once the passenger has seen the answer. changeDestination treats
        // only 0 as pending, so a later change request goes to the server check.
        rideManager.updateChangeDestinationStatus(-1);
    }

    public boolean shouldShowChangeDestinationShowCase() {
        // Also false when there is no presenter.
        return getPresenter() != null && !getPresenter().changeDestinationShowCaseShown;
    }

    public void onFlagUpdated(boolean flag) {
    }

    /** While a screen covers the map the footer stops following the chat; it resumes when the map shows again. */
    public void onOverTheMapOpened() {
        stopChatObserver();
    }

    public void onOverTheMapClosed() {
        // Resumes the chat following that onOverTheMapOpened stopped.
        new UnreadMessagesRunnable(this).run();
    }

    /** Follows the unread messages of the ride's chat, once per ride, and shows its new ones in the footer's banner. */
    public void startUpdates() {
        // The id is recorded before the checks. So even when the view or chat module is missing,
        // the id is set, and stopChatObserver later clears it.
        observedChatRide = rideManager.getRideId();
        if (observedChatRide != null && chatModule != null && getPresenter() != null && getPresenter().getView() != null) {
            chatModule.withInAppNotificationView(observedChatRide, getPresenter().getView().getChatInAppNotificationView(), notificationClickListener);
            // observeForever is not bound to a lifecycle, so this observer stays attached until
            // stopChatObserver removes it.
            chatModule.hasUnSeenNotifications(observedChatRide).observeForever(unseenNotificationObserver);
        }
    }

    private void stopChatObserver() {
        if (observedChatRide != null && chatModule != null) {
            chatModule.hasUnreadMessages(observedChatRide).removeObserver(unreadMessagesObserver);
            chatModule.hasUnSeenNotifications(observedChatRide).removeObserver(unseenNotificationObserver);
            chatModule.withInAppNotificationView();
        }
        // Cleared even when nothing was attached, so a second stop does nothing.
        observedChatRide = null;
    }

    /**
     * Bundle keys that callDriver uses for the call picker's arguments.
     */
    public static final String ARG_RIDE_ID = "ride_id";
    public static final String ARG_DRIVER_PHONE = "driver_phone";
}
