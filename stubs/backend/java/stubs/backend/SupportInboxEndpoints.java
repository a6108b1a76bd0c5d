// Our backend stand-in (see BackendStub): the support's ride list, the messages inbox, legacy tickets and forgot password.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * The comm area's further endpoints of the backend stand-in: the support's ride list (the
 * passenger's finished rides a page at a time, with the id and title a ticket names), and the legacy inbox.
 */
public final class SupportInboxEndpoints implements Endpoints {
    private static final int RIDE_PAGE = 10;
    private final BackendStub stub;

    SupportInboxEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** phone -> the passenger's inbox, oldest first: {id, title, description, url, created_at}. */
    private final Map<String, List<JsonObject>> inbox = new HashMap<>();
    private int nextMessageId = 1;

    /** The comm area's further endpoints of [stub], to put and read what they store. */
    public static SupportInboxEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof SupportInboxEndpoints) return (SupportInboxEndpoints) part;
        throw new IllegalStateException("no comm3 endpoints");
    }

    /** Sends the passenger an inbox message linking [url] (may be null); gives its id. */
    public synchronized String putInboxMessage(String phone, String title, String description, String url) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextMessageId++));
        message.addProperty("title", title);
        message.addProperty("description", description);
        message.addProperty("url", url);
        message.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        inbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(message);
        return message.get("id").getAsString();
    }

    /** Legacy tickets: {phone, ride_id, description}; emails a new password was asked for. */
    private final List<JsonObject> legacyTickets = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();

    public synchronized List<JsonObject> legacyTickets() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ticket : legacyTickets) out.add(ticket.deepCopy());
        return out;
    }

    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/ride/history") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) rides(ex, u.phone, ex.getRequestURI().getRawQuery());
            return true;
        }
        if (p.equals("v2/passenger/messages") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) {
                JsonArray list = new JsonArray();
                synchronized (this) {
                    List<JsonObject> mine = inbox.getOrDefault(u.phone, List.of());
                    for (int i = mine.size() - 1; i >= 0; i--) list.add(mine.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("messages", list);
                stub.send(ex, 200, BackendStub.ok(data));
            }
            return true;
        }
        if (p.equals("v2/passenger/tickets") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) {
                JsonObject request = BackendStub.parseObjectOrForm(body);
                String description = request.has("description") ? request.get("description").getAsString().trim() : "";
                if (!request.has("ride_id") || description.isEmpty()) {
                    stub.send(ex, 400, BackendStub.error(400, "a ride and a description are required"));
                } else {
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("phone", u.phone);
                    ticket.add("ride_id", request.get("ride_id"));
                    ticket.addProperty("description", description);
                    synchronized (this) {
                        legacyTickets.add(ticket);
                    }
                    stub.send(ex, 200, BackendStub.ok(new JsonObject()));
                }
            }
            return true;
        }
        if (p.equals("v2/passenger/forgot-password") && method.equals("POST")) {
            JsonObject request = BackendStub.parseObjectOrForm(body);
            String email = request.has("email") ? request.get("email").getAsString().trim() : "";
            boolean known = false;
            synchronized (stub) {
                for (BackendStub.Passenger passenger : stub.passengers.values()) known |= email.equalsIgnoreCase(passenger.email);
            }
            if (!known) {
                stub.send(ex, 404, BackendStub.error(404, "no account has this email"));
            } else {
                synchronized (this) {
                    passwordResets.add(email.toLowerCase(Locale.ROOT));
                }
                stub.send(ex, 200, BackendStub.ok(new JsonObject()));
            }
            return true;
        }
        return false;
    }

    /** The passenger's finished rides, newest first, RIDE_PAGE a page from page 1 (an empty page past the end). */
    private void rides(HttpExchange ex, String phone, String query) throws IOException {
        int page = 1;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("page=")) page = Integer.parseInt(pair.substring(5));
        }
        List<RideHistoryEndpoints.Ride> mine = new ArrayList<>();
        for (Endpoints part : stub.parts) {
            if (part instanceof RideHistoryEndpoints) {
                for (RideHistoryEndpoints.Ride ride : ((RideHistoryEndpoints) part).rides.values()) {
                    if (ride.phone.equals(phone)) mine.add(0, ride);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.finishedAt, a.finishedAt));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * RIDE_PAGE; i >= 0 && i < Math.min(page * RIDE_PAGE, mine.size()); i++) {
            RideHistoryEndpoints.Ride ride = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("human_readable_id", ride.id);
            item.addProperty("title", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ride.finishedAt * 1000)));
            item.addProperty("origin_formatted_address", ride.origin);
            item.addProperty("destination_formatted_address", ride.destination);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("rides", list);
        stub.send(ex, 200, BackendStub.ok(data));
    }
}
