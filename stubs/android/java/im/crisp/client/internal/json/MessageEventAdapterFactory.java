/* Our stand-in for the chat SDK's event-data hooks (the SDK is not served by Maven Central): data that
 * comes without a time is stamped with the time it was read. */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;

import im.crisp.client.internal.events.MessageEvent;

import java.util.Date;

public final class MessageEventAdapterFactory extends HookedTypeAdapterFactory<MessageEvent.Data> {

    public MessageEventAdapterFactory() {
        super(MessageEvent.Data.class);
    }

    @Override
    public void afterRead(JsonElement deserialized, MessageEvent.Data value) {
        if (value != null && value.timestamp == null) value.timestamp = new Date();
    }

    @Override
    public void beforeWrite(MessageEvent.Data value, JsonElement toSerialize) {
    }
}
