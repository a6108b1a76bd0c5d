/* Our stand-in for the chat SDK's origin adapter (the SDK is not served by Maven Central): an origin
 * travels as its key ("chat", "email"); any "urn:..." origin reads as URN. */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.Message.MessageOrigin;

import java.lang.reflect.Type;

public final class MessageOriginAdapter implements JsonSerializer<MessageOrigin>, JsonDeserializer<MessageOrigin> {

    @Override
    public JsonElement serialize(MessageOrigin src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getKey());
    }

    @Override
    public MessageOrigin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();
        if (value.startsWith("urn:")) return MessageOrigin.URN;
        for (MessageOrigin origin : MessageOrigin.values()) {
            if (origin.getKey().equals(value)) return origin;
        }
        throw new JsonParseException("origin field: expected chat, email or urn:..., found " + value);
    }
}
