/*
 * Our backend stand-in (see BackendStub): the map area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. The map search service (search/v1/place/...: cities, city search,
 * autocomplete, place details, its log) answers from a small list of places held here; the saved
 * places' order (v2/passenger/place/order) rearranges BackendStub's saved places.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MapEndpoints implements Endpoints {
    private final BackendStub stub;

    /** A place the search service knows: id, name, address, point and the city it lies in. */
    private static final class Place {
        final String id, name, address;
        final double lat, lng;
        final int cityId;

        Place(String id, String name, String address, double lat, double lng, int cityId) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.cityId = cityId;
        }
    }

    private static final class City {
        final int id;
        final String name;
        final double lat, lng;

        City(int id, String name, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private final List<City> cities = List.of(
            new City(1, "Tehran", 35.6892, 51.3890),
            new City(2, "Isfahan", 32.6546, 51.6680),
            new City(3, "Shiraz", 29.5918, 52.5837));
    private final List<Place> places = List.of(
            new Place("p1", "Azadi Tower", "Azadi Square, Tehran", 35.6997, 51.3380, 1),
            new Place("p2", "Milad Tower", "Hemmat Highway, Tehran", 35.7448, 51.3753, 1),
            new Place("p3", "Tajrish Bazaar", "Tajrish Square, Tehran", 35.8045, 51.4333, 1),
            new Place("p4", "Naqsh-e Jahan Square", "Imam Square, Isfahan", 32.6575, 51.6777, 2),
            new Place("p5", "Si-o-se-pol", "Chaharbagh Street, Isfahan", 32.6445, 51.6670, 2),
            new Place("p6", "Eram Garden", "Eram Street, Shiraz", 29.6358, 52.5250, 3));
    /** Per passenger, how often each place was picked in search (its details asked for). */
    private final Map<String, Map<String, Integer>> picks = new HashMap<>();
    /** The search service's log events (selected city, item), in arrival order. */
    final List<JsonObject> searchLog = new ArrayList<>();

    MapEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length >= 4 && s[0].equals("search") && s[1].equals("v1") && s[2].equals("place")) {
            search(ex, method, String.join("/", java.util.Arrays.copyOfRange(s, 3, s.length)), body);
            return true;
        }
        if (s.length == 3 && s[0].equals("v2") && s[1].equals("passenger") && s[2].equals("pin")
                && method.equals("POST")) {
            pin(ex, body);
            return true;
        }
        if (s.length == 4 && s[0].equals("v2") && s[1].equals("passenger") && s[2].equals("place")
                && s[3].equals("order") && method.equals("PUT")) {
            order(ex, body);
            return true;
        }
        return false;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) out.put(BackendStub.decode(pair), "");
            else out.put(BackendStub.decode(pair.substring(0, eq)), BackendStub.decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static double[] point(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean matches(String text, String input) {
        return text.toLowerCase(Locale.ROOT).contains(input.toLowerCase(Locale.ROOT));
    }

    private JsonObject city(City c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("description", c.name);
        JsonObject centroid = new JsonObject();
        centroid.addProperty("lat", c.lat);
        centroid.addProperty("lng", c.lng);
        o.add("centroid", centroid);
        return o;
    }

    private JsonObject answer(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        data.addProperty("status", "OK");
        data.addProperty("powered-by", "pritatec");
        return data;
    }

    private void search(HttpExchange ex, String method, String path, String body) throws IOException {
        Map<String, String> q = query(ex);
        if (method.equals("POST") && path.equals("log")) {
            JsonObject event = stub.parseObjectOrForm(body);
            searchLog.add(event);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
            return;
        }
        if (!method.equals("GET")) {
            stub.send(ex, 405, BackendStub.error(405, "method not allowed"));
            return;
        }
        switch (path) {
            case "cities": {
                JsonArray out = new JsonArray();
                double[] at = point(q.get("location"));
                List<City> sorted = new ArrayList<>(cities);
                if (at != null) sorted.sort((a, b) -> Double.compare(dist(at, a.lat, a.lng), dist(at, b.lat, b.lng)));
                for (City c : sorted) out.add(city(c));
                stub.send(ex, 200, BackendStub.ok(answer("predictions", out)));
                return;
            }
            case "search/city": {
                String input = q.getOrDefault("input", "").trim();
                JsonArray out = new JsonArray();
                for (City c : cities) if (!input.isEmpty() && matches(c.name, input)) out.add(city(c));
                stub.send(ex, 200, BackendStub.ok(answer("predictions", out)));
                return;
            }
            case "autocomplete/json": {
                if (passenger(ex, q) == null) return;
                String input = q.getOrDefault("input", "").trim();
                int cityId = q.containsKey("city_id") ? Integer.parseInt(q.get("city_id")) : -1;
                double[] at = point(q.getOrDefault("user_location", q.get("location")));
                List<Place> found = new ArrayList<>();
                for (Place p : places) {
                    if (input.isEmpty() || (cityId != -1 && p.cityId != cityId)) continue;
                    if (matches(p.name, input) || matches(p.address, input)) found.add(p);
                }
                if (at != null) found.sort((a, b) -> Double.compare(dist(at, a.lat, a.lng), dist(at, b.lat, b.lng)));
                JsonArray out = new JsonArray();
                for (Place p : found) {
                    JsonObject o = new JsonObject();
                    o.addProperty("place_id", p.id);
                    o.addProperty("name", p.name);
                    o.addProperty("description", p.address);
                    JsonObject location = new JsonObject();
                    location.addProperty("latitude", p.lat);
                    location.addProperty("longitude", p.lng);
                    o.add("location", location);
                    if (at != null) o.addProperty("distance", (int) Math.round(dist(at, p.lat, p.lng)));
                    out.add(o);
                }
                stub.send(ex, 200, BackendStub.ok(answer("predictions", out)));
                return;
            }
            case "details/json": {
                BackendStub.Passenger u = passenger(ex, q);
                if (u == null) return;
                String id = q.get("placeid");
                for (Place p : places) {
                    if (!p.id.equals(id)) continue;
                    picks.computeIfAbsent(u.phone, k -> new HashMap<>()).merge(p.id, 1, Integer::sum);
                    JsonObject result = new JsonObject();
                    result.addProperty("place_id", p.id);
                    result.addProperty("name", p.name);
                    result.addProperty("formatted_address", p.address);
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", p.lat);
                    location.addProperty("lng", p.lng);
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    result.add("geometry", geometry);
                    stub.send(ex, 200, BackendStub.ok(answer("result", result)));
                    return;
                }
                stub.send(ex, 404, BackendStub.error(404, "no place " + id));
                return;
            }
            default:
                stub.send(ex, 404, BackendStub.error(404, "no search endpoint " + path));
        }
    }

    /** The passenger's frequent points: the places picked in search, most picked first. */
    JsonArray frequents(String phone) {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(picks.getOrDefault(phone, Map.of()).entrySet());
        counted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> entry : counted) {
            for (Place p : places) {
                if (!p.id.equals(entry.getKey())) continue;
                JsonObject point = new JsonObject();
                point.addProperty("lat", p.lat);
                point.addProperty("lng", p.lng);
                point.addProperty("address", p.address);
                point.addProperty("shortname", p.name);
                point.addProperty("score", entry.getValue());
                out.add(point);
            }
        }
        return out;
    }

    /** The passenger whose access token the search request carries (in its query), else 401. */
    private BackendStub.Passenger passenger(HttpExchange ex, Map<String, String> q) throws IOException {
        Object[] entry = stub.accessTokens.get(q.getOrDefault("token", ""));
        if (entry == null || (Long) entry[1] <= System.currentTimeMillis()) {
            stub.send(ex, 401, BackendStub.error(401, "unknown access token"));
            return null;
        }
        return stub.passengers.get((String) entry[0]);
    }

    /** Great-circle distance in metres. */
    private static double dist(double[] at, double lat, double lng) {
        double r = 6371000, p1 = Math.toRadians(at[0]), p2 = Math.toRadians(lat);
        double dp = p2 - p1, dl = Math.toRadians(lng - at[1]);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Puts the passenger's saved places in the order given (ids with their positions). */
    private void order(HttpExchange ex, String body) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        List<JsonObject> mine = stub.places.computeIfAbsent(u.phone, k -> new ArrayList<>());
        JsonObject req = stub.parseObjectOrForm(body);
        JsonArray orders = req.has("places") && req.get("places").isJsonArray() ? req.getAsJsonArray("places") : null;
        if (orders == null) {
            stub.send(ex, 400, BackendStub.error(400, "places must be a list of {id, order}"));
            return;
        }
        Map<Integer, Integer> position = new HashMap<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            position.put(o.get("id").getAsInt(), o.has("order") && !o.get("order").isJsonNull() ? o.get("order").getAsInt() : Integer.MAX_VALUE);
        }
        mine.sort((a, b) -> Integer.compare(position.getOrDefault(a.get("id").getAsInt(), Integer.MAX_VALUE),
                position.getOrDefault(b.get("id").getAsInt(), Integer.MAX_VALUE)));
        JsonObject data = new JsonObject();
        data.addProperty("message", "sorted");
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** Half the side of a place's area (degrees): a pin this close to a place stands in its area. */
    static final double AREA_HALF_SIDE = 0.003;

    /**
     * What lies under a map pin: the address of the place whose area holds it (else the point
     * itself), and that area with its gates, one in the middle of each side of the area's square.
     */
    private void pin(HttpExchange ex, String body) throws IOException {
        if (stub.auth(ex, true) == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        if (!req.has("lat") || !req.has("lng")) {
            stub.send(ex, 400, BackendStub.error(400, "lat and lng are required"));
            return;
        }
        double lat = req.get("lat").getAsDouble(), lng = req.get("lng").getAsDouble();
        Place area = null;
        for (Place p : places) {
            if (Math.abs(p.lat - lat) <= AREA_HALF_SIDE && Math.abs(p.lng - lng) <= AREA_HALF_SIDE) area = p;
        }
        JsonObject data = new JsonObject();
        data.addProperty("formatted_address", area != null ? area.address
                : String.format(Locale.US, "%.5f, %.5f", lat, lng));
        if (area != null) {
            double h = AREA_HALF_SIDE;
            double[][] corners = {{area.lng - h, area.lat - h}, {area.lng + h, area.lat - h},
                    {area.lng + h, area.lat + h}, {area.lng - h, area.lat + h}, {area.lng - h, area.lat - h}};
            JsonArray ring = new JsonArray();
            for (double[] c : corners) ring.add(lngLat(c[0], c[1]));
            JsonArray polygon = new JsonArray();
            polygon.add(ring);
            String[] names = {"South gate", "East gate", "North gate", "West gate"};
            JsonArray gates = new JsonArray();
            for (int i = 0; i < 4; i++) {
                JsonObject gate = new JsonObject();
                gate.addProperty("name", area.name + " " + names[i]);
                gate.addProperty("type", "gate");
                gate.add("coordinates", lngLat((corners[i][0] + corners[i + 1][0]) / 2, (corners[i][1] + corners[i + 1][1]) / 2));
                gates.add(gate);
            }
            JsonObject gateway = new JsonObject();
            gateway.addProperty("id", area.id);
            gateway.addProperty("name", area.name);
            gateway.addProperty("type", "area");
            gateway.add("coordinates", polygon);
            gateway.add("gates", gates);
            data.add("area_gateway", gateway);
        }
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private static JsonArray lngLat(double lng, double lat) {
        JsonArray a = new JsonArray();
        a.add(lng);
        a.add(lat);
        return a;
    }
}
