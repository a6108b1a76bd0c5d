/*
 * Backend stand-in (see BackendStub): the ride area's second half — the passenger's credit for the
 * top-up screen — answered from state kept here.
 */
package stubs.backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class RideHistoryEndpoints implements Endpoints {
    /** The app wallet's credit can't be topped up beyond this. */
    static final long MAX_CREDIT = 2_000_000;

    private final BackendStub stub;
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

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/credit") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(credit(u.phone)));
            return true;
        }
        return false;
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
