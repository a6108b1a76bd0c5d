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

/**
 * Ride requests, real-time event channels, and flags kept in a store under keys the caller
 * chooses.
 */
public interface RideRepository {

    n.b.b0<SocketEvent> getRideEventObservable();

    n.b.b0<EventManagerError> getRideEventErrorObservable();

    void startRideRealTimeEvent();

    void startRideRealTimeEventChannel(String... channelName);

    void stopRideRealTimeEventChannel(String... channelName);

    n.b.b0<CancelRideRequestResponse> cancelRideRequest(String rideId);

    n.b.b0<RideResponse> sendRideRequest(RideRequest rideRequest);

    n.b.b0<RefreshRideResponse> refreshRideData();

    n.b.b0<SnappNetworkResponseModel> cancelRide(String rideId);

    n.b.b0<AcknowledgeFirstRideResponse> acknowledgeFirstRide();

    boolean saveLastRideEventAnalytics(String prefKey, Object value);

    boolean saveFistTimePassengerBoarded(String prefKey, Object value);

    /**
     * This only tells whether the key is present, not whether the stored value is a Boolean.
     */
    boolean isFirstTimePassengerBoardedSaved(String prefKey);

    /**
     * Returns null when the key is missing or holds a value that is not a String.
     */
    String getLastRideEventAnalytics(String prefKey);

    /**
     * Returns null, not false, when the key is missing or holds a value that is not a Boolean.
     */
    Boolean isFirstTimePassengerBoarded(String prefKey);

    n.b.b0<RidePaymentStatusResponse> getRidePaymentStatus(String rideId);

    n.b.b0<GifResponse> getCityWiseGif();
}
