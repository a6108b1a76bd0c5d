/*
 * Implements RideRepository by sending each group of calls to one collaborator. Network calls pass
 * straight to dataLayer, and real-time events go to eventManager. Preference reads and writes go
 * to preferences, and the two typed getters narrow the stored Object to String or Boolean. All
 * four collaborators are injected once through the constructor and never replaced.
 */
package app.data.managers;

import app.events.EventManagerError;
import app.events.SocketEvent;
import app.eventlog.NetworkEventLogger;
import app.mqtt.EventManager;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.requests.RideRequest;
import cab.snapp.passenger.data_access_layer.network.responses.AcknowledgeFirstRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.CancelRideRequestResponse;
import cab.snapp.passenger.data_access_layer.network.responses.GifResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RefreshRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.Arrays;

import javax.inject.Inject;

public final class RideRepositoryImpl implements RideRepository {

    public final TallanoDataLayer dataLayer;
    public final EventManager eventManager;
    public final KeyValueStore preferences;
    public final NetworkEventLogger chuckerLogger;

    @Inject
    public RideRepositoryImpl(TallanoDataLayer tallanoDataLayer, EventManager tallanoEventManager, KeyValueStore sharedPreferencesManager, NetworkEventLogger emqChuckerEventLogger) {
        this.dataLayer = tallanoDataLayer;
        this.eventManager = tallanoEventManager;
        this.preferences = sharedPreferencesManager;
        this.chuckerLogger = emqChuckerEventLogger;
    }

    @Override
    public io.reactivex.Observable<SocketEvent> getRideEventObservable() {
        // doOnNext runs EventLogConsumer for each event without changing the stream. Because every
        // call wraps the manager's observable again, each subscriber triggers the consumer
        // separately for each event.
        return this.eventManager.getObservable().doOnNext(new EventLogConsumer(this));
    }

    @Override
    public io.reactivex.Observable<EventManagerError> getRideEventErrorObservable() {
        return this.eventManager.getEventManagerErrorObservable();
    }

    @Override
    public void startRideRealTimeEvent() {
        this.eventManager.init();
    }

    @Override
    public void startRideRealTimeEventChannel(String... channelName) {
        // Arrays.copyOf with the full length hands eventManager a fresh array, so later changes to
        // the caller's array cannot reach it. A null argument throws NullPointerException when
        // channelName.length is read.
        this.eventManager.start(Arrays.copyOf(channelName, channelName.length));
    }

    @Override
    public void stopRideRealTimeEventChannel(String... channelName) {
        // Copies the names in the same way as starting a channel, so stopping works on its own
        // array too.
        this.eventManager.stop(Arrays.copyOf(channelName, channelName.length));
    }

    @Override
    public io.reactivex.Observable<CancelRideRequestResponse> cancelRideRequest(String rideId) {
        // The data layer's Observable is returned as it is, with no threading, retry or error
        // mapping added here.
        io.reactivex.Observable<CancelRideRequestResponse> stateProvider = this.dataLayer.cancelRideRequest(rideId);
        return stateProvider;
    }

    @Override
    public io.reactivex.Observable<RideResponse> sendRideRequest(RideRequest rideRequest) {
        io.reactivex.Observable<RideResponse> stateProvider = this.dataLayer.requestRide(rideRequest);
        return stateProvider;
    }

    @Override
    public io.reactivex.Observable<RefreshRideResponse> refreshRideData() {
        io.reactivex.Observable<RefreshRideResponse> stateProvider = this.dataLayer.refreshRideData();
        return stateProvider;
    }

    @Override
    public io.reactivex.Observable<SnappNetworkResponseModel> cancelRide(String rideId) {
        io.reactivex.Observable<SnappNetworkResponseModel> stateProvider = this.dataLayer.cancelRide(rideId);
        return stateProvider;
    }

    @Override
    public io.reactivex.Observable<AcknowledgeFirstRideResponse> acknowledgeFirstRide() {
        io.reactivex.Observable<AcknowledgeFirstRideResponse> stateProvider = this.dataLayer.acknowledgeFirstRide();
        return stateProvider;
    }

    @Override
    public boolean saveLastRideEventAnalytics(String prefKey, Object value) {
        // This makes the same put call as saveFistTimePassengerBoarded, so the two differ only by
        // the key the caller passes.
        return this.preferences.put(prefKey, value);
    }

    @Override
    public boolean saveFistTimePassengerBoarded(String prefKey, Object value) {
        return this.preferences.put(prefKey, value);
    }

    @Override
    public boolean isFirstTimePassengerBoardedSaved(String prefKey) {
        // A key stored with the value false still counts as saved, which is why
        // isFirstTimePassengerBoarded is needed to read the actual value.
        return this.preferences.containsKey(prefKey);
    }

    @Override
    public String getLastRideEventAnalytics(String prefKey) {
        Object value = this.preferences.get(prefKey);
        // A missing key and a value of another type both give null. For example, a Boolean true
        // stored under this key returns null here.
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    @Override
    public Boolean isFirstTimePassengerBoarded(String prefKey) {
        Object value = this.preferences.get(prefKey);
        // Only a stored Boolean is returned. A stored String such as "true" gives null, not TRUE.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    @Override
    public io.reactivex.Observable<RidePaymentStatusResponse> getRidePaymentStatus(String rideId) {
        io.reactivex.Observable<RidePaymentStatusResponse> stateProvider = this.dataLayer.getRidePaymentStatus(rideId);
        return stateProvider;
    }

    @Override
    public io.reactivex.Observable<GifResponse> getCityWiseGif() {
        io.reactivex.Observable<GifResponse> stateProvider = this.dataLayer.getCityWiseGif();
        return stateProvider;
    }
}
