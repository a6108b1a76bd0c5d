/*
 * Reports whether a single publish attempt succeeded or failed.
 */
package app.mqtt;

public interface PublishCallback {

    void onPublishSucceed();

    void onPublishFailed();
}
