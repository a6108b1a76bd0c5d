/*
 * Sends trace output from the i_2 interface to the event log under the "MQTT" tag, putting the
 * callback's name before each message.
 */
package app.mqtt.callback;

import m.b.a.a.i_2;

import app.mqtt.EventManager;

public class MqttTraceLogger implements i_2 {

    public MqttTraceLogger(MqttManager mqttManager) {
    }

    @Override
    public void traceDebug(String message) {
        EventManager.log("MQTT", "traceDebug: message: " + message);
    }

    @Override
    public void traceError(String message) {
        EventManager.log("MQTT", "traceError: message: " + message);
    }

    @Override
    public void traceException(String message, Exception e) {
        // Only the message text is logged. The exception's details and stack trace are not
        // written.
        EventManager.log("MQTT", "traceException: message: " + message);
    }
}
