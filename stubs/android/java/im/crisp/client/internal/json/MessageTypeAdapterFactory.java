/* Our stand-in for the chat SDK's message hooks (the SDK is not served by Maven Central): on the way
 * out a message loses its local display state and text content becomes the bare string that
 * MessageAdapter reads; a message read from the wire is on the server, so it counts as sent. */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.crisp.client.internal.data.Message;

public final class MessageTypeAdapterFactory extends HookedTypeAdapterFactory<Message> {

    public MessageTypeAdapterFactory() {
        super(Message.class);
    }

    @Override
    public void afterRead(JsonElement deserialized, Message value) {
        if (value != null) value.setSent(true);
    }

    @Override
    public void beforeWrite(Message value, JsonElement toSerialize) {
        JsonObject o = toSerialize.getAsJsonObject();
        for (String key : Message.LOCAL_KEYS) o.remove(key);
        if (value.getType() == Message.MessageType.TEXT && value.getText() != null) {
            o.addProperty("content", value.getText());
        }
    }
}
