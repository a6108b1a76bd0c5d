/*
 * Our backend stand-in (see BackendStub): the ride area's second half, answered from state kept here:
 * the passenger's credit for the top-up screen (kept by PaymentEndpoints); the finished rides (added by addFinishedRide, as
 * the ride side would leave them, or as RideEndpoints finishes them) with their ratings, and the reasons a rating can give; the app's
 * about text; the passenger's own rating by the drivers and badges, the sign-out of all devices and
 * the account's deletion (a code to confirm, then the deletion); the silent SOS of a ride (opened,
 * then picked and finished by the safety team through moveSos) with its locations and notes; the
 * scheduled rides (ride_scheduling/v1): their rules, price estimates from the points sent, the free
 * times, scheduling, moving, cancelling and resuming one.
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
    /** phone -> app credit: the payment endpoints' (PaymentEndpoints), which a top-up or card code adds to */
    private Map<String, Long> credits() {
        return PaymentEndpoints.of(stub).credits;
    }

    /** phone -> AP wallet credit, for linked wallets only: the payment endpoints', where a wallet is linked */
    private Map<String, Long> apCredits() {
        return PaymentEndpoints.of(stub).apCredits;
    }

    /** The reasons a passenger can give for deleting the account. */
    static final List<String> DELETE_REASONS = List.of("I no longer use the app", "Privacy concerns", "I have another account", "Other");
    /** The reasons that ask for more before the affects: reason, key (other: a free text), title, description, hint. */
    static final List<List<String>> DELETE_REASON_CONTENTS = List.of(List.of("Other", "other",
            "Tell us why", "Your words help us make the app better.", "Why do you want to delete your account?"));
    /** A code confirming an account's deletion holds this long, and the confirmation as long again. */
    static final long DELETE_CODE_MILLIS = 120_000;

    /** An SOS of a ride: its state (none, submitted, picked, finished, rejected), locations and notes. */
    static final class Sos {
        final String id;
        final String rideId;
        final String phone;
        String status = "submitted";
        final List<double[]> locations = new ArrayList<>();
        final List<String> notes = new ArrayList<>();

        Sos(String id, String rideId, String phone) {
            this.id = id;
            this.rideId = rideId;
            this.phone = phone;
        }
    }

    /** phone -> the stars drivers gave the passenger */
    final Map<String, List<Integer>> driverRates = new HashMap<>();
    /** phone -> the names of the badges the passenger earned */
    final Map<String, List<String>> badges = new HashMap<>();
    /** phone -> [deletion code, expiry millis, confirmed until millis (0 before the code is sent)] */
    final Map<String, Object[]> deletion = new HashMap<>();
    /** sos id -> SOS, in the order they were opened */
    final Map<String, Sos> sos = new LinkedHashMap<>();

    /** Scheduling: the first time is this far ahead, the last this many days ahead, times this far apart. */
    static final long SCHEDULE_LEAD_SECONDS = 30 * 60;
    static final int SCHEDULE_DAYS_AHEAD = 3;
    static final long SCHEDULE_SLOT_SECONDS = 15 * 60;
    /** A scheduled ride can be cancelled or moved until this long before its time. */
    static final long SCHEDULE_FREEZE_SECONDS = 15 * 60;
    /** The scheduling clock (epoch seconds) while a test holds it still; null: the wall clock. */
    volatile Long scheduleClock;
    /** Prices: a base and a price per km, per service type (1 and up: their factor in tenths). */
    static final long BASE_PRICE = 20_000;
    static final long PRICE_PER_KM = 6_000;

    /** A scheduled ride: origin and destination [lat, lng], service type, time (epoch seconds), state. */
    static final class ScheduledRide {
        final long id;
        final String phone;
        final double[] origin;
        final double[] destination;
        int serviceType;
        long time;
        String status = "scheduled";

        ScheduledRide(long id, String phone, double[] origin, double[] destination, int serviceType, long time) {
            this.id = id;
            this.phone = phone;
            this.origin = origin;
            this.destination = destination;
            this.serviceType = serviceType;
            this.time = time;
        }
    }

    /** id -> scheduled ride */
    final Map<Long, ScheduledRide> scheduled = new LinkedHashMap<>();

    RideHistoryEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** Sets a passenger's credit; a null apCredit leaves the AP wallet unlinked. */
    void putCredit(String phone, long appCredit, Long walletCredit) {
        credits().put(phone, appCredit);
        if (walletCredit == null) apCredits().remove(phone); else apCredits().put(phone, walletCredit);
    }

    /** A ride of the passenger that has just finished; returns its id. */
    String addFinishedRide(String phone, String origin, String destination, long price) {
        String id = "H" + NEXT_RIDE.getAndIncrement();
        rides.put(id, new Ride(id, phone, origin, destination, price, System.currentTimeMillis() / 1000));
        return id;
    }

    /** A ride that the ride side (RideEndpoints) finishes joins the finished rides here, unrated. */
    void finishedByTheRideSide(String phone, JsonObject r) {
        String rideId = r.get("ride_id").getAsString();
        rides.put(rideId, new Ride(rideId, phone, place(r.getAsJsonObject("origin")), place(r.getAsJsonObject("destination")),
                r.get("final_price").getAsLong(), System.currentTimeMillis() / 1000));
    }

    private static String place(JsonObject point) {
        return String.format(java.util.Locale.US, "%.5f, %.5f", point.get("lat").getAsDouble(), point.get("lng").getAsDouble());
    }

    /** A driver rated the passenger, as the ride side would at a ride's end. */
    void addDriverRate(String phone, int stars) {
        driverRates.computeIfAbsent(phone, k -> new ArrayList<>()).add(stars);
    }

    /** The passenger earned a badge. */
    void addBadge(String phone, String name) {
        badges.computeIfAbsent(phone, k -> new ArrayList<>()).add(name);
    }

    /** The code sent (by SMS) to confirm deleting the account; null if none was asked. */
    String deletionCode(String phone) {
        Object[] d = deletion.get(phone);
        return d == null ? null : (String) d[0];
    }

    /** The safety team moves an SOS on: picked, finished or rejected. */
    void moveSos(String sosId, String status) {
        sos.get(sosId).status = status;
    }

    /** The SOS opened last for the ride, null if none. */
    Sos sosOfRide(String rideId) {
        Sos last = null;
        for (Sos one : sos.values()) if (one.rideId.equals(rideId)) last = one;
        return last;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (sideRoute(ex, method, p, body) || sosRoute(ex, method, s, p, body) || scheduleRoute(ex, method, s, p, body)) return true;
        if (s.length == 5 && p.startsWith("v2/passenger/ride/history/") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) {
                Ride ride = rides.get(BackendStub.decode(s[4]));
                if (ride == null || !ride.phone.equals(u.phone)) {
                    stub.send(ex, 404, BackendStub.error(404, "ride not found"));
                } else {
                    JsonObject data = new JsonObject();
                    data.add("ride", rideJson(ride, true));
                    stub.send(ex, 200, BackendStub.ok(data));
                }
            }
            return true;
        }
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
        for (Ride ride : mine.subList(from, to)) list.add(rideJson(ride, false));
        JsonObject data = new JsonObject();
        data.add("rides", list);
        data.addProperty("has_more", to < mine.size());
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** A ride as the history gives it; its details add the reasons and comment of its rating. */
    private static JsonObject rideJson(Ride ride, boolean details) {
        JsonObject item = new JsonObject();
        item.addProperty("ride_id", ride.id);
        item.addProperty("origin_formatted_address", ride.origin);
        item.addProperty("destination_formatted_address", ride.destination);
        item.addProperty("final_price", ride.price);
        item.addProperty("finished_at", ride.finishedAt);
        item.addProperty("rate", ride.rate);
        if (details) {
            JsonArray reasons = new JsonArray();
            for (int code : ride.reasons) reasons.add(REASONS.get(code));
            item.add("rate_reasons", reasons);
            item.addProperty("comment", ride.comment);
        }
        return item;
    }

    /** The side menu's calls: the passenger's rating, sign-out everywhere, deleting the account. */
    private boolean sideRoute(HttpExchange ex, String method, String p, String body) throws IOException {
        boolean rating = p.equals("v1/passenger/rating") && method.equals("GET");
        boolean logout = p.equals("v2/passenger/force_logout") && method.equals("PATCH");
        boolean contents = p.equals("v2/passenger/contents/delete_account") && method.equals("GET");
        boolean verify = p.equals("v2/passenger/account/delete/verify") && method.equals("POST");
        boolean delete = p.equals("v2/passenger/account/delete") && method.equals("PUT");
        if (!(rating || logout || contents || verify || delete)) return false;
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return true;
        if (rating) {
            JsonObject data = new JsonObject();
            List<Integer> rates = driverRates.getOrDefault(u.phone, List.of());
            if (rates.isEmpty()) {
                data.add("rate", JsonNull.INSTANCE);
            } else {
                double sum = 0;
                for (int r : rates) sum += r;
                data.addProperty("rate", Math.round(sum * 10 / rates.size()) / 10.0);
            }
            JsonArray list = new JsonArray();
            for (String name : badges.getOrDefault(u.phone, List.of())) {
                JsonObject badge = new JsonObject();
                badge.addProperty("name", name);
                badge.addProperty("title", name);
                list.add(badge);
            }
            data.add("badges", list);
            stub.send(ex, 200, BackendStub.ok(data));
        } else if (logout) {
            signOut(u.phone);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        } else if (contents) {
            JsonArray reasons = new JsonArray();
            DELETE_REASONS.forEach(reasons::add);
            JsonArray affects = new JsonArray();
            long appCredit = credits().getOrDefault(u.phone, 0L);
            if (appCredit > 0) affects.add("Your credit of " + appCredit + " will be lost");
            long count = rides.values().stream().filter(r -> r.phone.equals(u.phone)).count();
            if (count > 0) affects.add("The history of your " + count + " rides will be removed");
            affects.add("You will be signed out on all devices");
            JsonObject data = new JsonObject();
            data.add("reasons", reasons);
            data.add("affects", affects);
            JsonArray reasonContents = new JsonArray();
            for (List<String> c : DELETE_REASON_CONTENTS) {
                JsonObject content = new JsonObject();
                content.addProperty("reason", c.get(0));
                content.addProperty("key", c.get(1));
                content.addProperty("title", c.get(2));
                content.addProperty("description", c.get(3));
                content.addProperty("hint", c.get(4));
                reasonContents.add(content);
            }
            data.add("reason_contents", reasonContents);
            stub.send(ex, 200, BackendStub.ok(data));
        } else if (verify) {
            String code = BackendStub.str(BackendStub.parseObjectOrForm(body), "code");
            long now = System.currentTimeMillis();
            Object[] d = deletion.get(u.phone);
            if (code == null || code.isBlank()) {
                deletion.put(u.phone, new Object[] {String.format("%04d", stub.random.nextInt(10_000)), now + DELETE_CODE_MILLIS, 0L});
                stub.send(ex, 200, BackendStub.ok(new JsonObject()));
            } else if (d == null || (Long) d[1] <= now) {
                stub.send(ex, 400, coded(1021, "the code has expired; ask for a new one"));
            } else if (!d[0].equals(code)) {
                stub.send(ex, 400, coded(1022, "the code is not valid"));
            } else {
                d[2] = now + DELETE_CODE_MILLIS;
                stub.send(ex, 200, BackendStub.ok(new JsonObject()));
            }
        } else {
            Object[] d = deletion.get(u.phone);
            if (d == null || (Long) d[2] <= System.currentTimeMillis()) {
                stub.send(ex, 403, coded(1023, "confirm the deletion with the code first"));
                return true;
            }
            signOut(u.phone);
            deletion.remove(u.phone);
            credits().remove(u.phone);
            apCredits().remove(u.phone);
            rides.values().removeIf(r -> r.phone.equals(u.phone));
            stub.passengers.remove(u.phone);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        }
        return true;
    }

    /** An error whose status the app reads inside its data, as it reads every answer. */
    private static JsonObject coded(int status, String message) {
        JsonObject out = BackendStub.error(status, message);
        out.getAsJsonObject("data").addProperty("status", status);
        return out;
    }

    /** Ends every session of the passenger: its access and refresh tokens stop working. */
    private void signOut(String phone) {
        stub.accessTokens.values().removeIf(entry -> phone.equals(entry[0]));
        stub.refreshTokens.values().removeIf(phone::equals);
    }

    /** The silent SOS: open one for a ride, read a ride's SOS, send locations and notes to it. */
    private boolean sosRoute(HttpExchange ex, String method, String[] s, String p, String body) throws IOException {
        if (!p.startsWith("api/guardian/api/v1/sos")) return false;
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return true;
        JsonObject req = body == null || body.isBlank() ? new JsonObject() : BackendStub.parseObjectOrForm(body);
        if (s.length == 5 && method.equals("POST")) {
            String rideId = BackendStub.str(req, "ride_id");
            Sos open = rideId == null ? null : sosOfRide(rideId);
            if (rideId == null || rideId.isBlank() || !req.has("lat") || !req.has("lng")) {
                stub.send(ex, 400, BackendStub.error(400, "ride_id, lat and lng are required"));
            } else if (open != null && (open.status.equals("submitted") || open.status.equals("picked"))) {
                stub.send(ex, 409, BackendStub.error(409, "an SOS of this ride is open"));
            } else {
                Sos one = new Sos("S" + (sos.size() + 1), rideId, u.phone);
                one.locations.add(new double[] {req.get("lat").getAsDouble(), req.get("lng").getAsDouble()});
                sos.put(one.id, one);
                JsonObject data = new JsonObject();
                data.addProperty("sos_id", one.id);
                stub.send(ex, 200, BackendStub.ok(data));
            }
            return true;
        }
        if (s.length != 7) return false;
        String id = BackendStub.decode(s[5]);
        if (s[6].equals("status") && method.equals("GET")) {
            Sos one = sosOfRide(id);
            JsonObject data = new JsonObject();
            data.addProperty("sos_id", one == null || !one.phone.equals(u.phone) ? null : one.id);
            data.addProperty("status", one == null || !one.phone.equals(u.phone) ? "none" : one.status);
            stub.send(ex, 200, BackendStub.ok(data));
            return true;
        }
        Sos one = sos.get(id);
        boolean location = s[6].equals("location") && method.equals("POST");
        boolean note = s[6].equals("note") && method.equals("POST");
        if (!location && !note) return false;
        if (one == null || !one.phone.equals(u.phone)) {
            stub.send(ex, 404, BackendStub.error(404, "SOS not found"));
        } else if (one.status.equals("finished") || one.status.equals("rejected")) {
            stub.send(ex, 400, BackendStub.error(400, "the SOS is closed"));
        } else if (location && (!req.has("lat") || !req.has("lng"))) {
            stub.send(ex, 400, BackendStub.error(400, "lat and lng are required"));
        } else if (note && (BackendStub.str(req, "note") == null || BackendStub.str(req, "note").isBlank())) {
            stub.send(ex, 400, BackendStub.error(400, "the note is empty"));
        } else {
            if (location) one.locations.add(new double[] {req.get("lat").getAsDouble(), req.get("lng").getAsDouble()});
            else one.notes.add(BackendStub.str(req, "note"));
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        }
        return true;
    }

    /** ride_scheduling/v1: rules, price estimation, free times, schedule, update, cancel, resume, started. */
    private boolean scheduleRoute(HttpExchange ex, String method, String[] s, String p, String body) throws IOException {
        if (!p.startsWith("ride_scheduling/v1/")) return false;
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return true;
        long now = scheduleClock != null ? scheduleClock : System.currentTimeMillis() / 1000;
        JsonObject req = body == null || body.isBlank() ? new JsonObject() : BackendStub.parseObjectOrForm(body);
        Long excluded = null;
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("excludedScheduleRideId=")) excluded = Long.parseLong(pair.substring(23));
        }
        if (p.equals("ride_scheduling/v1/rules/passenger") && method.equals("GET")) {
            JsonArray rules = new JsonArray();
            rules.add("Schedule a ride from " + SCHEDULE_LEAD_SECONDS / 60 + " minutes to " + SCHEDULE_DAYS_AHEAD + " days ahead.");
            rules.add("You can move or cancel it until " + SCHEDULE_FREEZE_SECONDS / 60 + " minutes before its time.");
            rules.add("The final price follows the route and the traffic at the time of the ride.");
            JsonObject data = new JsonObject();
            data.add("rules", rules);
            stub.send(ex, 200, BackendStub.ok(data));
        } else if (p.equals("ride_scheduling/v1/passenger/ride/price_estimation") && method.equals("POST")) {
            double[] from = point(req, "origin");
            double[] to = point(req, "destination");
            if (from == null || to == null) {
                stub.send(ex, 400, BackendStub.error(400, "origin and destination are required"));
                return true;
            }
            JsonArray prices = new JsonArray();
            JsonArray types = req.has("service_types") ? req.getAsJsonArray("service_types") : new JsonArray();
            if (types.size() == 0) types.add(1);
            for (JsonElement type : types) {
                long price = price(from, to, type.getAsInt());
                JsonObject one = new JsonObject();
                one.addProperty("service_type", type.getAsInt());
                one.addProperty("lower_bound", price * 9 / 10 / 1000 * 1000);
                one.addProperty("upper_bound", (price * 11 / 10 + 999) / 1000 * 1000);
                prices.add(one);
            }
            JsonObject data = new JsonObject();
            data.add("prices", prices);
            stub.send(ex, 200, BackendStub.ok(data));
        } else if (p.equals("ride_scheduling/v1/passenger/ride/available_times") && method.equals("GET")) {
            JsonArray times = new JsonArray();
            for (long t : freeTimes(u.phone, excluded, now)) times.add(t);
            JsonObject data = new JsonObject();
            data.add("times", times);
            stub.send(ex, 200, BackendStub.ok(data));
        } else if (p.equals("ride_scheduling/v1/passenger/ride/schedule") && method.equals("POST")) {
            double[] from = point(req, "origin");
            double[] to = point(req, "destination");
            long time = req.has("time") ? req.get("time").getAsLong() : 0;
            if (from == null || to == null) {
                stub.send(ex, 400, BackendStub.error(400, "origin and destination are required"));
            } else if (!freeTimes(u.phone, null, now).contains(time)) {
                stub.send(ex, 400, BackendStub.error(1031, "this time is not available"));
            } else {
                int type = req.has("service_type") ? req.get("service_type").getAsInt() : 1;
                ScheduledRide ride = new ScheduledRide(scheduled.size() + 1L, u.phone, from, to, type, time);
                scheduled.put(ride.id, ride);
                stub.send(ex, 200, BackendStub.ok(scheduledJson(ride)));
            }
        } else if (s.length == 6 && p.startsWith("ride_scheduling/v1/passenger/web_engage_validation/scheduled_ride_started/") && method.equals("GET")) {
            ScheduledRide ride = mineScheduled(ex, u, s[5]);
            if (ride != null) {
                JsonObject data = new JsonObject();
                data.addProperty("started", ride.status.equals("scheduled") && now >= ride.time);
                stub.send(ex, 200, BackendStub.ok(data));
            }
        } else if (s.length == 6 && method.equals("PATCH") && p.startsWith("ride_scheduling/v1/passenger/ride/")
                && List.of("update", "cancel", "resume").contains(s[4])) {
            ScheduledRide ride = mineScheduled(ex, u, s[5]);
            if (ride == null) return true;
            boolean frozen = now >= ride.time - SCHEDULE_FREEZE_SECONDS;
            switch (s[4]) {
                case "update": {
                    long time = req.has("time") ? req.get("time").getAsLong() : ride.time;
                    if (!ride.status.equals("scheduled") || frozen) {
                        stub.send(ex, 400, BackendStub.error(1032, "this ride can no longer be changed"));
                    } else if (time != ride.time && !freeTimes(u.phone, ride.id, now).contains(time)) {
                        stub.send(ex, 400, BackendStub.error(1031, "this time is not available"));
                    } else {
                        ride.time = time;
                        if (req.has("service_type")) ride.serviceType = req.get("service_type").getAsInt();
                        stub.send(ex, 200, BackendStub.ok(scheduledJson(ride)));
                    }
                    break;
                }
                case "cancel":
                    if (!ride.status.equals("scheduled") || frozen) {
                        stub.send(ex, 400, BackendStub.error(1032, "this ride can no longer be cancelled"));
                    } else {
                        ride.status = "cancelled";
                        stub.send(ex, 200, BackendStub.ok(scheduledJson(ride)));
                    }
                    break;
                case "resume":
                    if (!ride.status.equals("cancelled") || frozen || !freeTimes(u.phone, ride.id, now).contains(ride.time)) {
                        stub.send(ex, 400, BackendStub.error(1033, "this ride can't be resumed"));
                    } else {
                        ride.status = "scheduled";
                        stub.send(ex, 200, BackendStub.ok(scheduledJson(ride)));
                    }
                    break;
                default:
                    return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /** The passenger's scheduled ride of the path's id; answers 404 and gives null otherwise. */
    private ScheduledRide mineScheduled(HttpExchange ex, BackendStub.Passenger u, String id) throws IOException {
        ScheduledRide ride;
        try {
            ride = scheduled.get(Long.parseLong(BackendStub.decode(id)));
        } catch (NumberFormatException e) {
            ride = null;
        }
        if (ride == null || !ride.phone.equals(u.phone)) {
            stub.send(ex, 404, BackendStub.error(404, "scheduled ride not found"));
            return null;
        }
        return ride;
    }

    /** The times a ride can be scheduled at: slots in the window, none near another of the passenger's rides. */
    private List<Long> freeTimes(String phone, Long excluded, long now) {
        List<Long> times = new ArrayList<>();
        long first = (now + SCHEDULE_LEAD_SECONDS + SCHEDULE_SLOT_SECONDS - 1) / SCHEDULE_SLOT_SECONDS * SCHEDULE_SLOT_SECONDS;
        for (long t = first; t <= now + SCHEDULE_DAYS_AHEAD * 86_400L; t += SCHEDULE_SLOT_SECONDS) {
            boolean taken = false;
            for (ScheduledRide ride : scheduled.values()) {
                if (ride.phone.equals(phone) && ride.status.equals("scheduled") && (excluded == null || ride.id != excluded)
                        && Math.abs(ride.time - t) < 2 * SCHEDULE_SLOT_SECONDS) taken = true;
            }
            if (!taken) times.add(t);
        }
        return times;
    }

    private static double[] point(JsonObject req, String key) {
        if (!req.has(key) || !req.get(key).isJsonObject()) return null;
        JsonObject o = req.getAsJsonObject(key);
        if (!o.has("lat") || !o.has("lng")) return null;
        return new double[] {o.get("lat").getAsDouble(), o.get("lng").getAsDouble()};
    }

    /** The price of a ride between two points: base and distance (great circle), by the service type's factor. */
    private static long price(double[] from, double[] to, int serviceType) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round((BASE_PRICE + PRICE_PER_KM * km) * (9 + Math.max(1, serviceType)) / 10.0);
    }

    private JsonObject scheduledJson(ScheduledRide ride) {
        JsonObject data = new JsonObject();
        data.addProperty("id", ride.id);
        data.addProperty("status", ride.status);
        data.addProperty("time", ride.time);
        data.addProperty("service_type", ride.serviceType);
        long price = price(ride.origin, ride.destination, ride.serviceType);
        data.addProperty("lower_bound", price * 9 / 10 / 1000 * 1000);
        data.addProperty("upper_bound", (price * 11 / 10 + 999) / 1000 * 1000);
        return data;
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
        long app = credits().getOrDefault(phone, 0L);
        Long wallet = apCredits().get(phone);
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
