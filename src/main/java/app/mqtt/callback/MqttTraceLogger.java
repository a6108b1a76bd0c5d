package app.mqtt.callback;

import m.b.a.a.i_2;

import app.mqtt.EventManager;

public class MqttTraceLogger implements i_2 {

    /**
     * The manager argument is ignored.
     */
    public MqttTraceLogger(MqttManager mqttManager) {
    }

    @Override
    public void traceDebug(String s) {
        EventManager.log("MQTT", "traceDebug: message: " + s);
    }

    @Override
    public void traceError(String s) {
        EventManager.log("MQTT", "traceError: message: " + s);
    }

    @Override
    public void traceException(String s, Exception e) {
        // Only the message is logged. The exception and its stack trace are dropped.
        EventManager.log("MQTT", "traceException: message: " + s);
    }
}
