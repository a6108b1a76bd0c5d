/* Our stand-in for the chat SDK's notification hooks (the SDK is not served by Maven Central): whether
 * a notification was shown is local and stays off the wire. */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;

import im.crisp.client.internal.events.MessageNotification;

public final class MessageNotificationAdapterFactory extends HookedTypeAdapterFactory<MessageNotification> {

    public MessageNotificationAdapterFactory() {
        super(MessageNotification.class);
    }

    @Override
    public void afterRead(JsonElement deserialized, MessageNotification value) {
    }

    @Override
    public void beforeWrite(MessageNotification value, JsonElement toSerialize) {
        toSerialize.getAsJsonObject().remove("shown");
    }
}
