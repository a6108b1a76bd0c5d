/*
 * Backend stand-in (see BackendStub): the ride area's second half, answered from state kept here:
 * the passenger's credit for the top-up screen; the finished rides (added by addFinishedRide, as
 * the ride side would leave them) with their ratings, and the reasons a rating can give; the app's
 * about text.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RideHistoryEndpoints implements Endpoints {
    /** The app wallet's credit can't be topped up beyond this. */
    static final long MAX_CREDIT = 2_000_000;

    /** Rides on one page of the history. */
    static final int PAGE_SIZE = 10;
    /** Rates up to this many stars take negative reasons, higher rates positive ones. */
    static final int NEGATIVE_MAX_RATE = 3;
    /** The reasons a rating can give: code -> message; negative codes below 100, positive from 100. */
    static final Map<Integer, String> REASONS = new LinkedHashMap<>();

    static {
        REASONS.put(1, "Late pickup");
        REASONS.put(2, "Unsafe driving");
        REASONS.put(3, "Unclean car");
        REASONS.put(101, "Polite driver");
        REASONS.put(102, "Smooth driving");
        REASONS.put(103, "Clean car");
    }

    /** A finished ride of a passenger and its rating (rate 0 until rated). */
    static final class Ride {
        final String id;
        final String phone;
        final String origin;
        final String destination;
        final long price;
        final long finishedAt;
        int rate;
        final List<Integer> reasons = new ArrayList<>();
        String comment;

        Ride(String id, String phone, String origin, String destination, long price, long finishedAt) {
            this.id = id;
            this.phone = phone;
            this.origin = origin;
            this.destination = destination;
            this.price = price;
            this.finishedAt = finishedAt;
        }
    }

    /** The about text the about screen shows; its terms page is served under /terms. */
    String aboutContent = "Rides across the city, day and night.";

    private final BackendStub stub;
    /** ride id -> ride, in the order the rides finished */
    final Map<String, Ride> rides = new LinkedHashMap<>();
    /** Ride ids are unique across stand-ins, as the app keeps what it learnt of a ride for its run. */
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_RIDE = new java.util.concurrent.atomic.AtomicInteger(1);
    /** phone -> app credit */
    private final Map<String, Long> credit = new HashMap<>();
    /** phone -> AP wallet credit, for linked wallets only */
    private final Map<String, Long> apCredit = new HashMap<>();

    RideHistoryEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** Sets a passenger's credit; a null apCredit leaves the AP wallet unlinked. */
    void putCredit(String phone, long appCredit, Long walletCredit) {
        credit.put(phone, appCredit);
        if (walletCredit == null) apCredit.remove(phone); else apCredit.put(phone, walletCredit);
    }

    /** A ride of the passenger that has just finished; returns its id. */
    String addFinishedRide(String phone, String origin, String destination, long price) {
        String id = "H" + NEXT_RIDE.getAndIncrement();
        rides.put(id, new Ride(id, phone, origin, destination, price, System.currentTimeMillis() / 1000));
        return id;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/credit") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(credit(u.phone)));
            return true;
        }
        if (p.equals("v4/passenger/ride/history") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) history(ex, u, ex.getRequestURI().getRawQuery());
            return true;
        }
        if (p.equals("v2/passenger/about") && method.equals("GET")) {
            if (stub.auth(ex, true) != null) {
                JsonObject data = new JsonObject();
                data.addProperty("about_content", aboutContent);
                data.addProperty("terms_url", stub.baseUrl() + "/terms");
                stub.send(ex, 200, BackendStub.ok(data));
            }
            return true;
        }
        if (p.equals("v2/passenger/rating-reasons") && method.equals("GET")) {
            if (stub.auth(ex, true) != null) stub.send(ex, 200, BackendStub.ok(reasons()));
            return true;
        }
        if (s.length == 5 && p.startsWith("v2/passenger/ride/") && s[4].equals("rate") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) rate(ex, u, BackendStub.decode(s[3]), body);
            return true;
        }
        return false;
    }

    /** The passenger's finished rides, newest first, PAGE_SIZE a page from page 1. */
    private void history(HttpExchange ex, BackendStub.Passenger u, String query) throws IOException {
        int page = 0;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("page=")) {
                try {
                    page = Integer.parseInt(pair.substring(5));
                } catch (NumberFormatException e) {
                    page = 0;
                }
            }
        }
        if (page < 1) {
            stub.send(ex, 400, BackendStub.error(400, "page must be 1 or more"));
            return;
        }
        List<Ride> mine = new ArrayList<>();
        for (Ride ride : rides.values()) if (ride.phone.equals(u.phone)) mine.add(0, ride);
        int from = Math.min((page - 1) * PAGE_SIZE, mine.size());
        int to = Math.min(from + PAGE_SIZE, mine.size());
        JsonArray list = new JsonArray();
        for (Ride ride : mine.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("ride_id", ride.id);
            item.addProperty("origin_formatted_address", ride.origin);
            item.addProperty("destination_formatted_address", ride.destination);
            item.addProperty("final_price", ride.price);
            item.addProperty("finished_at", ride.finishedAt);
            item.addProperty("rate", ride.rate);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("rides", list);
        data.addProperty("has_more", to < mine.size());
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private static JsonObject reasons() {
        JsonArray negative = new JsonArray();
        JsonArray positive = new JsonArray();
        REASONS.forEach((code, message) -> {
            JsonObject reason = new JsonObject();
            reason.addProperty("code", code);
            reason.addProperty("message", message);
            (code < 100 ? negative : positive).add(reason);
        });
        JsonObject data = new JsonObject();
        data.add("negative", negative);
        data.add("positive", positive);
        return data;
    }

    /** Rates the passenger's ride once: 1 to 5 stars, reasons of the side the stars ask for. */
    private void rate(HttpExchange ex, BackendStub.Passenger u, String rideId, String body) throws IOException {
        Ride ride = rides.get(rideId);
        if (ride == null || !ride.phone.equals(u.phone)) {
            stub.send(ex, 404, BackendStub.error(404, "ride not found"));
            return;
        }
        if (ride.rate != 0) {
            stub.send(ex, 400, BackendStub.error(1015, "the ride is rated already"));
            return;
        }
        JsonObject req = BackendStub.parseObjectOrForm(body);
        JsonElement rate = req.get("rate");
        int stars = rate != null && rate.isJsonPrimitive() ? rate.getAsInt() : 0;
        if (stars < 1 || stars > 5) {
            stub.send(ex, 400, BackendStub.error(400, "rate must be 1 to 5"));
            return;
        }
        List<Integer> chosen = new ArrayList<>();
        if (req.has("reasons") && req.get("reasons").isJsonArray()) {
            for (JsonElement code : req.getAsJsonArray("reasons")) {
                int c = code.getAsInt();
                if (!REASONS.containsKey(c) || (c < 100) != (stars <= NEGATIVE_MAX_RATE)) {
                    stub.send(ex, 400, BackendStub.error(400, "reason " + c + " does not go with " + stars + " stars"));
                    return;
                }
                chosen.add(c);
            }
        }
        ride.rate = stars;
        ride.reasons.addAll(chosen);
        ride.comment = BackendStub.str(req, "comment");
        stub.send(ex, 200, BackendStub.ok(new JsonObject()));
    }

    private JsonObject credit(String phone) {
        long app = credit.getOrDefault(phone, 0L);
        Long wallet = apCredit.get(phone);
        JsonObject data = new JsonObject();
        data.addProperty("credit", app + (wallet == null ? 0 : wallet));
        data.addProperty("tallano_credit", app);
        if (wallet == null) data.add("ap_credit", JsonNull.INSTANCE); else data.addProperty("ap_credit", wallet);
        data.addProperty("default_wallet", wallet == null ? 1 : 2);
        data.addProperty("ap_authorized", wallet == null ? 0 : 1);
        data.addProperty("max_top_up_amount", Math.max(0, MAX_CREDIT - app));
        boolean full = app >= MAX_CREDIT;
        data.addProperty("is_max_top_up_forced", full);
        data.addProperty("top_up_limitation_message", full ? "Your credit has reached its maximum of " + MAX_CREDIT : null);
        return data;
    }
}
