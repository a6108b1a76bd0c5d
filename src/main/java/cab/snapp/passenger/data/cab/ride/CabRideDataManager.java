/*
 * Adapts the ride state inherited from RideDataManager to SuperRideContract, answering each
 * contract query from getCurrentState, the finished ride, or the parent's deeplink and in-ride
 * checks. A RideSummaryEntity snapshot is assembled from ride information, driver info, the
 * service type model and the latest payment status. That snapshot is cached in a field and rebuilt
 * only by refreshAndGetRideSummary. Payment and update signal streams come from the parent's
 * observables, and two reporting methods turn the current state into a single key-value analytics
 * event.
 */
package cab.snapp.passenger.data.cab.ride;

import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;
import cab.tallano.passenger.data.cab.ride.model.RidePaymentEntity;
import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;

import app.core.passenger.data.ConfigDataManager;
import app.data.managers.LocationDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideRepository;
import app.deeplink.ClipboardHelper;
import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;
import app.mqtt.EventManager;
import app.eventlog.MqttTopicManager;
import shared.json.AnalyticsEvent;

import io.reactivex.Observable;

public final class CabRideDataManager extends RideDataManager implements SuperRideContract {

    public CabRideDataManager(ConfigDataManager tallanoConfigDataManager, LocationDataManager tallanoLocationDataManager,
                              ReportManagerHelper reportHelper, EventManager tallanoEventManagerConfig, RideRepository cabRideRepository,
                              ClipboardHelper clipboardManagerHelper, MqttTopicManager eventManagerHelper) {
        super(tallanoConfigDataManager, tallanoLocationDataManager, reportHelper, tallanoEventManagerConfig,
            cabRideRepository, clipboardManagerHelper, eventManagerHelper);
    }

    /**
     * Instance initializers run only after the super call in the constructor returns, so the first
     * snapshot reflects whatever state the parent holds at construction time.
     */
    private RideSummaryEntity rideSummary = createRideSummary();

    /**
     * Every dereference is null-checked. Missing ride information gives price 0.0, service type 0
     * and a false last flag. Missing driver info gives null driver fields, and a missing service
     * type model gives a null name.
     */
    private RideSummaryEntity createRideSummary() {
        // A BehaviorSubject's getValue returns null until something has been emitted; both payment
        // flags are then false and the text is empty. For example, status 1 with payment status 3
        // yields true for the first flag and false for the second.
        final RidePaymentStatusResponse paymentStatusResponse = this.paymentStatusBehaviorSubject.getValue();
        // The last argument is true only for service type 7 or 5, so service type 6 yields false.
        return new RideSummaryEntity(
            getRideInformation() == null ? 0.0 : getRideInformation().getFinalPrice(),
            getDriverInfo() == null ? null : getDriverInfo().getName(),
            getDriverInfo() == null ? null : getDriverInfo().getImageUrl(),
            getDriverInfo() == null ? null : getDriverInfo().getCellphone(),
            getDriverInfo() == null ? null : getDriverInfo().getVehicleModel(),
            getDriverInfo() == null ? null : getDriverInfo().getPlateNumber(),
            getRideInformation() == null ? 0 : getRideInformation().getServiceType(),
            getServiceTypeModel() == null ? null : getServiceTypeModel().getStName(),
            paymentStatusResponse != null && paymentStatusResponse.getStatus() == 1,
            paymentStatusResponse != null && paymentStatusResponse.getPaymentStatus() == 5,
            paymentStatusResponse == null || paymentStatusResponse.getText() == null ? "" : paymentStatusResponse.getText(),
            (getRideInformation() != null && getRideInformation().getServiceType() == 7)
                || (getRideInformation() != null && getRideInformation().getServiceType() == 5)
        );
    }

    /**
     * Returns the cached snapshot, which does not follow later ride or payment changes until
     * refreshAndGetRideSummary rebuilds it.
     */
    @Override
    public RideSummaryEntity getRideSummary() {
        return this.rideSummary;
    }

    @Override
    public RideSummaryEntity refreshAndGetRideSummary() {
        this.rideSummary = createRideSummary();
        return this.rideSummary;
    }

    @Override
    public void notifyClearCancelMessages() {
        clearRideCancellationReasonMessage();
    }

    @Override
    public Observable<RidePaymentEntity> getPaymentSignals() {
        // Each payment status emission becomes a RidePaymentEntity carrying only its status and
        // text. hide() stops callers from reaching the parent's underlying source type.
        return getPaymentStatusObservable().map(ridePaymentStatusResponse ->
                new RidePaymentEntity(ridePaymentStatusResponse.getStatus(), ridePaymentStatusResponse.getText())
        ).hide();
    }

    @Override
    public Observable<Integer> getRideSignals() {
        return getUpdateSignalObservable();
    }

    @Override
    public boolean hasAnyCurrentlyWaitingRide() {
        // Uses the same state 3 test as shouldHandleSearchingForTallano.
        return getCurrentState() == 3;
    }

    @Override
    public boolean hasAnyOnGoingRide() {
        return isInRide();
    }

    @Override
    public boolean hasAnyRideDeeplink() {
        return hasRideDeeplink();
    }

    @Override
    public boolean hasAnyRecentlyFinishedRide() {
        return getFinishedRide() != null;
    }

    /**
     * This is the exact complement of shouldHandleHidingRideCard: any state other than 0 counts as
     * initiated.
     */
    @Override
    public boolean hasAnyRideStepInitiated() {
        return getCurrentState() != 0;
    }

    @Override
    public void reportRideActionButtonClicksAnalyticsEvent(final String keyEventName, final String eventName) {
        final JsonParams.JsonBuilder eventJsonBuilder = new JsonParams.JsonBuilder();
        final String valueEventName;
        // Only states 4, 5 and 6 map to a value. For example, state 5 sends eventName with
        // keyEventName set to ChoseText. Any other state leaves the value empty, so nothing is
        // reported.
        switch (getCurrentState()) {
            case 4:
                valueEventName = "ChoseCall";
                break;
            case 5:
                valueEventName = "ChoseText";
                break;
            case 6:
                valueEventName = "ChosePay";
                break;
            default:
                valueEventName = "";
                break;
        }
        if (!valueEventName.isEmpty()) {
            final AnalyticsEvent analyticsEvent = eventJsonBuilder.addKeyValue(keyEventName, valueEventName).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(eventName, analyticsEvent);
        }
    }

    @Override
    public void reportRideStateAnalyticsEvent(final String keyEventName, final String eventName) {
        final JsonParams.JsonBuilder eventJsonBuilder = new JsonParams.JsonBuilder();
        final String valueEventName;
        // Covers states 3 through 6, one more than the click report; state 3 gives TapOnRequested,
        // and all other states send nothing.
        switch (getCurrentState()) {
            case 3:
                valueEventName = "TapOnRequested";
                break;
            case 4:
                valueEventName = "TapOnAccepted";
                break;
            case 5:
                valueEventName = "TapOnArrived";
                break;
            case 6:
                valueEventName = "TapOnBoarded";
                break;
            default:
                valueEventName = "";
                break;
        }
        if (!valueEventName.isEmpty()) {
            final AnalyticsEvent analyticsEvent = eventJsonBuilder.addKeyValue(keyEventName, valueEventName).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(eventName, analyticsEvent);
        }
    }

    @Override
    public boolean shouldHandleDriverContact() {
        return getCurrentState() == 5;
    }

    @Override
    public boolean shouldHandleDriverInfo() {
        return getCurrentState() == 4;
    }

    @Override
    public boolean shouldHandleHidingRideCard() {
        return getCurrentState() == 0;
    }

    @Override
    public boolean shouldHandlePayment() {
        return getCurrentState() == 6;
    }

    @Override
    public boolean shouldHandleSearchingForTallano() {
        return getCurrentState() == 3;
    }

    /**
     * Tests the passed value rather than getCurrentState, so the caller decides which emitted
     * state is checked against 1018.
     */
    @Override
    public boolean shouldHandleCancellation(final int currentState) {
        return currentState == 1018;
    }

    /**
     * Like shouldHandleCancellation, this checks only the argument, here against 1019.
     */
    @Override
    public boolean shouldHandleDriverNotFound(final int emittedPendingState) {
        return emittedPendingState == 1019;
    }
}
