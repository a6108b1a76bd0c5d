// Our backend stand-in (see BackendStub): the payment module's balance, top-ups, cards, gift cards and in-ride payment.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the payment module (our own code): the passenger's credit balance and its
 * top-up providers, the passenger's cards (list, default, delete) and gift card codes redeemed into
 * the credit, top-ups at a gateway page or from a card.
 */
public final class PaymentEndpoints implements Endpoints {
    private final BackendStub stub;

    static final class Card {
        final String id;
        final String title;
        boolean isDefault;

        Card(String id, String title, boolean isDefault) {
            this.id = id;
            this.title = title;
            this.isDefault = isDefault;
        }
    }

    /** phone -> credit */
    final Map<String, Long> credits = new HashMap<>();
    /** phone -> cards, in the order they were added */
    final Map<String, List<Card>> cards = new HashMap<>();
    /** gift card code -> amount; a redeemed code is removed */
    final Map<String, Long> giftCards = new HashMap<>();
    /** phone -> AP wallet credit, for linked wallets only */
    final Map<String, Long> apCredits = new HashMap<>();
    /** ride id -> {owner phone, fare} of rides the ride stand-in doesn't know */
    final Map<String, Object[]> fares = new HashMap<>();
    /** ride id -> amount paid so far */
    final Map<String, Long> paid = new HashMap<>();
    /** ride id -> whether its payment carries a donation */
    final Map<String, Boolean> donations = new HashMap<>();
    /** phone -> id of the passenger's registered credit wallet */
    final Map<String, String> creditWallets = new HashMap<>();
    /** top-up gateway token -> {phone, amount}, until its page is paid */
    final Map<String, Object[]> topUps = new HashMap<>();
    /** wallet link token -> phone */
    final Map<String, String> walletLinks = new HashMap<>();
    static final long DONATION = 1000;

    PaymentEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    public static PaymentEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof PaymentEndpoints) return (PaymentEndpoints) part;
        throw new IllegalStateException("no payment endpoints");
    }

    /** Registers a credit wallet of the passenger, which the config then names with its web page. */
    public void putCreditWallet(String phone, String walletId) {
        synchronized (stub) {
            creditWallets.put(phone, walletId);
        }
    }

    /** The config's credit wallet of the passenger: null when none is registered. */
    JsonObject creditWallet(String phone) {
        String id = phone == null ? null : creditWallets.get(phone);
        if (id == null) return null;
        JsonObject out = new JsonObject();
        out.addProperty("registered", true);
        out.addProperty("wallet_id", id);
        out.addProperty("pwa_redirect_url", stub.baseUrl() + "/credit-wallet/" + id);
        out.addProperty("pwa_back_url", "creditwallet-back://");
        out.addProperty("open_in_browser_url", "creditwallet-browser://");
        return out;
    }

    public void putCredit(String phone, long amount) {
        synchronized (stub) {
            credits.put(phone, amount);
        }
    }

    public long credit(String phone) {
        synchronized (stub) {
            return credits.getOrDefault(phone, 0L);
        }
    }

    /** Adds a card of the passenger; a default card makes the others not default. */
    public void putCard(String phone, String id, String title, boolean isDefault) {
        synchronized (stub) {
            List<Card> list = cards.computeIfAbsent(phone, k -> new ArrayList<>());
            if (isDefault) list.forEach(c -> c.isDefault = false);
            list.add(new Card(id, title, isDefault));
        }
    }

    /** Id of the passenger's default card, or null. */
    public String defaultCard(String phone) {
        synchronized (stub) {
            for (Card c : cards.getOrDefault(phone, List.of())) if (c.isDefault) return c.id;
            return null;
        }
    }

    public void putGiftCard(String code, long amount) {
        synchronized (stub) {
            giftCards.put(code.trim().toUpperCase(), amount);
        }
    }

    /** Links the passenger's AP wallet with a credit. */
    public void putApCredit(String phone, long amount) {
        synchronized (stub) {
            apCredits.put(phone, amount);
        }
    }

    public Long apCredit(String phone) {
        synchronized (stub) {
            return apCredits.get(phone);
        }
    }

    /** A ride of the passenger with its fare, for rides the ride stand-in didn't run. */
    public void putRideFare(String rideId, String phone, long fare) {
        synchronized (stub) {
            fares.put(rideId, new Object[]{phone, fare});
        }
    }

    public long paidAmount(String rideId) {
        synchronized (stub) {
            return paid.getOrDefault(rideId, 0L);
        }
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v2/passenger/balance") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(balance(u.phone)));
        } else if (p.equals("v1/passenger/cards") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(cardList(u.phone)));
        } else if (s.length == 5 && p.startsWith("v1/passenger/cards/") && s[4].equals("default") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) setDefault(ex, u.phone, BackendStub.decode(s[3]));
        } else if (s.length == 4 && p.startsWith("v1/passenger/cards/") && method.equals("DELETE")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) delete(ex, u.phone, BackendStub.decode(s[3]));
        } else if (p.equals("v2/passenger/finance/voucher") && method.equals("PUT")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) redeem(ex, u.phone, BackendStub.parseObjectOrForm(body));
        } else if (s.length == 5 && p.startsWith("v2/passenger/ride/") && (s[4].equals("receipt") || s[4].equals("payment-status"))
                && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u == null) return true;
            Long fare = fare(u.phone, BackendStub.decode(s[3]));
            if (fare == null) stub.send(ex, 404, BackendStub.error(404, "No such ride"));
            else stub.send(ex, 200, BackendStub.ok(s[4].equals("receipt") ? receipt(u.phone, BackendStub.decode(s[3]), fare) : paymentStatus(u.phone, BackendStub.decode(s[3]), fare)));
        } else if (p.equals("v2/passenger/ap/transfer-credit") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) transfer(ex, u.phone, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/passenger/ap/register") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) register(ex, u.phone);
        } else if (s.length == 3 && s[0].equals("ap") && s[1].equals("link") && method.equals("GET")) {
            String phone = walletLinks.remove(s[2]);
            if (phone != null) apCredits.putIfAbsent(phone, 0L);
            stub.send(ex, phone == null ? 404 : 200, BackendStub.ok(new JsonObject()));
        } else if (p.equals("v2/passenger/finance/inride/payment") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) payOnline(ex, u.phone, BackendStub.parseObjectOrForm(body));
        } else if (s.length == 2 && s[0].equals("ride-gateway") && method.equals("GET")) {
            settle(ex, BackendStub.decode(s[1]));
        } else if (p.equals("v2/passenger/finance/online-payment") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) topUpAtGateway(ex, u.phone, BackendStub.parseObjectOrForm(body));
        } else if (s.length == 2 && s[0].equals("topup-gateway") && method.equals("GET")) {
            Object[] topUp = topUps.remove(s[1]);
            if (topUp != null) credits.merge((String) topUp[0], (Long) topUp[1], Long::sum);
            stub.send(ex, topUp == null ? 404 : 200, BackendStub.ok(new JsonObject()));
        } else if (p.equals("v2/passenger/online-payment-direct") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) topUpFromCard(ex, u.phone, BackendStub.parseObjectOrForm(body));
        } else {
            return false;
        }
        return true;
    }

    /** The fare of a ride of the passenger: the ride stand-in's price, else one put by a test; null if neither. */
    Long fare(String phone, String rideId) {
        for (Endpoints part : stub.parts) {
            if (part instanceof RideEndpoints) {
                RideEndpoints.Ride r = ((RideEndpoints) part).rides.get(rideId);
                if (r != null && r.phone.equals(phone)) return Math.round(r.price);
            }
        }
        Object[] f = fares.get(rideId);
        return f != null && f[0].equals(phone) ? (Long) f[1] : null;
    }

    long payable(String phone, String rideId, long fare) {
        long due = fare - paid.getOrDefault(rideId, 0L);
        return Math.max(0, due - credits.getOrDefault(phone, 0L));
    }

    JsonObject receipt(String phone, String rideId, long fare) {
        JsonObject out = new JsonObject();
        out.addProperty("ride_price", fare);
        out.addProperty("current_credit", credits.getOrDefault(phone, 0L));
        long payable = payable(phone, rideId, fare);
        out.addProperty("payable_amount", payable);
        out.addProperty("is_paid", payable == 0);
        Long ap = apCredits.get(phone);
        if (ap != null) {
            JsonObject apReceipt = new JsonObject();
            apReceipt.addProperty("credit", ap);
            out.add("ap_receipt", apReceipt);
        }
        return out;
    }

    /** status 1 when the credit covers what is left, payment_status 4 once nothing is left to pay. */
    JsonObject paymentStatus(String phone, String rideId, long fare) {
        long payable = payable(phone, rideId, fare);
        JsonObject out = new JsonObject();
        out.addProperty("status", payable == 0 ? 1 : 0);
        out.addProperty("payment_status", paid.getOrDefault(rideId, 0L) >= fare ? 4 : payable == 0 ? 1 : 2);
        out.addProperty("text", payable == 0 ? "Paid from your credit" : "To pay: " + payable);
        return out;
    }

    /** Moves what the ride still needs (at most the AP wallet's credit) into the passenger's credit. */
    void transfer(HttpExchange ex, String phone, JsonObject req) throws IOException {
        String rideId = BackendStub.str(req, "ride_id");
        Long fare = rideId == null ? null : fare(phone, rideId);
        Long ap = apCredits.get(phone);
        if (fare == null) {
            stub.send(ex, 404, BackendStub.error(404, "No such ride"));
        } else if (ap == null) {
            stub.send(ex, 400, BackendStub.error(400, "No AP wallet is linked"));
        } else if (ap == 0) {
            stub.send(ex, 400, BackendStub.error(400, "Your AP wallet is empty"));
        } else {
            long moved = Math.min(ap, payable(phone, rideId, fare));
            apCredits.put(phone, ap - moved);
            credits.put(phone, credits.getOrDefault(phone, 0L) + moved);
            JsonObject out = new JsonObject();
            out.addProperty("message", moved + " was moved from your AP wallet");
            stub.send(ex, 200, BackendStub.ok(out));
        }
    }

    void register(HttpExchange ex, String phone) throws IOException {
        if (apCredits.containsKey(phone)) {
            stub.send(ex, 400, BackendStub.error(400, "Your AP wallet is already linked"));
            return;
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
        walletLinks.put(token, phone);
        JsonObject out = new JsonObject();
        out.addProperty("redirect_url", stub.baseUrl() + "/ap/link/" + token);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The gateway page of what is left of the ride (with the donation if asked); 1048 when nothing is left. */
    void payOnline(HttpExchange ex, String phone, JsonObject req) throws IOException {
        String rideId = BackendStub.str(req, "ride_id");
        Long fare = rideId == null ? null : fare(phone, rideId);
        if (fare == null) {
            stub.send(ex, 404, BackendStub.error(404, "No such ride"));
            return;
        }
        if (paid.getOrDefault(rideId, 0L) >= fare) {
            stub.send(ex, 400, BackendStub.error(1048, "This ride is already paid"));
            return;
        }
        donations.put(rideId, req.has("donate") && req.get("donate").getAsBoolean());
        JsonObject out = new JsonObject();
        out.addProperty("redirect_url", stub.baseUrl() + "/ride-gateway/" + rideId);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The gateway's payment: the passenger's credit covers what it can, the card the rest. */
    void settle(HttpExchange ex, String rideId) throws IOException {
        Object[] owner = fares.get(rideId);
        String phone = owner != null ? (String) owner[0] : null;
        for (Endpoints part : stub.parts) {
            if (part instanceof RideEndpoints && ((RideEndpoints) part).rides.containsKey(rideId)) phone = ((RideEndpoints) part).rides.get(rideId).phone;
        }
        Long fare = phone == null ? null : fare(phone, rideId);
        if (fare == null) {
            stub.send(ex, 404, BackendStub.error(404, "No such ride"));
            return;
        }
        long due = fare - paid.getOrDefault(rideId, 0L);
        long fromCredit = Math.min(due, credits.getOrDefault(phone, 0L));
        credits.put(phone, credits.getOrDefault(phone, 0L) - fromCredit);
        paid.put(rideId, fare);
        JsonObject out = new JsonObject();
        out.addProperty("paid", due);
        out.addProperty("donation", Boolean.TRUE.equals(donations.get(rideId)) ? DONATION : 0);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** A top-up's gateway page: paying it adds the amount to the credit. */
    void topUpAtGateway(HttpExchange ex, String phone, JsonObject req) throws IOException {
        long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
        if (amount <= 0) {
            stub.send(ex, 400, BackendStub.error(400, "Enter an amount to top up"));
            return;
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
        topUps.put(token, new Object[]{phone, amount});
        JsonObject out = new JsonObject();
        out.addProperty("redirect_url", stub.baseUrl() + "/topup-gateway/" + token);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** A top-up from a card: card_id is the card's provider number of the balance's list (2 on). */
    void topUpFromCard(HttpExchange ex, String phone, JsonObject req) throws IOException {
        long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
        String id = BackendStub.str(req, "card_id");
        List<Card> list = cards.getOrDefault(phone, List.of());
        int index = -1;
        try {
            index = Integer.parseInt(id) - 2;
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        if (index < 0 || index >= list.size()) {
            stub.send(ex, 404, BackendStub.error(404, "No such card"));
        } else if (amount <= 0) {
            stub.send(ex, 400, BackendStub.error(400, "Enter an amount to top up"));
        } else {
            credits.merge(phone, amount, Long::sum);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        }
    }

    JsonObject balance(String phone) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", credits.getOrDefault(phone, 0L));
        out.addProperty("default", 1);
        JsonArray providers = new JsonArray();
        JsonObject gateway = new JsonObject();
        gateway.addProperty("provider", 1);
        gateway.addProperty("title", "Online gateway");
        gateway.addProperty("type", "ipg");
        providers.add(gateway);
        int n = 2;
        for (Card c : cards.getOrDefault(phone, List.of())) {
            JsonObject card = new JsonObject();
            card.addProperty("provider", n++);
            card.addProperty("title", c.title);
            card.addProperty("type", "direct_debit");
            card.addProperty("card_type", "Card");
            card.addProperty("is_default", c.isDefault);
            providers.add(card);
        }
        out.add("ipg_providers", providers);
        return out;
    }

    JsonArray cardList(String phone) {
        JsonArray out = new JsonArray();
        for (Card c : cards.getOrDefault(phone, List.of())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("title", c.title);
            o.addProperty("is_default", c.isDefault);
            out.add(o);
        }
        return out;
    }

    Card find(String phone, String id) {
        for (Card c : cards.getOrDefault(phone, List.of())) if (c.id.equals(id)) return c;
        return null;
    }

    void setDefault(HttpExchange ex, String phone, String id) throws IOException {
        Card card = find(phone, id);
        if (card == null) {
            stub.send(ex, 404, BackendStub.error(404, "No such card"));
            return;
        }
        cards.get(phone).forEach(c -> c.isDefault = c == card);
        stub.send(ex, 200, new JsonObject());
    }

    void delete(HttpExchange ex, String phone, String id) throws IOException {
        Card card = find(phone, id);
        if (card == null) {
            stub.send(ex, 404, BackendStub.error(404, "No such card"));
            return;
        }
        cards.get(phone).remove(card);
        stub.send(ex, 200, new JsonObject());
    }

    void redeem(HttpExchange ex, String phone, JsonObject req) throws IOException {
        String code = BackendStub.str(req, "code");
        Long amount = code == null ? null : giftCards.remove(code.trim().toUpperCase());
        if (amount == null) {
            stub.send(ex, 400, BackendStub.error(400, "This gift card code is not valid"));
            return;
        }
        long balance = credits.getOrDefault(phone, 0L) + amount;
        credits.put(phone, balance);
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        out.addProperty("balance", balance);
        stub.send(ex, 200, BackendStub.ok(out));
    }
}
