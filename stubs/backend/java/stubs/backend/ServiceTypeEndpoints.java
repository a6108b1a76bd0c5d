/*
 * Our backend stand-in (see BackendStub): the service-type footer's calls — the service types a
 * route offers, grouped in categories (only the types the fares know), and the prices asked with a
 * voucher: a code of an active voucher of the catalogue (HomeEndpoints) takes VOUCHER_PERCENT off
 * each price; any other code is refused with the error status 1037.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

final class ServiceTypeEndpoints implements Endpoints {
    /** Category id -> {name, analytics id}, and each priced service type's category and name. */
    static final Map<Integer, String[]> CATEGORIES = new TreeMap<>(Map.of(1, new String[]{"Economy", "economy"}, 2, new String[]{"Comfort", "comfort"}));
    static final Map<Integer, Object[]> SERVICES = new TreeMap<>(Map.of(
            1, new Object[]{1, "Eco", "Everyday rides"},
            3, new Object[]{1, "Van", "Rides for up to six"},
            5, new Object[]{1, "Box", "Parcels to a recipient"},
            2, new Object[]{2, "Plus", "Newer cars"}));

    static final int VOUCHER_PERCENT = 20;
    static final int VOUCHER_NOT_VALID = 1037;

    private final BackendStub stub;

    ServiceTypeEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/service-types") && method.equals("POST")) {
            serviceTypes(ex, body);
            return true;
        }
        if (p.equals("v2/passenger/price") && method.equals("POST")) {
            JsonObject req = BackendStub.parseObjectOrForm(body);
            String code = req.has("voucher_code") && !req.get("voucher_code").isJsonNull() ? req.get("voucher_code").getAsString().trim() : "";
            if (code.isEmpty()) return false;  // priced without a voucher by RideEndpoints
            voucherPrices(ex, req, code);
            return true;
        }
        return false;
    }

    /** Whether the catalogue holds an active voucher with this promotion code. */
    boolean isActiveVoucher(String code) {
        for (JsonObject voucher : HomeEndpoints.of(stub).vouchers()) {
            if (voucher.get("is_active").getAsBoolean() && code.equalsIgnoreCase(voucher.get("promotion_code").getAsString())) return true;
        }
        return false;
    }

    /** The asked types' prices for the route with the voucher's discount; the full fare stays as raw_fare. */
    void voucherPrices(HttpExchange ex, JsonObject req, String code) throws IOException {
        if (stub.auth(ex, true) == null) return;
        if (!isActiveVoucher(code)) {
            stub.send(ex, 400, BackendStub.error(VOUCHER_NOT_VALID, "This voucher is not valid"));
            return;
        }
        java.util.List<double[]> points = new java.util.ArrayList<>();
        JsonElement list = req.get("points");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (!o.has("lat") || !o.has("lng")) break;
                points.add(new double[]{o.get("lat").getAsDouble(), o.get("lng").getAsDouble()});
            }
        }
        if (points.size() < 2) {
            stub.send(ex, 400, BackendStub.error(400, "points need an origin and a destination"));
            return;
        }
        JsonObject values = new JsonObject();
        if (req.has("round_trip") && !req.get("round_trip").isJsonNull()) values.add("round_trip", req.get("round_trip"));
        if (req.has("waiting") && !req.get("waiting").isJsonNull()) values.add("waiting", req.get("waiting"));
        if (points.size() > 2) values.add("second_destination", RideEndpoints.point(points.get(2)));
        values = stub.optionValues(ex, stub.gson.toJson(values));
        if (values == null) return;
        boolean hurry = "1".equals(BackendStub.str(req, "hurry_flag"));
        JsonArray prices = new JsonArray();
        JsonElement types = req.get("service_types");
        for (JsonElement t : types != null && types.isJsonArray() ? types.getAsJsonArray() : new JsonArray()) {
            int type = t.getAsInt();
            if (!BackendStub.FARES.containsKey(type)) {
                stub.send(ex, 400, BackendStub.error(400, "unknown service type " + type));
                return;
            }
            double price = BackendStub.price(new BackendStub.RideOptionsState(type, points.get(0), points.get(1)), values)
                    * (hurry ? RideEndpoints.HURRY_FACTOR : 1);
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("raw_fare", Math.round(price));
            item.addProperty("final", Math.round(price * (100 - VOUCHER_PERCENT) / 100));
            item.addProperty("is_discounted_price", true);
            item.addProperty("is_enabled", true);
            item.addProperty("is_hurry_enable", true);
            prices.add(item);
        }
        JsonArray waiting = RideEndpoints.waitingOptions();
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        data.add("waiting", waiting);
        data.add("tag", req.get("tag"));
        data.addProperty("confirm_before_ride", false);
        data.addProperty("confirm_before_ride_message", "");
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** The categories of the service types that serve a route of at least two points. */
    void serviceTypes(HttpExchange ex, String body) throws IOException {
        if (stub.auth(ex, true) == null) return;
        JsonObject req = BackendStub.parseObjectOrForm(body);
        JsonElement points = req.get("points");
        if (points == null || !points.isJsonArray() || points.getAsJsonArray().size() < 2) {
            stub.send(ex, 400, BackendStub.error(400, "points need an origin and a destination"));
            return;
        }
        JsonArray categories = new JsonArray();
        for (Map.Entry<Integer, String[]> c : CATEGORIES.entrySet()) {
            JsonArray services = new JsonArray();
            for (Map.Entry<Integer, Object[]> t : SERVICES.entrySet()) {
                if (!t.getValue()[0].equals(c.getKey()) || !BackendStub.FARES.containsKey(t.getKey())) continue;
                JsonObject service = new JsonObject();
                service.addProperty("category", c.getKey());
                service.addProperty("type", t.getKey());
                service.addProperty("name", (String) t.getValue()[1]);
                service.addProperty("analytics_id", ((String) t.getValue()[1]).toLowerCase());
                service.addProperty("description", (String) t.getValue()[2]);
                service.addProperty("is_ride_options_enabled", true);
                service.addProperty("can_use_voucher", true);
                service.addProperty("is_new", false);
                service.addProperty("coming_soon", false);
                services.add(service);
            }
            if (services.size() == 0) continue;
            JsonObject category = new JsonObject();
            category.addProperty("category_id", c.getKey());
            category.addProperty("text", c.getValue()[0]);
            category.addProperty("analytics_id", c.getValue()[1]);
            category.add("services", services);
            categories.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("categories", categories);
        stub.send(ex, 200, BackendStub.ok(data));
    }
}
