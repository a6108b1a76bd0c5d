/*
 * Receives socket events, and errors with an event name, code and details.
 */
package app.mqtt;

import app.events.SocketEvent;
import app.common.http.model.ErrorInfo;

public interface MqttEventListener {
    void onEvent(SocketEvent event);

    void onError(String event, int errorCode, ErrorInfo error);
}
