/*
 * Decodes a JSON object into a ShortMessage with the same key handling as MessageAdapter: nested
 * enums, sender, timestamp and preview go through the Gson context, and the type value picks the
 * content class from Message.MessageType.TYPE_TO_CLASS. TEXT content must be a plain string and
 * any other content a JSON object. Text content of any other shape yields null instead of a
 * ShortMessage, and several kinds of parse failure are rethrown as JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.events.ShortMessage;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class PreviewMessageAdapter implements JsonDeserializer<ShortMessage> {

    @Override
    public ShortMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject o = json.getAsJsonObject();
            // The keys fingerprint, from, origin, timestamp, user, type and content are read
            // without a has check.
            long fingerprint = o.getAsJsonPrimitive("fingerprint").getAsLong();
            Message.MessageSender fromEnum = context.deserialize(o.getAsJsonPrimitive("from"), Message.MessageSender.class);
            // is_me and read are optional and default to false when missing.
            boolean me = o.has("is_me") && o.getAsJsonPrimitive("is_me").getAsBoolean();
            Message.MessageOrigin originEnum = context.deserialize(o.getAsJsonPrimitive("origin"), Message.MessageOrigin.class);
            // A missing or null preview gives a null list; any other value must be a JSON array.
            List preview = o.has("preview") && !o.get("preview").isJsonNull() ? context.deserialize(o.getAsJsonArray("preview"), Message.PREVIEW_TYPE) : null;
            boolean read = o.has("read") && o.getAsJsonPrimitive("read").getAsBoolean();
            Date timestamp = context.deserialize(o.getAsJsonPrimitive("timestamp"), Date.class);
            Sender user = context.deserialize(o.getAsJsonObject("user"), Sender.class);
            Message.MessageType type = context.deserialize(o.getAsJsonPrimitive("type"), Message.MessageType.class);
            Class<? extends MessageContent> contentType = Message.MessageType.TYPE_TO_CLASS.get(type);
            // An unknown or unmapped type value has no content class, so decoding stops with this
            // exception.
            if (contentType == null)
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + type);
            JsonElement contentData = o.get("content");
            MessageContent content;
            if (type == Message.MessageType.TEXT) {
                // A string such as "Hello" becomes TextContent directly; an object or number here
                // leaves content null.
                if (contentData.isJsonPrimitive() && contentData.getAsJsonPrimitive().isString()) {
                    String textContent = contentData.getAsString();
                    content = new TextContent(textContent);
                } else {
                    // text content that is not a plain string yields no message
                    content = null;
                }
            } else {
                // Non-text content must be a JSON object and is decoded into the mapped class
                // through the context.
                content = context.deserialize(contentData.getAsJsonObject(), contentType);
            }
            // Null content makes the whole result null rather than a ShortMessage without content.
            return content != null ? new ShortMessage(content, fingerprint, fromEnum, me, originEnum, preview, timestamp, type, read, user) : null;
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            // The original exception, including an inner JsonParseException, becomes the cause of
            // the new one.
            throw new JsonParseException(e);
        }
    }

}
