/*
 * Reports whether an MQTT subscribe request succeeded or failed.
 */
package app.mqtt.callback;

public interface SubscribeListener {
    void onSubscribeSucceed();

    void onSubscribeFailed();
}
