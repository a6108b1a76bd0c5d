/* Our stand-in for the chat SDK's notification adapter (the SDK is not served by Maven Central): a
 * notification is {"website_id", "message"} with the message read as a ShortMessage. */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.events.MessageNotification;
import im.crisp.client.internal.events.ShortMessage;

import java.lang.reflect.Type;

public final class MessageNotificationAdapter implements JsonDeserializer<MessageNotification> {

    @Override
    public MessageNotification deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject o = json.getAsJsonObject();
        ShortMessage message = context.deserialize(o.get("message"), ShortMessage.class);
        String websiteId = o.has("website_id") ? o.get("website_id").getAsString() : null;
        return new MessageNotification(websiteId, message);
    }
}
