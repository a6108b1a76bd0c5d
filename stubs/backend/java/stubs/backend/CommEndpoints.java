/*
 * Backend stand-in (see BackendStub): the comm area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. The in-ride chat v2 shares the ride chats that chat v1 stores there.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommEndpoints implements Endpoints {
    private final BackendStub stub;

    /** Ids of the driver's messages that the passenger has seen. */
    final Set<Integer> seenMessages = new HashSet<>();
    /** Reports per ride: each is {reason_index, description}. */
    final Map<String, List<JsonObject>> reports = new HashMap<>();
    /** The reasons a chat can be reported for: {title, subtitle, description_required}. */
    final List<String[]> reportReasons = new ArrayList<>(List.of(
            new String[] {"Rude language", "Insults or threats in the chat", "false"},
            new String[] {"Asked for extra money", "The driver asked for more than the fare", "false"},
            new String[] {"Something else", "Tell us what happened", "true"}));

    CommEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The comm endpoints of [stub], to read what they stored. */
    public static CommEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof CommEndpoints) return (CommEndpoints) part;
        throw new IllegalStateException("no comm endpoints");
    }

    /** The ride's chat as stored, both sides. */
    public JsonArray chatMessages(String rideId) {
        synchronized (stub) {
            return stub.rideChat(rideId).deepCopy();
        }
    }

    /** The chat reports of a ride, in the order they came. */
    public List<JsonObject> reports(String rideId) {
        synchronized (stub) {
            return new ArrayList<>(reports.getOrDefault(rideId, List.of()));
        }
    }

    public boolean chatSeen(int messageId) {
        synchronized (stub) {
            return seenMessages.contains(messageId);
        }
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length == 5 && s[0].equals("chat") && s[1].equals("v2") && s[2].equals("rides")) {
            if (stub.auth(ex, true) == null) return true;
            String rideId = BackendStub.decode(s[3]);
            switch (method + " " + s[4]) {
                case "GET messages": stub.send(ex, 200, BackendStub.chatOk(wrap("messages", messagesV2(rideId)))); return true;
                case "POST messages": postMessage(ex, rideId, body); return true;
                case "POST ack": ack(ex, rideId, body); return true;
                case "GET reports": stub.send(ex, 200, BackendStub.chatOk(wrap("reasons", reasons(rideId)))); return true;
                case "POST reports": report(ex, rideId, body); return true;
                default: return false;
            }
        }
        return false;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(name, value);
        return out;
    }

    private static JsonObject object(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    /** A stored message as chat v2 shows it: its type, and "status" 2 once the other side has seen it. */
    private JsonObject v2(JsonObject message) {
        JsonObject out = message.deepCopy();
        if (!out.has("type")) out.addProperty("type", 1);
        int id = out.get("id").getAsInt();
        out.addProperty("status", seenMessages.contains(id) ? 2 : 0);
        return out;
    }

    private JsonArray messagesV2(String rideId) {
        JsonArray out = new JsonArray();
        for (JsonElement message : stub.rideChat(rideId)) out.add(v2(message.getAsJsonObject()));
        return out;
    }

    /** Type 1 needs a text; type 2 (live location) carries none. The client's local id is kept with the message. */
    private void postMessage(HttpExchange ex, String rideId, String body) throws IOException {
        JsonObject request = object(body);
        int type = request.has("type") ? request.get("type").getAsInt() : 1;
        JsonObject content = request.has("content") && request.get("content").isJsonObject()
                ? request.getAsJsonObject("content") : new JsonObject();
        String text = content.has("text") && !content.get("text").isJsonNull() ? content.get("text").getAsString() : "";
        if ((type == 1 && text.isBlank()) || (type != 1 && type != 2)) {
            stub.send(ex, 400, BackendStub.error(400, type == 1 ? "content.text is required" : "unknown message type"));
            return;
        }
        JsonObject message = stub.storeChatMessage(rideId, BackendStub.FROM_PASSENGER, text);
        message.addProperty("type", type);
        if (request.has("local_id")) message.add("local_id", request.get("local_id"));
        stub.send(ex, 200, BackendStub.chatOk(wrap("message", v2(message))));
    }

    /** Marks the driver's messages of this ride among "message_ids" as seen; answers the ids it marked. */
    private void ack(HttpExchange ex, String rideId, String body) throws IOException {
        JsonObject request = object(body);
        Set<Integer> asked = new HashSet<>();
        if (request.has("message_ids")) for (JsonElement id : request.getAsJsonArray("message_ids")) asked.add(id.getAsInt());
        JsonArray marked = new JsonArray();
        for (JsonElement element : stub.rideChat(rideId)) {
            JsonObject message = element.getAsJsonObject();
            int id = message.get("id").getAsInt();
            if (asked.contains(id) && message.get("from").getAsInt() == BackendStub.FROM_DRIVER) {
                seenMessages.add(id);
                marked.add(id);
            }
        }
        stub.send(ex, 200, BackendStub.chatOk(wrap("message_ids", marked)));
    }

    private JsonArray reasons(String rideId) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < reportReasons.size(); i++) {
            String[] reason = reportReasons.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("index", i);
            item.addProperty("title", reason[0]);
            item.addProperty("subtitle", reason[1]);
            item.addProperty("description_required", Boolean.parseBoolean(reason[2]));
            boolean submitted = false;
            for (JsonObject report : reports.getOrDefault(rideId, List.of())) {
                submitted |= report.get("reason_index").getAsInt() == i;
            }
            item.addProperty("submitted", submitted);
            out.add(item);
        }
        return out;
    }

    /** A known reason, once a ride; one that needs a description gets none without it. */
    private void report(HttpExchange ex, String rideId, String body) throws IOException {
        JsonObject request = object(body);
        int index = request.has("reason_index") ? request.get("reason_index").getAsInt() : -1;
        String description = request.has("description") && !request.get("description").isJsonNull()
                ? request.get("description").getAsString() : "";
        JsonArray known = reasons(rideId);
        if (index < 0 || index >= known.size()) {
            stub.send(ex, 400, BackendStub.error(400, "unknown reason"));
        } else if (known.get(index).getAsJsonObject().get("submitted").getAsBoolean()) {
            stub.send(ex, 409, BackendStub.error(409, "already reported"));
        } else if (known.get(index).getAsJsonObject().get("description_required").getAsBoolean() && description.isBlank()) {
            stub.send(ex, 400, BackendStub.error(400, "description is required"));
        } else {
            JsonObject report = new JsonObject();
            report.addProperty("reason_index", index);
            report.addProperty("description", description);
            reports.computeIfAbsent(rideId, id -> new ArrayList<>()).add(report);
            stub.send(ex, 200, BackendStub.chatOk(report));
        }
    }
}
