/* Our stand-in for the chat SDK's event adapter (the SDK is not served by Maven Central): an event is
 * {"type", "data"}; a missing type is an error. */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.events.MessageEvent;

import java.lang.reflect.Type;

public final class MessageEventAdapter implements JsonDeserializer<MessageEvent> {

    @Override
    public MessageEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject o = json.getAsJsonObject();
        if (!o.has("type") || o.get("type").isJsonNull()) throw new JsonParseException("event without type");
        MessageEvent.Data data = o.has("data") ? context.deserialize(o.get("data"), MessageEvent.Data.class) : null;
        return new MessageEvent(o.get("type").getAsString(), data);
    }
}
