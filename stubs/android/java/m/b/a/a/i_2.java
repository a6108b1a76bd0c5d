/*
 * Our stand-in: the trace-handler interface of the MQTT client's Android service library, under the
 * name the code imports (that library isn't served; the plain Paho client is used instead, and
 * app.mqtt.MqttClientImpl reports its own trace through this interface).
 */
package m.b.a.a;

public interface i_2 {
    void traceDebug(String message);

    void traceError(String message);

    void traceException(String message, Exception e);
}
