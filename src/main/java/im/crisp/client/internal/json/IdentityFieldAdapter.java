/*
 * Maps the session identity field enum to and from JSON: "default" for UNDECIDED, false for
 * PROVIDED_OR_NOT_REQUIRED, "email" and "phone" for EMAIL and PHONE, and JSON null for any other
 * constant. Reading accepts only false or one of those three strings and throws JsonParseException
 * for anything else.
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

import im.crisp.client.internal.data.session.Fields.IdentityField;

import java.lang.reflect.Type;

public final class IdentityFieldAdapter implements JsonSerializer<IdentityField>, JsonDeserializer<IdentityField> {

    /**
     * Each literal is used in both serialize and deserialize, so a change to one applies to both
     * directions.
     */
    private static final String DEFAULT_VALUE = "default";
    private static final String EMAIL_VALUE = "email";
    private static final String PHONE_VALUE = "phone";

    @Override
    public JsonElement serialize(IdentityField field, Type typeOfSrc, JsonSerializationContext context) {
        switch (field) {
            case UNDECIDED:
                return new JsonPrimitive(DEFAULT_VALUE);
            case PROVIDED_OR_NOT_REQUIRED:
                return new JsonPrimitive(false);
            case EMAIL:
                return new JsonPrimitive(EMAIL_VALUE);
            case PHONE:
                return new JsonPrimitive(PHONE_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public IdentityField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Unlike the game field adapter there is no null check: if a JsonNull reaches this point,
        // getAsJsonPrimitive throws IllegalStateException, which is wrapped below as a parse
        // error.
        try {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                // true has no matching constant and ends in the exception at the end.
                if (!json.getAsBoolean()) {
                    return IdentityField.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (primitive.isString()) {
                String value = json.getAsString();
                // Matching is case-sensitive, so "Email" matches no case and falls through to the
                // exception.
                switch (value) {
                    case EMAIL_VALUE:
                        return IdentityField.EMAIL;
                    case PHONE_VALUE:
                        return IdentityField.PHONE;
                    case DEFAULT_VALUE:
                        return IdentityField.UNDECIDED;
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }
        // The message shows the element's class, e.g. JsonPrimitive for an unknown string, not the
        // value itself.
        throw new JsonParseException("identity field: expected false boolean or String, found " + json.getClass());
    }

}
