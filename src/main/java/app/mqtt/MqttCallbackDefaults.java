/*
 * Holds the bodies of MqttConnectionCallback's default methods; both do nothing.
 */
package app.mqtt;

public final class MqttCallbackDefaults {

    public static void $default$connectFail(MqttConnectionCallback callback, String exception) {
    }

    public static void $default$disconnected(MqttConnectionCallback callback, String serverURI, Throwable exception) {
    }
}
