package app.core.passenger.data;

import app.data.managers.LocationDataManager;
import app.data.managers.RideRepository;
import app.deeplink.ClipboardHelper;
import app.deeplink.ReportManagerHelper;
import app.eventlog.MqttTopicManager;
import app.events.SocketEvent;
import app.mqtt.EventManager;

import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data.models.Options;
import cab.snapp.passenger.data.models.RideInformation;
import cab.snapp.passenger.data.models.ServiceTypeModel;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;
import cab.tallano.passenger.data.models.BoxOptions;
import cab.tallano.passenger.data.models.FinishRide;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The passenger's current ride: its id, state, driver and ride information, kept up to date by the
 * ride events that the event manager delivers. Each change is signalled (on the main thread) by a
 * code on the update signal stream: 2000 the state changed, 1018 the ride was cancelled, 1019 no
 * driver accepted the request.
 * States: 0 none, 3 waiting for a driver, 4 accepted, 5 driver arrived, 6 boarded, 7 finished.
 */
public class RideDataManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 3;
    public static final int STATE_ACCEPTED = 4;
    public static final int STATE_ARRIVED = 5;
    public static final int STATE_BOARDED = 6;
    public static final int STATE_FINISHED = 7;

    public static final int SIGNAL_STATE_CHANGED = 2000;
    public static final int SIGNAL_RIDE_CANCELLED = 1018;
    public static final int SIGNAL_NO_DRIVER = 1019;
    /** The driver answered a destination change (RideSignal.UPDATE_SIGNAL_CHANGE_DESTINATION). */
    public static final int SIGNAL_CHANGE_DESTINATION = 1020;

    /** The log channel the ride data manager's callbacks name. */
    public static final String RIDE_DATA_MANAGER_CHANNEL_ID = "ride_data_manager";

    private final Gson gson = new Gson();
    private final Subject<Integer> updateSignals = PublishSubject.<Integer>create().toSerialized();

    private volatile String rideId;
    private volatile int currentState = STATE_NONE;
    private volatile DriverInfo driverInfo;
    private volatile RideInformation rideInformation;
    private volatile ServiceTypeModel serviceTypeModel;
    private volatile FinishRide finishedRide;
    private volatile String rideCancellationReasonMessage;
    private volatile boolean rideDeeplink;
    private volatile BoxOptions boxOptions;
    private volatile LatLng originLatLng;
    private volatile LatLng destinationLatLng;
    private final Options preRideOptions = new Options();

    /** The ride's payment status, as last fetched; empty until then. */
    protected final BehaviorSubject<RidePaymentStatusResponse> paymentStatusBehaviorSubject = BehaviorSubject.create();

    public ConfigDataManager configDataManager;
    public LocationDataManager locationDataManager;
    public ReportManagerHelper reportManagerHelper;
    public RideRepository rideRepository;
    public ClipboardHelper clipboardHelper;
    public MqttTopicManager mqttTopicManager;

    public RideDataManager(EventManager eventManager) {
        eventManager.getObservable().subscribe(this::onEvent, error -> { });
    }

    /**
     * Fed by the ride events the repository delivers (it logs each one on the way); the ride
     * data manager's channel starts them.
     */
    public RideDataManager(ConfigDataManager configDataManager, LocationDataManager locationDataManager,
                           ReportManagerHelper reportManagerHelper, EventManager eventManager, RideRepository rideRepository,
                           ClipboardHelper clipboardHelper, MqttTopicManager mqttTopicManager) {
        this.configDataManager = configDataManager;
        this.locationDataManager = locationDataManager;
        this.reportManagerHelper = reportManagerHelper;
        this.rideRepository = rideRepository;
        this.clipboardHelper = clipboardHelper;
        this.mqttTopicManager = mqttTopicManager;
        rideRepository.getRideEventObservable().subscribe(this::onEvent, error -> { });
        rideRepository.startRideRealTimeEventChannel(RIDE_DATA_MANAGER_CHANNEL_ID);
    }

    public String getRideId() {
        return rideId;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Between the driver's acceptance and the end of the ride. */
    public boolean isInRide() {
        int state = currentState;
        return state == STATE_ACCEPTED || state == STATE_ARRIVED || state == STATE_BOARDED;
    }

    /** Before a ride is requested: choosing the origin (state 0) or the destination (state 1). */
    public boolean isSelectingOriginOrDestination() {
        int state = currentState;
        return state == STATE_NONE || state == 1;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public RideInformation getRideInformation() {
        return rideInformation;
    }

    public int getServiceType() {
        RideInformation information = rideInformation;
        return information == null ? 0 : information.getServiceType();
    }

    /** The service type picked for the ride; the ride request screens set it. */
    public ServiceTypeModel getServiceTypeModel() {
        return serviceTypeModel;
    }

    public void setServiceTypeModel(ServiceTypeModel serviceTypeModel) {
        this.serviceTypeModel = serviceTypeModel;
    }

    /** The parcel's recipient of a box ride, as the box options screen confirmed it; null if none. */
    public BoxOptions getBoxOptions() {
        return boxOptions;
    }

    public void setBoxOptions(BoxOptions boxOptions) {
        this.boxOptions = boxOptions;
    }

    /** The last finished ride (driver and ride info), until a new ride is accepted; null if none. */
    public FinishRide getFinishedRide() {
        return finishedRide;
    }

    public void clearRideCancellationReasonMessage() {
        rideCancellationReasonMessage = null;
    }

    /** Whether a ride deep link waits for the cab screens; the cab deep links set it. */
    public boolean hasRideDeeplink() {
        return rideDeeplink;
    }

    public void setRideDeeplink(boolean rideDeeplink) {
        this.rideDeeplink = rideDeeplink;
    }

    /** The pickup and the destination the passenger chose before requesting; null until chosen. */
    public LatLng getOriginLatLng() {
        return originLatLng;
    }

    public void setOriginLatLng(LatLng originLatLng) {
        this.originLatLng = originLatLng;
    }

    public LatLng getDestinationLatLng() {
        return destinationLatLng;
    }

    public void setDestinationLatLng(LatLng destinationLatLng) {
        this.destinationLatLng = destinationLatLng;
    }

    /** The options of the ride being requested (e.g. its hurry flag). */
    public Options getPreRideOptions() {
        return preRideOptions;
    }

    /** The request was taken by the server: the ride waits for a driver. */
    public void onRideRequested(String rideId) {
        synchronized (this) {
            // The ride's events may come (on their own thread) before the request's answer: a ride they moved on stays so.
            if (rideId != null && rideId.equals(this.rideId)) {
                return;
            }
            this.rideId = rideId;
            currentState = STATE_WAITING;
        }
        updateSignals.onNext(SIGNAL_STATE_CHANGED);
    }

    /** The passenger cancelled the request while it waited: no ride any more. */
    public void onRideRequestCancelled() {
        synchronized (this) {
            clearRide();
        }
        updateSignals.onNext(SIGNAL_STATE_CHANGED);
    }

    /** The finished ride's rating was sent or left: no ride any more, the next one is picked anew. */
    public void onFinishedRideClosed() {
        synchronized (this) {
            clearRide();
        }
        updateSignals.onNext(SIGNAL_STATE_CHANGED);
    }

    /** Fetches the ride's payment status again through the ride repository (TallanoRideDataManager asks its data layer). */
    public void updatePaymentStatus() {
        String id = rideId;
        if (rideRepository != null && id != null) {
            rideRepository.getRidePaymentStatus(id).subscribe(paymentStatusBehaviorSubject::onNext, error -> { });
        }
    }

    public Observable<RidePaymentStatusResponse> getPaymentStatusObservable() {
        return paymentStatusBehaviorSubject.hide();
    }

    public Observable<Integer> getUpdateSignalObservable() {
        return updateSignals.observeOn(AndroidSchedulers.mainThread()).hide();
    }

    /** Applies one ride event; events of another ride than the current one (once known) are dropped. */
    public void onEvent(SocketEvent event) {
        if (event == null || event.getEventType() == null) {
            return;
        }
        JsonObject data = event.getData();
        String eventRideId = data != null && data.has("ride_id") && !data.get("ride_id").isJsonNull()
                ? data.get("ride_id").getAsString() : null;
        int signal;
        synchronized (this) {
            if (rideId != null && eventRideId != null && !rideId.equals(eventRideId)
                    && (isInRide() || currentState == STATE_WAITING)) {
                return;
            }
            switch (event.getEventType()) {
                case "driver_accepted_ride":
                    rideId = eventRideId != null ? eventRideId : rideId;
                    DriverInfo driver = read(data, "driver", DriverInfo.class);
                    if (driver != null) {
                        driverInfo = driver;
                    }
                    RideInformation information = read(data, "ride_info", RideInformation.class);
                    if (information != null) {
                        rideInformation = information;
                    }
                    finishedRide = null;
                    currentState = STATE_ACCEPTED;
                    signal = SIGNAL_STATE_CHANGED;
                    break;
                case "driver_arrived":
                    currentState = STATE_ARRIVED;
                    signal = SIGNAL_STATE_CHANGED;
                    break;
                case "passenger_boarded":
                    currentState = STATE_BOARDED;
                    updatePaymentStatus();
                    signal = SIGNAL_STATE_CHANGED;
                    break;
                case "ride_finished":
                    FinishRide finished = new FinishRide();
                    finished.setDriverInfo(driverInfo);
                    finished.setRideInformation(rideInformation);
                    finishedRide = finished;
                    currentState = STATE_FINISHED;
                    signal = SIGNAL_STATE_CHANGED;
                    break;
                case "ride_cancelled":
                    clearRide();
                    rideCancellationReasonMessage = data != null && data.has("message") && !data.get("message").isJsonNull()
                            ? data.get("message").getAsString() : null;
                    signal = SIGNAL_RIDE_CANCELLED;
                    break;
                case "no_driver_accepted_request":
                    clearRide();
                    signal = SIGNAL_NO_DRIVER;
                    break;
                case "driver_accepted_change_destination":
                case "driver_declined_change_destination":
                    onChangeDestinationAnswered(event.getEventType().equals("driver_accepted_change_destination"));
                    signal = SIGNAL_CHANGE_DESTINATION;
                    break;
                default:
                    return;
            }
        }
        updateSignals.onNext(signal);
    }

    /** The driver accepted or declined the destination change asked of them. */
    protected void onChangeDestinationAnswered(boolean accepted) {
    }

    private void clearRide() {
        rideId = null;
        driverInfo = null;
        rideInformation = null;
        currentState = STATE_NONE;
        originFormattedAddress = null;
        destinationFormattedAddress = null;
    }

    private <T> T read(JsonObject data, String key, Class<T> type) {
        JsonElement element = data == null ? null : data.get(key);
        return element == null || !element.isJsonObject() ? null : gson.fromJson(element, type);
    }

    private volatile cab.snapp.passenger.data.models.LocationMetaData originMetaData;
    private volatile cab.snapp.passenger.data.models.LocationMetaData destinationMetaData;
    private volatile String originFormattedAddress;
    private volatile String destinationFormattedAddress;
    private volatile String destinationFormattedDetailsAddress;
    private final BehaviorSubject<cab.snapp.passenger.data.models.RideOwnerModel> rideOwnerSubject =
            BehaviorSubject.createDefault(new cab.snapp.passenger.data.models.RideOwnerModel(false));

    /** The origin's address, favorite flag and gate as the footer left them (kept across its screens). */
    public cab.snapp.passenger.data.models.LocationMetaData getOriginMetaData() {
        return originMetaData;
    }

    public void setOriginMetaData(cab.snapp.passenger.data.models.LocationMetaData originMetaData) {
        this.originMetaData = originMetaData;
    }

    public cab.snapp.passenger.data.models.LocationMetaData getDestinationMetaData() {
        return destinationMetaData;
    }

    /** The footer hands the confirmed destination's address here; it names the ride's destination. */
    public void setDestinationMetaData(cab.snapp.passenger.data.models.LocationMetaData destinationMetaData) {
        this.destinationMetaData = destinationMetaData;
        if (destinationMetaData != null && destinationMetaData.getAddress() != null) {
            destinationFormattedAddress = destinationMetaData.getAddress();
        }
    }

    public String getOriginFormattedAddress() {
        return originFormattedAddress;
    }

    public void setOriginFormattedAddress(String originFormattedAddress) {
        this.originFormattedAddress = originFormattedAddress;
    }

    public String getDestinationFormattedAddress() {
        return destinationFormattedAddress;
    }

    public void setDestinationFormattedAddress(String destinationFormattedAddress) {
        this.destinationFormattedAddress = destinationFormattedAddress;
    }

    public void setDestinationFormattedDetailsAddress(String destinationFormattedDetailsAddress) {
        this.destinationFormattedDetailsAddress = destinationFormattedDetailsAddress;
    }

    /**
     * One step on while the route is picked: origin (0) to destination (1) to the service types (2).
     * From the service types on, the ride's own events move the state.
     */
    public void stateUp() {
        synchronized (this) {
            if (currentState >= 2) {
                return;
            }
            currentState++;
        }
        updateSignals.onNext(SIGNAL_STATE_CHANGED);
    }

    /** One step back while the route is picked (the footer's back). */
    public void stateDown() {
        synchronized (this) {
            if (currentState <= STATE_NONE || currentState > 2) {
                return;
            }
            currentState--;
        }
        updateSignals.onNext(SIGNAL_STATE_CHANGED);
    }

    /** Who the ride is for: the passenger or a friend. */
    public Observable<cab.snapp.passenger.data.models.RideOwnerModel> getRideOwnerObservable() {
        return rideOwnerSubject.hide();
    }

    public void setRideForFriend(boolean forFriend) {
        rideOwnerSubject.onNext(new cab.snapp.passenger.data.models.RideOwnerModel(forFriend));
    }
}
