/*
 * Our backend stand-in (see BackendStub): the comm area's endpoints, answered from state kept here and in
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

    /** While set (a test's call), the ride chat's service is down and answers 503. */
    private volatile boolean chatDown;

    public void setChatDown(boolean down) {
        chatDown = down;
    }

    /** While set (a test's call), a ride chat's message list is read when asked but answered only once it is cleared. */
    private boolean fetchesHeld;
    private int heldFetches;

    public void holdChatFetches(boolean hold) {
        synchronized (stub) {
            fetchesHeld = hold;
            stub.notifyAll();
        }
    }

    /** How many message lists are read and wait to be answered. */
    public int heldChatFetches() {
        synchronized (stub) {
            return heldFetches;
        }
    }

    /** Ids of the driver's messages that the passenger has seen. */
    final Set<Integer> seenMessages = new HashSet<>();
    /** Reports per ride: each is {reason_index, description}. */
    final Map<String, List<JsonObject>> reports = new HashMap<>();
    /** The reasons a chat can be reported for: {title, subtitle, description_required}. */
    final List<String[]> reportReasons = new ArrayList<>(List.of(
            new String[] {"Rude language", "Insults or threats in the chat", "false"},
            new String[] {"Asked for extra money", "The driver asked for more than the fare", "false"},
            new String[] {"Something else", "Tell us what happened", "true"}));

    /** Help topics: {id, title, description, category_id, type, relation}; categories: {id, title, subcategories}. */
    final List<JsonObject> categories = new ArrayList<>();
    final Map<String, JsonObject> topics = new HashMap<>();
    /** Tickets by passenger phone: {id, title, description, answer, status, feedback, seen, created_at, subcategory_id, ride_id}. */
    final Map<String, List<JsonObject>> tickets = new HashMap<>();
    int nextSupportId = 1;
    /** Call ratings: {ride_id, call_id, rate, phone}; missed calls by ride: {call_id, caller_name}. */
    final List<JsonObject> callRatings = new ArrayList<>();
    final Map<String, JsonObject> missedCalls = new HashMap<>();
    boolean callsAvailable = true;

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

    /**
     * Adds a help topic under the category of that title (made on first use); gives the topic's id.
     * Its type: 1 answer only, 2 answer and ticket, 3 answer, ticket and call, 4 answer and call.
     */
    public String putSupportTopic(String categoryTitle, String title, String answer, int type) {
        return putSupportTopic(categoryTitle, title, answer, type, 0);
    }

    /** As above, about [relation]: 0 nothing, 1 a ride, 2 a transaction (its ticket first asks which). */
    public String putSupportTopic(String categoryTitle, String title, String answer, int type, int relation) {
        synchronized (stub) {
            JsonObject category = null;
            for (JsonObject c : categories) if (c.get("title").getAsString().equals(categoryTitle)) category = c;
            if (category == null) {
                category = new JsonObject();
                category.addProperty("id", nextSupportId++);
                category.addProperty("title", categoryTitle);
                category.add("subcategories", new JsonArray());
                categories.add(category);
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("id", nextSupportId++);
            topic.addProperty("title", title);
            topic.addProperty("description", answer);
            topic.add("category_id", category.get("id"));
            topic.addProperty("type", type);
            topic.addProperty("relation", relation);
            category.getAsJsonArray("subcategories").add(topic);
            topics.put(topic.get("id").getAsString(), topic);
            return topic.get("id").getAsString();
        }
    }

    /** The calls this backend offers (true unless switched off). */
    public void setCallsAvailable(boolean available) {
        synchronized (stub) {
            callsAvailable = available;
        }
    }

    /** The driver called and the passenger did not answer. */
    public void putMissedCall(String rideId, String callId, String callerName) {
        synchronized (stub) {
            JsonObject call = new JsonObject();
            call.addProperty("missed", true);
            call.addProperty("call_id", callId);
            call.addProperty("caller_name", callerName);
            missedCalls.put(rideId, call);
        }
    }

    public List<JsonObject> callRatings() {
        synchronized (stub) {
            return new ArrayList<>(callRatings);
        }
    }

    /** The last rating a help topic got (a feedback type), 0 before any. */
    public int topicFeedback(String topicId) {
        synchronized (stub) {
            JsonObject topic = topics.get(topicId);
            return topic != null && topic.has("feedback") ? topic.get("feedback").getAsInt() : 0;
        }
    }

    /** The passenger's tickets as stored. */
    public List<JsonObject> tickets(String phone) {
        synchronized (stub) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ticket : tickets.getOrDefault(phone, List.of())) out.add(ticket.deepCopy());
            return out;
        }
    }

    /** Support answers a ticket: it becomes answered and unseen. */
    public void answerTicket(String phone, String ticketId, String answer) {
        synchronized (stub) {
            JsonObject ticket = ticket(phone, ticketId);
            ticket.addProperty("answer", answer);
            ticket.addProperty("answered_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            ticket.addProperty("status", 1);
            ticket.addProperty("seen", false);
        }
    }

    /** The topics that tickets were most written about, at most five, most first. */
    private JsonArray frequentTopics() {
        Map<String, Integer> count = new HashMap<>();
        for (List<JsonObject> list : tickets.values()) {
            for (JsonObject ticket : list) count.merge(ticket.get("subcategory_id").getAsString(), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(5)
                .forEach(entry -> out.add(topics.get(entry.getKey())));
        return out;
    }

    private JsonObject ticket(String phone, String id) {
        for (JsonObject ticket : tickets.getOrDefault(phone, List.of())) if (ticket.get("id").getAsString().equals(id)) return ticket;
        return null;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length >= 3 && s[0].equals("call")) {
            BackendStub.Passenger passenger = stub.auth(ex, true);
            if (passenger != null) call(ex, passenger.phone, method, s, body);
            return true;
        }
        if (s.length >= 3 && s[0].equals("support") && s[1].equals("v2")) {
            BackendStub.Passenger passenger = stub.auth(ex, true);
            if (passenger != null) support(ex, passenger.phone, method, s, body);
            return true;
        }
        if (s.length == 5 && s[0].equals("chat") && s[1].equals("v2") && s[2].equals("rides")) {
            if (stub.auth(ex, true) == null) return true;
            if (chatDown) {
                stub.send(ex, 503, BackendStub.error(503, "the chat service is unavailable"));
                return true;
            }
            String rideId = BackendStub.decode(s[3]);
            switch (method + " " + s[4]) {
                case "GET messages": answerWhenReleased(ex, BackendStub.chatOk(wrap("messages", messagesV2(rideId)))); return true;
                case "POST messages": postMessage(ex, rideId, body); return true;
                case "POST ack": ack(ex, rideId, body); return true;
                case "GET reports": stub.send(ex, 200, BackendStub.chatOk(wrap("reasons", reasons(rideId)))); return true;
                case "POST reports": report(ex, rideId, body); return true;
                default: return false;
            }
        }
        return false;
    }

    /** Runs under the stub's lock (the request's route), which a held answer gives up while it waits. */
    private void answerWhenReleased(HttpExchange ex, JsonObject answer) throws IOException {
        heldFetches++;
        try {
            while (fetchesHeld) stub.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        } finally {
            heldFetches--;
        }
        stub.send(ex, 200, answer);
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

    private void support(HttpExchange ex, String phone, String method, String[] s, String body) throws IOException {
        String route = method + " " + String.join("/", java.util.Arrays.copyOfRange(s, 2, s.length));
        List<JsonObject> mine = tickets.computeIfAbsent(phone, p -> new ArrayList<>());
        if (route.equals("GET categories/tree")) {
            JsonArray all = new JsonArray();
            for (JsonObject category : categories) all.add(category);
            JsonObject tree = wrap("categories", all);
            tree.add("faq", frequentTopics());
            stub.send(ex, 200, BackendStub.chatOk(tree));
        } else if (route.equals("GET tickets/count")) {
            int unseen = 0;
            for (JsonObject ticket : mine) if (!ticket.get("seen").getAsBoolean()) unseen++;
            stub.send(ex, 200, BackendStub.chatOk(wrap("count", new com.google.gson.JsonPrimitive(unseen))));
        } else if (route.equals("GET tickets")) {
            // Newest first; status "active" (not answered, or its answer not seen yet) or "history"
            // (answered and seen), a category, and a page of a size when asked for.
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), BackendStub.decode(pair.substring(eq + 1)));
            }
            List<JsonObject> matching = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject ticket = mine.get(i);
                boolean closed = ticket.get("status").getAsInt() == 1 && ticket.get("seen").getAsBoolean();
                if ("active".equals(query.get("status")) && closed) continue;
                if ("history".equals(query.get("status")) && !closed) continue;
                JsonObject topic = topics.get(ticket.get("subcategory_id").getAsString());
                if (query.containsKey("category_id") && (topic == null || !topic.get("category_id").getAsString().equals(query.get("category_id")))) continue;
                matching.add(ticket);
            }
            int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : matching.size();
            int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) list.add(matching.get(i));
            stub.send(ex, 200, BackendStub.chatOk(wrap("tickets", list)));
        } else if (route.equals("POST tickets")) {
            JsonObject request = object(body);
            JsonObject topic = request.has("subcategory_id") ? topics.get(request.get("subcategory_id").getAsString()) : null;
            String description = request.has("description") && !request.get("description").isJsonNull()
                    ? request.get("description").getAsString().trim() : "";
            int type = topic == null ? 0 : topic.get("type").getAsInt();
            if (type != 2 && type != 3) {
                stub.send(ex, 400, BackendStub.error(400, "no tickets can be sent about this topic"));
            } else if (description.isEmpty()) {
                stub.send(ex, 400, BackendStub.error(400, "description is required"));
            } else {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", "t" + nextSupportId++);
                ticket.addProperty("title", topic.get("title").getAsString());
                ticket.addProperty("subcategory_title", topic.get("title").getAsString());
                for (JsonObject category : categories) {
                    if (category.get("id").equals(topic.get("category_id"))) ticket.add("parent_category_title", category.get("title"));
                }
                ticket.add("subcategory_id", topic.get("id"));
                ticket.addProperty("description", description);
                if (request.has("ride_id") && !request.get("ride_id").isJsonNull()) ticket.add("ride_id", request.get("ride_id"));
                if (request.has("transaction_reference") && !request.get("transaction_reference").isJsonNull()) {
                    ticket.add("transaction_reference", request.get("transaction_reference"));
                }
                ticket.addProperty("status", 0);
                ticket.addProperty("feedback", 0);
                ticket.addProperty("seen", true);
                ticket.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
                mine.add(ticket);
                stub.send(ex, 200, BackendStub.chatOk(wrap("ticket", ticket)));
            }
        } else if (s.length >= 4 && s[2].equals("tickets")) {
            JsonObject ticket = ticket(phone, BackendStub.decode(s[3]));
            if (ticket == null) {
                stub.send(ex, 404, BackendStub.error(404, "no such ticket"));
            } else if (s.length == 4 && method.equals("GET")) {
                stub.send(ex, 200, BackendStub.chatOk(wrap("ticket", ticket)));
            } else if (s.length == 5 && s[4].equals("seen") && method.equals("PATCH")) {
                ticket.addProperty("seen", true);
                stub.send(ex, 200, BackendStub.chatOk(ticket));
            } else if (s.length == 5 && s[4].equals("feedback") && method.equals("PATCH")) {
                JsonObject request = object(body);
                if (ticket.get("status").getAsInt() != 1 || !request.has("feedback")) {
                    stub.send(ex, 400, BackendStub.error(400, "only an answer can be rated"));
                } else {
                    ticket.add("feedback", request.get("feedback"));
                    stub.send(ex, 200, BackendStub.chatOk(ticket));
                }
            } else {
                stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
            }
        } else if (s.length >= 4 && s[2].equals("subcategories")) {
            JsonObject topic = topics.get(BackendStub.decode(s[3]));
            if (topic == null) {
                stub.send(ex, 404, BackendStub.error(404, "no such topic"));
            } else if (s.length == 4 && method.equals("GET")) {
                stub.send(ex, 200, BackendStub.chatOk(wrap("subcategory", topic)));
            } else if (s.length == 5 && s[4].equals("feedback") && method.equals("POST")) {
                JsonObject request = object(body);
                topic.add("feedback", request.get("feedback"));
                stub.send(ex, 200, BackendStub.chatOk(topic));
            } else {
                stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
            }
        } else if (route.equals("GET subcategories")) {
            String query = ex.getRequestURI().getRawQuery();
            String categoryId = query == null ? null : java.net.URLDecoder.decode(query.replaceAll(".*category_id=([^&]*).*", "$1"),
                    java.nio.charset.StandardCharsets.UTF_8);
            JsonArray list = new JsonArray();
            for (JsonObject topic : topics.values()) {
                if (categoryId == null || topic.get("category_id").getAsString().equals(categoryId)) list.add(topic);
            }
            stub.send(ex, 200, BackendStub.chatOk(wrap("subcategories", list)));
        } else {
            stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
        }
    }

    private void call(HttpExchange ex, String phone, String method, String[] s, String body) throws IOException {
        String route = method + " " + String.join("/", java.util.Arrays.copyOfRange(s, 2, s.length));
        if (route.equals("GET available")) {
            stub.send(ex, 200, BackendStub.chatOk(wrap("available", new com.google.gson.JsonPrimitive(callsAvailable))));
        } else if (route.equals("POST rates")) {
            JsonObject request = object(body);
            double rate = request.has("rate") ? request.get("rate").getAsDouble() : 0;
            if (rate < 1 || rate > 5 || !request.has("ride_id")) {
                stub.send(ex, 400, BackendStub.error(400, "a rate of 1 to 5 for a ride is required"));
            } else {
                request.addProperty("phone", phone);
                callRatings.add(request);
                stub.send(ex, 200, BackendStub.chatOk(request));
            }
        } else if (s.length == 5 && s[2].equals("rides") && s[4].equals("missed-calls")) {
            String rideId = BackendStub.decode(s[3]);
            if (method.equals("GET")) {
                JsonObject missed = missedCalls.get(rideId);
                stub.send(ex, 200, BackendStub.chatOk(missed != null ? missed : wrap("missed", new com.google.gson.JsonPrimitive(false))));
            } else if (method.equals("PUT")) {
                missedCalls.remove(rideId);
                stub.send(ex, 200, BackendStub.chatOk(new JsonObject()));
            } else {
                stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
            }
        } else {
            stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
        }
    }
}
