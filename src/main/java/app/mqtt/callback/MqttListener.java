/*
 * Callbacks for an MQTT connection, received topic messages and numeric errors.
 */
package app.mqtt.callback;

public interface MqttListener {
    void onConnected();

    void onMQTTData(String topic, String message);

    void onError(int errorId);
}
