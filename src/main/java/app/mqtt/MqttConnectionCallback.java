/*
 * Connection callback where connected must be implemented, while disconnected and connectFail
 * default to empty bodies in MqttCallbackDefaults.
 */
package app.mqtt;

public interface MqttConnectionCallback {

    void connected(String serverUri, boolean lived);

    default void disconnected(String serverUri, Throwable exception) {
        MqttCallbackDefaults.$default$disconnected(this, serverUri, exception);
    }

    default void connectFail(String exception) {
        MqttCallbackDefaults.$default$connectFail(this, exception);
    }

}
