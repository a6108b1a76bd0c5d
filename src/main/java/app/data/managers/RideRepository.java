/*
 * Declares the ride operations that callers use without knowing where data comes from. These cover
 * streams of real-time ride events and their errors, and calls to start and stop that event source
 * and its channels. Network actions such as requesting, cancelling and refreshing a ride are
 * returned as Observables. The rest reads and writes values in a key-value store under keys that
 * the caller supplies.
 */
package app.data.managers;

import app.events.EventManagerError;
import app.events.SocketEvent;

import cab.snapp.passenger.data_access_layer.network.requests.RideRequest;
import cab.snapp.passenger.data_access_layer.network.responses.AcknowledgeFirstRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.CancelRideRequestResponse;
import cab.snapp.passenger.data_access_layer.network.responses.GifResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RefreshRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public interface RideRepository {

    io.reactivex.Observable<SocketEvent> getRideEventObservable();

    io.reactivex.Observable<EventManagerError> getRideEventErrorObservable();

    void startRideRealTimeEvent();

    /**
     * Channel names are varargs, so a call with no names passes an empty array rather than null.
     */
    void startRideRealTimeEventChannel(String... channelName);

    void stopRideRealTimeEventChannel(String... channelName);

    io.reactivex.Observable<CancelRideRequestResponse> cancelRideRequest(String rideId);

    io.reactivex.Observable<RideResponse> sendRideRequest(RideRequest rideRequest);

    io.reactivex.Observable<RefreshRideResponse> refreshRideData();

    io.reactivex.Observable<SnappNetworkResponseModel> cancelRide(String rideId);

    io.reactivex.Observable<AcknowledgeFirstRideResponse> acknowledgeFirstRide();

    /**
     * The boolean result reports what the store's write returned, so callers can tell whether the
     * value was accepted.
     */
    boolean saveLastRideEventAnalytics(String prefKey, Object value);

    boolean saveFistTimePassengerBoarded(String prefKey, Object value);

    /**
     * This asks only whether a value exists under the key, not what the value is.
     */
    boolean isFirstTimePassengerBoardedSaved(String prefKey);

    String getLastRideEventAnalytics(String prefKey);

    /**
     * The return type is a boxed Boolean, so the result can be null where no Boolean value can be
     * given, as distinct from true or false.
     */
    Boolean isFirstTimePassengerBoarded(String prefKey);

    io.reactivex.Observable<RidePaymentStatusResponse> getRidePaymentStatus(String rideId);

    io.reactivex.Observable<GifResponse> getCityWiseGif();
}
