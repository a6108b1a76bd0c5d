/*
 * Our backend stand-in (see BackendStub): the in-ride footer's calls on a ride that RideEndpoints keeps.
 * - POST v2/passenger/ride/{id}/voucher {"voucher"}: a voucher the stand-in knows (putRideVoucher)
 *   takes its percentage off the ride's price; an unknown one is refused with the app's code 1037.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class InRideEndpoints implements Endpoints {
    /** The app's error code of a voucher that is not valid. */
    static final int CODE_VOUCHER_NOT_VALID = 1037;

    private final BackendStub stub;
    /** voucher code -> percent off */
    private final Map<String, Integer> vouchers = new HashMap<>();

    InRideEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The in-ride endpoints of a running stand-in. */
    public static InRideEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof InRideEndpoints) return (InRideEndpoints) part;
        throw new IllegalStateException("no in-ride endpoints");
    }

    /** A voucher that takes percentOff of a ride's price. */
    public void putRideVoucher(String code, int percentOff) {
        synchronized (stub) {
            vouchers.put(code, percentOff);
        }
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length != 5 || !s[0].equals("v2") || !s[1].equals("passenger") || !s[2].equals("ride")) return false;
        if (s[4].equals("voucher") && method.equals("POST")) {
            voucher(ex, s[3], body);
            return true;
        }
        return false;
    }

    private RideEndpoints.Ride own(HttpExchange ex, String id) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return null;
        RideEndpoints.Ride r = RideEndpoints.of(stub).rides.get(id);
        if (r == null || !r.phone.equals(u.phone)) {
            stub.send(ex, 404, BackendStub.error(404, "no such ride: " + id));
            return null;
        }
        return r;
    }

    private void voucher(HttpExchange ex, String id, String body) throws IOException {
        synchronized (stub) {
            RideEndpoints.Ride r = own(ex, id);
            if (r == null) return;
            if (!r.active() || r.status.equals(RideEndpoints.REQUESTED)) {
                stub.send(ex, 409, BackendStub.error(409, "a " + r.status + " ride takes no voucher"));
                return;
            }
            JsonElement code = BackendStub.parseObjectOrForm(body).get("voucher");
            Integer percent = code == null || code.isJsonNull() ? null : vouchers.get(code.getAsString());
            if (percent == null) {
                stub.send(ex, 400, BackendStub.error(CODE_VOUCHER_NOT_VALID, "The voucher is not valid"));
                return;
            }
            r.price = Math.round(r.price * (100 - percent) / 100.0);
            JsonObject data = new JsonObject();
            data.addProperty("ride_price", r.price);
            stub.send(ex, 200, BackendStub.ok(data));
        }
    }
}
