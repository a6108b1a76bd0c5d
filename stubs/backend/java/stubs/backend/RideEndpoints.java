/*
 * Our backend stand-in (see BackendStub): the ride area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. It is NOT the real ride service: it keeps each ride that a passenger
 * requests and moves it on, requested -> accepted -> arrived -> boarded -> finished (or cancelled),
 * telling the passenger through the stub's events as the real ride side would. The driver side is a
 * plain stand-in: it accepts a waiting ride after driverAcceptDelayMs (a negative delay: never), or
 * when a test calls acceptWaitingRide; arrival, boarding, the end of the ride and a driver's cancel
 * come from the test's calls. Prices are computed from the points sent (BackendStub.price), less an
 * active voucher's discount sent with the ride request.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RideEndpoints implements Endpoints {
    static final String REQUESTED = "requested", ACCEPTED = "accepted", ARRIVED = "arrived",
            BOARDED = "boarded", FINISHED = "finished", CANCELLED = "cancelled";
    /** Cancellation reasons: {id, text}, while waiting for a driver and once a driver is assigned. */
    static final Object[][] WAITING_REASONS = {{1, "I changed my mind"}, {2, "Waiting took too long"}, {3, "I booked by mistake"}};
    static final Object[][] IN_RIDE_REASONS = {{11, "The driver asked me to cancel"}, {12, "The driver is too far"}, {13, "The driver is not moving"}};
    /** How far (metres) the pickup may move once a driver is assigned. */
    static final int CHANGE_ORIGIN_RADIUS = 300;
    /** A passenger who cancels later than this after the driver accepted pays this fee. */
    static final long FREE_CANCEL_MS = 120_000;
    static final int CANCEL_FEE = 25;
    /** A passenger in a hurry pays this much more (hurry_flag "1"). */
    static final double HURRY_FACTOR = 1.2;
    /** The app's error codes (the body's "status"): a request it can't take, a ride already cancelled. */
    static final int CODE_REQUEST_REFUSED = 1035, CODE_ALREADY_CANCELLED = 1020;

    /** One ride and where it stands. */
    static final class Ride {
        final String id;
        final String phone;
        BackendStub.RideOptionsState route;
        double[] origin;
        String status = REQUESTED;
        double price;
        boolean hurry;
        /** The friend the ride is booked for ({name, cellphone}), or null for the passenger's own ride. */
        String[] friend;
        long acceptedAt;
        long arrivedAt;
        Integer cancellationReason;
        String cancelledBy;
        /** change-destination: -1 none, 0 pending, 1 accepted, 2 declined (ChangeDestinationStatus) */
        int changeDestinationStatus = -1;
        double[] pendingDestination;
        ScheduledFuture<?> driverTimer;

        Ride(String id, String phone, BackendStub.RideOptionsState route) {
            this.id = id;
            this.phone = phone;
            this.route = route;
            this.origin = route.origin;
        }

        boolean active() {
            return !status.equals(FINISHED) && !status.equals(CANCELLED);
        }
    }

    private final BackendStub stub;
    private final ScheduledExecutorService driverSide = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ride-stand-in-driver");
        t.setDaemon(true);
        return t;
    });
    final Map<String, Ride> rides = new LinkedHashMap<>();
    long nextRideId = 1;
    /** The passengers who acknowledged their first ride. */
    final java.util.Set<String> firstRideAcknowledged = new java.util.HashSet<>();
    /** How long the driver side takes to accept a waiting ride (and a new destination); negative: never. */
    volatile long driverAcceptDelayMs = 3000;

    RideEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The ride endpoints of a running stand-in (tests drive its driver side through them). */
    public static RideEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof RideEndpoints) return (RideEndpoints) part;
        throw new IllegalStateException("no ride endpoints");
    }

    /** While set, the service is under maintenance: ride requests are refused with the app's code for it. */
    public void setUnderMaintenance(boolean on) {
        underMaintenance = on;
    }

    private volatile boolean underMaintenance;
    static final int CODE_UNDER_MAINTENANCE = 1050;

    /** How long the driver side takes to accept a waiting ride or a new destination; negative: never. */
    public void setDriverAcceptDelay(long ms) {
        driverAcceptDelayMs = ms;
    }

    /** The status of a ride (requested, accepted, arrived, boarded, finished, cancelled), or null. */
    public String status(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r == null ? null : r.status;
        }
    }

    /** Whether the ride was requested in a hurry (at the hurry price). */
    public boolean isHurried(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r != null && r.hurry;
        }
    }

    /** The ride's price, or 0 if unknown. */
    public double price(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r == null ? 0 : r.price;
        }
    }

    /** The friend a ride is booked for, {name, cellphone}, or null. */
    public String[] friend(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r == null || r.friend == null ? null : r.friend.clone();
        }
    }

    /** The ride's pickup {lat, lng} (moved by change-origin), or null. */
    public double[] origin(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r == null ? null : r.origin.clone();
        }
    }

    /** Whether the passenger told the server that their first ride was seen (stats/adjust/first-ride). */
    public boolean isFirstRideAcknowledged(String phone) {
        synchronized (stub) {
            return firstRideAcknowledged.contains(phone);
        }
    }

    /** The id of the passenger's latest ride, or null. */
    public String lastRideId(String phone) {
        synchronized (stub) {
            String last = null;
            for (Ride r : rides.values()) if (r.phone.equals(phone)) last = r.id;
            return last;
        }
    }

    // ---- what rideB's endpoints and the tests read (package-private) ----

    /** The ride as JSON (id, status, service type, points, price, driver), or null if unknown. */
    JsonObject ride(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            return r == null ? null : json(r);
        }
    }

    // ---- the driver side ----

    public void acceptWaitingRide(String id) {
        synchronized (stub) {
            Ride r = rides.get(id);
            if (r == null || !r.status.equals(REQUESTED)) return;
            r.status = ACCEPTED;
            r.acceptedAt = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("ride_id", r.id);
            data.add("driver", driver(r));
            data.add("ride_info", rideInfo(r));
            stub.pushEvent(r.phone, "driver_accepted_ride", data);
        }
    }

    public void driverArrived(String id) {
        move(id, ACCEPTED, ARRIVED, "driver_arrived");
    }

    public void passengerBoarded(String id) {
        move(id, ARRIVED, BOARDED, "passenger_boarded");
    }

    public void finishRide(String id) {
        move(id, BOARDED, FINISHED, "ride_finished");
    }

    /** The driver cancels an assigned ride; the passenger is told with the driver's message. */
    public void driverCancels(String id, String message) {
        synchronized (stub) {
            Ride r = rides.get(id);
            if (r == null || !(r.status.equals(ACCEPTED) || r.status.equals(ARRIVED))) return;
            r.status = CANCELLED;
            r.cancelledBy = "driver";
            JsonObject data = new JsonObject();
            data.addProperty("ride_id", r.id);
            data.addProperty("message", message);
            stub.pushEvent(r.phone, "ride_cancelled", data);
        }
    }

    private void move(String id, String from, String to, String event) {
        synchronized (stub) {
            Ride r = rides.get(id);
            if (r == null || !r.status.equals(from)) return;
            r.status = to;
            if (to.equals(ARRIVED)) r.arrivedAt = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("ride_id", r.id);
            if (to.equals(FINISHED)) {
                data.add("driver", driver(r));
                data.add("ride_info", rideInfo(r));
                for (Endpoints part : stub.parts) if (part instanceof RideHistoryEndpoints) ((RideHistoryEndpoints) part).finishedByTheRideSide(r.phone, json(r));
            }
            stub.pushEvent(r.phone, event, data);
        }
    }

    private void scheduleDriver(Ride r, Runnable action) {
        long delay = driverAcceptDelayMs;
        if (delay >= 0) r.driverTimer = driverSide.schedule(action, delay, TimeUnit.MILLISECONDS);
    }

    // ---- routing ----

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/ride") && method.equals("POST")) {
            requestRide(ex, body);
        } else if (p.equals("v2/passenger/stats/adjust/first-ride") && method.equals("POST")) {
            acknowledgeFirstRide(ex);
        } else if (p.equals("v2/passenger/ride") && method.equals("GET")) {
            currentRide(ex);
        } else if (s.length == 6 && p.startsWith("v2/passenger/ride/") && s[4].equals("cancel") && method.equals("PATCH")) {
            cancel(ex, BackendStub.decode(s[3]), s[5], body);
        } else if (s.length == 5 && p.startsWith("v2/passenger/ride/") && s[4].equals("cancellation-reasons") && method.equals("GET")) {
            reasons(ex, BackendStub.decode(s[3]));
        } else if (p.equals("v1/service-options") && method.equals("POST")) {
            serviceOptions(ex, body);
        } else if (p.equals("v2/passenger/price") && method.equals("POST")) {
            servicePrices(ex, body);
        } else if (p.equals("api/v3/price") && method.equals("POST")) {
            prices(ex, body);
        } else if (s.length == 6 && p.startsWith("v2/passenger/ride/change-origin/validate/") && method.equals("GET")) {
            changeOriginValidate(ex, BackendStub.decode(s[5]));
        } else if (s.length == 6 && p.startsWith("v2/passenger/ride/change-origin/update/") && method.equals("PATCH")) {
            changeOriginUpdate(ex, BackendStub.decode(s[5]), body);
        } else if (p.equals("v2/passenger/ride/change-destination/validate") && method.equals("GET")) {
            changeDestinationValidate(ex);
        } else if (s.length == 7 && p.startsWith("v2/passenger/ride/") && s[4].equals("change-destination")
                && s[5].equals("price") && method.equals("POST")) {
            changeDestinationPrice(ex, BackendStub.decode(s[3]), Boolean.parseBoolean(s[6]), body);
        } else if (s.length == 6 && p.startsWith("v2/passenger/ride/") && s[4].equals("ride-option")
                && s[5].equals("validate") && method.equals("GET")) {
            Ride r = own(ex, BackendStub.decode(s[3]));
            if (r != null) {
                JsonObject data = new JsonObject();
                data.addProperty("change_destination_status", r.changeDestinationStatus);
                stub.send(ex, 200, BackendStub.ok(data));
            }
        } else if (s.length == 5 && p.startsWith("v1/passenger/ride/") && s[4].equals("arrived-waiting-info") && method.equals("GET")) {
            waitingInfo(ex, BackendStub.decode(s[3]));
        } else if (s.length == 5 && p.startsWith("v3/passenger/ride/") && s[4].equals("cancellation-headsup") && method.equals("GET")) {
            cancellationHeadsUp(ex, BackendStub.decode(s[3]));
        } else {
            return false;
        }
        return true;
    }

    /** The ride of the request's passenger, or null after answering 401/404. */
    private Ride own(HttpExchange ex, String id) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return null;
        Ride r = rides.get(id);
        if (r == null || !r.phone.equals(u.phone)) {
            stub.send(ex, 404, BackendStub.error(404, "no such ride: " + id));
            return null;
        }
        return r;
    }

    private Ride active(String phone) {
        for (Ride r : rides.values()) if (r.phone.equals(phone) && r.active()) return r;
        return null;
    }

    // ---- request and current ride ----

    void requestRide(HttpExchange ex, String body) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        BackendStub.RideOptionsState route = stub.rideOf(ex, body);
        if (route == null) return;
        if (underMaintenance) {
            stub.send(ex, 503, BackendStub.error(CODE_UNDER_MAINTENANCE, "The service is under maintenance"));
            return;
        }
        if (active(u.phone) != null) {
            stub.send(ex, 409, BackendStub.error(CODE_REQUEST_REFUSED, "You already have a ride in progress"));
            return;
        }
        JsonElement parsed = BackendStub.parse(body);
        JsonObject req = parsed.getAsJsonObject();
        JsonObject options = req.has("options") && req.get("options").isJsonObject()
                ? stub.optionValues(ex, stub.gson.toJson(req.get("options"))) : new JsonObject();
        if (options == null) return;
        boolean first = true;
        for (Ride r : rides.values()) first &= !r.phone.equals(u.phone);
        Ride ride = new Ride("R" + nextRideId++, u.phone, route);
        for (Map.Entry<String, JsonElement> e : options.entrySet()) route.applied.add(e.getKey(), e.getValue());
        ride.hurry = "1".equals(BackendStub.str(req, "hurry_flag"));
        JsonObject friend = req.has("friend_info") && req.get("friend_info").isJsonObject() ? req.getAsJsonObject("friend_info") : null;
        if (friend != null) ride.friend = new String[]{BackendStub.str(friend, "name"), BackendStub.str(friend, "cellphone")};
        double price = BackendStub.price(route, options) * (ride.hurry ? HURRY_FACTOR : 1);
        // An active voucher of the catalogue sent with the request takes its discount off, as on the prices.
        String voucher = BackendStub.str(req, "voucher_code");
        ride.price = Math.round(voucher != null && new ServiceTypeEndpoints(stub).isActiveVoucher(voucher.trim())
                ? price * (100 - ServiceTypeEndpoints.VOUCHER_PERCENT) / 100 : price);
        rides.put(ride.id, ride);
        stub.rideOptions.put(ride.id, route);
        scheduleDriver(ride, () -> acceptWaitingRide(ride.id));
        JsonObject data = new JsonObject();
        data.addProperty("ride_id", ride.id);
        data.addProperty("message", "Looking for a driver");
        data.addProperty("is_first_ride", first);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** The first ride is acknowledged once the passenger has one; before any ride there is nothing to acknowledge. */
    void acknowledgeFirstRide(HttpExchange ex) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        if (lastRideId(u.phone) == null) {
            stub.send(ex, 404, BackendStub.error(404, "no ride to acknowledge"));
            return;
        }
        firstRideAcknowledged.add(u.phone);
        stub.send(ex, 200, BackendStub.ok(new JsonObject()));
    }

    void currentRide(HttpExchange ex) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        Ride r = active(u.phone);
        JsonObject data = new JsonObject();
        data.add("ride", r == null ? JsonNull.INSTANCE : json(r));
        data.add("started_ride", r != null && r.status.equals(BOARDED) ? json(r) : JsonNull.INSTANCE);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    // ---- cancel ----

    void cancel(HttpExchange ex, String id, String stage, String body) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        boolean waiting = stage.equals("waiting");
        if (!waiting && !stage.equals("inride")) {
            stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
            return;
        }
        if (r.status.equals(CANCELLED)) {
            stub.send(ex, 409, BackendStub.error(CODE_ALREADY_CANCELLED, "the ride is already cancelled"));
            return;
        }
        if (waiting && !r.status.equals(REQUESTED)) {
            stub.send(ex, 409, BackendStub.error(409, "the ride is " + r.status + ", it no longer waits for a driver"));
            return;
        }
        if (!waiting && !(r.status.equals(ACCEPTED) || r.status.equals(ARRIVED))) {
            stub.send(ex, 409, BackendStub.error(409, "a " + r.status + " ride can't be cancelled"));
            return;
        }
        JsonObject req = BackendStub.parseObjectOrForm(body);
        JsonElement reason = req.get("cancellation_reason_id");
        Integer reasonId = reason == null || reason.isJsonNull() ? null : reason.getAsInt();
        if (reasonId != null && !known(waiting ? WAITING_REASONS : IN_RIDE_REASONS, reasonId)) {
            stub.send(ex, 400, BackendStub.error(400, "unknown cancellation reason " + reasonId));
            return;
        }
        if (r.driverTimer != null) r.driverTimer.cancel(false);
        boolean fee = !waiting && System.currentTimeMillis() - r.acceptedAt > FREE_CANCEL_MS;
        r.status = CANCELLED;
        r.cancelledBy = "passenger";
        r.cancellationReason = reasonId;
        JsonObject data = new JsonObject();
        data.addProperty("message", fee ? "Your ride was cancelled; a cancellation fee of " + CANCEL_FEE + " applies"
                : "Your ride was cancelled");
        stub.send(ex, 200, BackendStub.ok(data));
    }

    static boolean known(Object[][] reasons, int id) {
        for (Object[] reason : reasons) if ((Integer) reason[0] == id) return true;
        return false;
    }

    void reasons(HttpExchange ex, String id) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        if (!r.active()) {
            stub.send(ex, 409, BackendStub.error(409, "the ride is " + r.status));
            return;
        }
        JsonArray list = new JsonArray();
        for (Object[] reason : r.status.equals(REQUESTED) ? WAITING_REASONS : IN_RIDE_REASONS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) reason[0]);
            item.addProperty("text", (String) reason[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("reasons", list);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    // ---- service options and prices ----

    /** The route of a price request's points ("lat"/"lng", as numbers or text), or null after answering 400. */
    private List<double[]> points(HttpExchange ex, JsonObject req) throws IOException {
        List<double[]> points = new ArrayList<>();
        JsonElement list = req.get("points");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("lat") || !e.getAsJsonObject().has("lng")) break;
                points.add(new double[]{e.getAsJsonObject().get("lat").getAsDouble(), e.getAsJsonObject().get("lng").getAsDouble()});
            }
        }
        if (points.size() < 2) {
            stub.send(ex, 400, BackendStub.error(400, "points need an origin and a destination"));
            return null;
        }
        return points;
    }

    /** The options each asked service type offers (only types the fares know). */
    void serviceOptions(HttpExchange ex, String body) throws IOException {
        if (stub.auth(ex, true) == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        if (points(ex, req) == null) return;
        JsonObject data = new JsonObject();
        JsonElement types = req.get("service_types");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                if (!BackendStub.FARES.containsKey(t.getAsInt())) continue;
                JsonArray names = new JsonArray();
                names.add("round_trip");
                names.add("waiting");
                names.add("second_destination");
                if (t.getAsInt() != 2) names.add("extra_needs");
                data.add(String.valueOf(t.getAsInt()), names);
            }
        }
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /**
     * The price of the route (its first point to its second, a third point as second destination)
     * for each asked category (all known ones when none is asked), with the options sent (hurry
     * among them).
     */
    void prices(HttpExchange ex, String body) throws IOException {
        if (stub.auth(ex, true) == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        List<double[]> points = points(ex, req);
        if (points == null) return;
        JsonObject values = req.has("options") && req.get("options").isJsonObject()
                ? stub.optionValues(ex, stub.gson.toJson(req.get("options"))) : new JsonObject();
        if (values == null) return;
        if (points.size() > 2 && !values.has("second_destination")) {
            JsonObject second = new JsonObject();
            second.addProperty("lat", points.get(2)[0]);
            second.addProperty("lng", points.get(2)[1]);
            values.add("second_destination", second);
        }
        JsonElement hurryOption = req.has("options") && req.get("options").isJsonObject()
                ? req.getAsJsonObject("options").get("hurry") : null;
        double factor = hurryOption != null && hurryOption.isJsonPrimitive() && hurryOption.getAsBoolean() ? HURRY_FACTOR : 1;
        List<Integer> categories = new ArrayList<>();
        JsonElement asked = req.get("categories");
        if (asked != null && asked.isJsonArray() && asked.getAsJsonArray().size() > 0) {
            for (JsonElement c : asked.getAsJsonArray()) categories.add(c.getAsInt());
        } else {
            categories.addAll(BackendStub.FARES.keySet());
        }
        JsonArray prices = new JsonArray();
        for (int type : categories) {
            if (!BackendStub.FARES.containsKey(type)) {
                stub.send(ex, 400, BackendStub.error(400, "unknown service type " + type));
                return;
            }
            double price = BackendStub.price(new BackendStub.RideOptionsState(type, points.get(0), points.get(1)), values);
            JsonObject item = new JsonObject();
            item.addProperty("service_type", type);
            item.addProperty("final", Math.round(price * factor));
            prices.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /**
     * The price of each asked service type for the points (pickup, destination, a third point as
     * second destination), with round trip, waiting and the hurry flag; the request's tag comes back.
     */
    void servicePrices(HttpExchange ex, String body) throws IOException {
        if (stub.auth(ex, true) == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        List<double[]> points = points(ex, req);
        if (points == null) return;
        JsonObject values = new JsonObject();
        if (req.has("round_trip") && !req.get("round_trip").isJsonNull()) values.add("round_trip", req.get("round_trip"));
        if (req.has("waiting") && !req.get("waiting").isJsonNull()) values.add("waiting", req.get("waiting"));
        if (points.size() > 2) values.add("second_destination", point(points.get(2)));
        values = stub.optionValues(ex, stub.gson.toJson(values));
        if (values == null) return;
        boolean hurry = "1".equals(BackendStub.str(req, "hurry_flag"));
        JsonArray prices = new JsonArray();
        JsonElement types = req.get("service_types");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                int type = t.getAsInt();
                if (!BackendStub.FARES.containsKey(type)) {
                    stub.send(ex, 400, BackendStub.error(400, "unknown service type " + type));
                    return;
                }
                double price = BackendStub.price(new BackendStub.RideOptionsState(type, points.get(0), points.get(1)), values);
                JsonObject item = new JsonObject();
                item.addProperty("type", type);
                item.addProperty("raw_fare", (long) price);
                item.addProperty("final", Math.round(price * (hurry ? HURRY_FACTOR : 1)));
                item.addProperty("distance", String.format(java.util.Locale.US, "%.1f", BackendStub.km(points.get(0), points.get(1))));
                item.addProperty("is_enabled", true);
                item.addProperty("is_hurry_enable", true);
                prices.add(item);
            }
        }
        JsonArray waiting = waitingOptions();
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        data.add("tag", req.get("tag"));
        data.addProperty("confirm_before_ride", false);
        data.addProperty("confirm_before_ride_message", "");
        data.add("waiting", waiting);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    // ---- change origin and destination ----

    /** The pickup may move while the driver is on the way, within the radius of the first pickup. */
    void changeOriginValidate(HttpExchange ex, String id) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        JsonObject data = new JsonObject();
        data.addProperty("is_valid", r.status.equals(ACCEPTED));
        data.addProperty("radius", CHANGE_ORIGIN_RADIUS);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    void changeOriginUpdate(HttpExchange ex, String id, String body) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        if (!req.has("lat") || !req.has("lng")) {
            stub.send(ex, 400, BackendStub.error(400, "lat and lng are required"));
            return;
        }
        double[] to = {req.get("lat").getAsDouble(), req.get("lng").getAsDouble()};
        if (!r.status.equals(ACCEPTED)) {
            stub.send(ex, 409, refusal(409, "the pickup can't move once the driver has " + r.status));
            return;
        }
        if (BackendStub.km(r.route.origin, to) * 1000 > CHANGE_ORIGIN_RADIUS) {
            stub.send(ex, 400, refusal(400, "the new pickup is farther than " + CHANGE_ORIGIN_RADIUS + " m"));
            return;
        }
        r.origin = to;
        JsonObject data = new JsonObject();
        data.addProperty("message", "Pickup moved; your driver was told");
        data.addProperty("formatted_addresses", String.format(java.util.Locale.US, "%.5f, %.5f", to[0], to[1]));
        JsonObject event = new JsonObject();
        event.addProperty("ride_id", r.id);
        stub.pushEvent(r.phone, "origin_changed", event);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** An error answer whose message also stands at the top, where the ride service's newer clients read it. */
    private static JsonObject refusal(int status, String message) {
        JsonObject out = BackendStub.error(status, message);
        out.addProperty("message", message);
        return out;
    }

    void changeDestinationValidate(HttpExchange ex) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        Ride r = active(u.phone);
        if (r == null || r.status.equals(REQUESTED)) {
            stub.send(ex, 409, BackendStub.error(409, "no assigned ride to change"));
            return;
        }
        if (r.changeDestinationStatus == 0) {
            stub.send(ex, 409, BackendStub.error(409, "a destination change waits for the driver"));
            return;
        }
        stub.send(ex, 200, BackendStub.ok(new JsonObject()));
    }

    /**
     * The ride's price with the new destination; without preview the change is asked of the driver
     * (pending), who accepts it like a waiting ride.
     */
    void changeDestinationPrice(HttpExchange ex, String id, boolean preview, String body) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        if (!req.has("destination_lat") || !req.has("destination_lng")) {
            stub.send(ex, 400, BackendStub.error(400, "destination_lat and destination_lng are required"));
            return;
        }
        if (!(r.status.equals(ACCEPTED) || r.status.equals(ARRIVED) || r.status.equals(BOARDED))) {
            stub.send(ex, 409, BackendStub.error(409, "a " + r.status + " ride's destination can't change"));
            return;
        }
        double[] to = {req.get("destination_lat").getAsDouble(), req.get("destination_lng").getAsDouble()};
        double price = BackendStub.price(new BackendStub.RideOptionsState(r.route.serviceType, r.origin, to), r.route.applied);
        if (!preview) {
            r.pendingDestination = to;
            r.changeDestinationStatus = 0;
            scheduleDriver(r, () -> acceptDestination(r.id, price));
        }
        JsonObject data = new JsonObject();
        data.addProperty("final", price);
        data.addProperty("timeout", 60);
        JsonObject type = new JsonObject();
        type.addProperty("type", r.route.serviceType);
        data.add("service_type", type);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** The driver side accepts a pending destination change. */
    void acceptDestination(String id, double price) {
        synchronized (stub) {
            Ride r = rides.get(id);
            if (r == null || r.changeDestinationStatus != 0 || !r.active()) return;
            r.changeDestinationStatus = 1;
            BackendStub.RideOptionsState route = new BackendStub.RideOptionsState(r.route.serviceType, r.origin, r.pendingDestination);
            for (Map.Entry<String, JsonElement> e : r.route.applied.entrySet()) route.applied.add(e.getKey(), e.getValue());
            r.route = route;
            r.price = price;
            stub.rideOptions.put(id, route);
            JsonObject data = new JsonObject();
            data.addProperty("ride_id", id);
            stub.pushEvent(r.phone, "driver_accepted_change_destination", data);
        }
    }

    // ---- waiting and cancellation fee ----

    /** How long the driver has waited at the pickup, in seconds, and the free/paid waiting steps. */
    void waitingInfo(HttpExchange ex, String id) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        if (!r.status.equals(ARRIVED)) {
            stub.send(ex, 409, BackendStub.error(409, "the driver has not arrived"));
            return;
        }
        long waited = (System.currentTimeMillis() - r.arrivedAt) / 1000;
        JsonArray steps = new JsonArray();
        JsonObject free = new JsonObject();
        free.addProperty("title", "Free waiting");
        free.addProperty("progress", Math.min(1f, waited / 180f));
        steps.add(free);
        JsonObject data = new JsonObject();
        data.addProperty("driver_waited", waited);
        data.add("steps", steps);
        data.add("timer_step", free.deepCopy());
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** Whether cancelling now costs a fee: after the free window past the driver's acceptance. */
    void cancellationHeadsUp(HttpExchange ex, String id) throws IOException {
        Ride r = own(ex, id);
        if (r == null) return;
        boolean penalized = (r.status.equals(ACCEPTED) || r.status.equals(ARRIVED))
                && System.currentTimeMillis() - r.acceptedAt > FREE_CANCEL_MS;
        JsonObject display = new JsonObject();
        display.addProperty("title", penalized ? "Cancelling now costs " + CANCEL_FEE : "Cancelling is free");
        display.addProperty("penalized", penalized);
        JsonObject data = new JsonObject();
        data.addProperty("display_type", penalized ? "fee" : "free");
        data.add("display", display);
        data.add("actions", new JsonArray());
        stub.send(ex, 200, BackendStub.ok(data));
    }

    // ---- JSON of a ride ----

    JsonObject json(Ride r) {
        JsonObject o = new JsonObject();
        o.addProperty("ride_id", r.id);
        o.addProperty("status", r.status);
        o.addProperty("service_type", r.route.serviceType);
        o.add("origin", point(r.origin));
        o.add("destination", point(r.route.destination));
        o.addProperty("final_price", r.price);
        o.addProperty("hurry", r.hurry);
        o.add("options", r.route.applied.deepCopy());
        if (r.cancellationReason != null) o.addProperty("cancellation_reason_id", r.cancellationReason);
        if (r.cancelledBy != null) o.addProperty("cancelled_by", r.cancelledBy);
        o.add("driver", r.status.equals(REQUESTED) ? JsonNull.INSTANCE : driver(r));
        return o;
    }

    static JsonObject point(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** The stand-in driver of a ride (named after the ride, so each ride has its own). */
    static JsonObject driver(Ride r) {
        JsonObject d = new JsonObject();
        d.addProperty("driver_name", "Driver " + r.id);
        d.addProperty("vehicle_model", "Saipa " + (100 + r.route.serviceType));
        JsonObject plate = new JsonObject();
        plate.addProperty("type", 1);
        plate.addProperty("part_a", 11);
        plate.addProperty("part_b", r.id.substring(1));
        plate.addProperty("city_name", "Baghdad");
        d.add("plate_number", plate);
        d.addProperty("cellphone", "+96470" + String.format("%08d", r.id.hashCode() & 0x7ffffff).substring(0, 8));
        return d;
    }

    static JsonObject rideInfo(Ride r) {
        JsonObject i = new JsonObject();
        i.addProperty("ride_id", r.id);
        i.addProperty("service_type", r.route.serviceType);
        i.addProperty("final_price", r.price);
        i.addProperty("is_chat_enable", true);
        // When the ride started (the driver took it) and the page that lets others follow it.
        if (r.acceptedAt > 0) i.addProperty("start_time", new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date(r.acceptedAt)));
        i.addProperty("share_url", "https://ride.example/share/" + r.id);
        return i;
    }

    /** The waiting times a ride may add, each with its price. */
    static JsonArray waitingOptions() {
        JsonArray waiting = new JsonArray();
        for (int m : BackendStub.WAITING_MINUTES) {
            JsonObject w = new JsonObject();
            w.addProperty("key", String.valueOf(m));
            w.addProperty("price", (long) (m * BackendStub.WAITING_FARE_PER_MINUTE));
            w.addProperty("text", m == 0 ? "No waiting" : m + " min");
            w.addProperty("isEnabled", true);
            waiting.add(w);
        }
        return waiting;
    }
}
