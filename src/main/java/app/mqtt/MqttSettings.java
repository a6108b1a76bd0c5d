/*
 * Supplies settings for a connection and its polling: a map from event names to integers, two
 * interval periods, connection data, and request objects for polling, a side poll and
 * acknowledging a given event.
 */
package app.mqtt;

import app.events.PollingResponse;
import app.events.SocketEvent;
import app.http.CallRequest;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.snapp.technologies.mqtt.MqttConfig;

import java.util.HashMap;

public interface MqttSettings {

    HashMap<String, Integer> getEvents();

    int getIntervalPeriod();

    int getSideRequestIntervalPeriod();

    MqttConfig getEmqConnectionData();

    CallRequest<PollingResponse> getPollingRequest();

    CallRequest<SnappNetworkResponseModel> getPollingSideRequest();

    CallRequest<SnappNetworkResponseModel> getAckRequest(SocketEvent hmsEvent);

}
