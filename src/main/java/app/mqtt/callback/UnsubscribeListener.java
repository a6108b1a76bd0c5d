/*
 * Reports whether an MQTT unsubscribe request succeeded or failed.
 */
package app.mqtt.callback;

public interface UnsubscribeListener {
    void onUnsubscribeSucceed();

    void onUnsubscribeFailed();
}
