/* Our stand-in for the chat SDK's author adapter (the SDK is not served by Maven Central): the author
 * travels as {"user_id", "nickname", "avatar"}; absent keys stay absent and an unreadable avatar
 * address reads as none. */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.Sender;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

public final class SenderAdapter implements JsonSerializer<Sender>, JsonDeserializer<Sender> {

    @Override
    public JsonElement serialize(Sender src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject o = new JsonObject();
        if (src.getUserId() != null) o.addProperty("user_id", src.getUserId());
        if (src.getNickname() != null) o.addProperty("nickname", src.getNickname());
        if (src.getAvatar() != null) o.addProperty("avatar", src.getAvatar().toString());
        return o;
    }

    @Override
    public Sender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) throw new JsonParseException("user field: expected an object, found " + json);
        JsonObject o = json.getAsJsonObject();
        URL avatar = null;
        String avatarText = string(o, "avatar");
        if (avatarText != null) {
            try {
                avatar = new URL(avatarText);
            } catch (MalformedURLException ignored) {
                avatar = null;
            }
        }
        return new Sender(string(o, "user_id"), string(o, "nickname"), avatar);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
