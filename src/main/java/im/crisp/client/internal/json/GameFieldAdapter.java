/*
 * Maps the session game field enum to and from its JSON form: false for
 * ALREADY_PLAYED_OR_DECLINED, the string "default" for POSSIBLE, and JSON null for any other
 * constant. Reading inverts that mapping, turns JSON null into a null field and rejects everything
 * else with a JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.session.Fields.GameField;

import java.lang.reflect.Type;

public final class GameFieldAdapter implements JsonSerializer<GameField>, JsonDeserializer<GameField> {

    /**
     * The same literal is used when writing POSSIBLE and when matching it on read, which keeps
     * both directions in step.
     */
    private static final String DEFAULT_VALUE = "default";

    @Override
    public JsonElement serialize(GameField field, Type typeOfSrc, JsonSerializationContext context) {
        switch (field) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public GameField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Checked first because getAsJsonPrimitive throws IllegalStateException for JsonNull.
        if (json.isJsonNull()) return null;
        try {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                // A true boolean has no matching constant and falls through to the exception at
                // the end.
                if (!json.getAsBoolean()) {
                    return GameField.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (primitive.isString()) {
                if (DEFAULT_VALUE.equals(json.getAsString())) {
                    return GameField.POSSIBLE;
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }
        // Reached for true, an unknown string or a number; the message shows the element's class,
        // e.g. JsonPrimitive, not its value.
        throw new JsonParseException("game field: expected false boolean, default String or null, found " + json.getClass());
    }

}
