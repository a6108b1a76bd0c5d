/*
 * Turns polling HTTP responses into socket-style events for the polling service. Each successful
 * raw response is parsed as a JSON object and wrapped in a SocketEvent of type
 * POLLING_SIDE_REQUEST, which also takes the service's ACK and channel. The event is passed to the
 * service's onEvent. Both outcomes clear the service's isRequesting flag, and a failure is also
 * sent to the service's event listener when one is set.
 */
package app.polling;

import app.mqtt.MqttEventListener;
import app.common.http.model.ErrorInfo;
import app.events.SocketEvent;
import app.http.ResponseCallback;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

public class PollingResponseHandler extends ResponseCallback<SnappNetworkResponseModel> {

    public final PollingService service;

    public PollingResponseHandler(PollingService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(SnappNetworkResponseModel response) {
        super.onSuccess(response);
        // The flag is cleared before parsing, so a body that is not a JSON object still ends the
        // request when getAsJsonObject throws.
        service.isRequesting = false;
        JsonObject data = new Gson().fromJson(response.getRawResponse(), JsonElement.class).getAsJsonObject();
        if (data != null) {

            SocketEvent socketEvent = new SocketEvent();
            socketEvent.setEventType("POLLING_SIDE_REQUEST");
            socketEvent.setExpiresIn(-1L);
            // nextInt(999) returns 0 to 998, so ids run from SIDE_REQ_0 to SIDE_REQ_998.
            socketEvent.setEventId("SIDE_REQ_" + new Random().nextInt(999));
            socketEvent.setData(data);

            socketEvent.setAckId(service.ACK);
            socketEvent.setChannel(service.channel);

            socketEvent.setTime(System.currentTimeMillis());

            service.onEvent(socketEvent);
        }
    }

    @Override
    public void onFailure(ErrorInfo error, int responseCode) {
        super.onFailure(error, responseCode);

        MqttEventListener listener = service.eventListener;
        if (listener != null) {
            listener.onError(PollingService.TAG, responseCode, error);
        }
        service.isRequesting = false;
    }
}
