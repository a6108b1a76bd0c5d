/*
 * Converts Date values to and from JSON numbers holding milliseconds since the Unix epoch, so Gson
 * writes and reads dates as plain longs.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // getTime gives epoch milliseconds, e.g. a Date one second after the epoch is written as
        // 1000.
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            long encoded = json.getAsLong();
            return new Date(encoded);
        } catch (ClassCastException e) {
            // Only ClassCastException is wrapped as a parse error; other exceptions from getAsLong
            // pass through unchanged.
            throw new JsonParseException(e);
        }
    }

}
