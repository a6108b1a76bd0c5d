/*
 * Our backend stand-in (see BackendStub): the Pro subscription's endpoints:
 * GET pro/v1/home, pro/v1/faq, pro/v1/history and POST pro/v1/purchase, pro/v1/purchase/callback,
 * and the in-ride purchase's GET pro/v1/in-ride/home and POST
 * pro/v1/in-ride/purchase (bought as a purchase is). It keeps a small
 * catalogue of packages and questions and each passenger's subscriptions. A purchase paid from the
 * wallet is decided here (the wallet, kept by FinEndpoints, must cover the price and is lowered by
 * it); any other payment method only opens an order that stays unpaid (no payment gateway for Pro
 * here), so the home keeps offering the packages.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProEndpoints implements Endpoints {
    private static final long DAY = 86_400_000L;
    /** Questions shown on the home before its "view all". */
    private static final int HOME_FAQS = 2;
    /** Orders on a page of the history. */
    private static final int HISTORY_PAGE = 10;

    private final BackendStub stub;
    /** package id -> {id, title, price, days} */
    private final Map<Long, JsonObject> packages = new LinkedHashMap<>();
    private final List<JsonObject> faqs = new ArrayList<>();
    /** phone -> the passenger's orders, oldest first: {order_id, package_id, status, paid_at} */
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Paths whose next request finds the Pro service down (a test's call). */
    private final java.util.Set<String> down = new java.util.HashSet<>();
    private long nextPackageId = 1;
    private long nextOrderId = 1;

    ProEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The Pro endpoints of a running stand-in. */
    public static ProEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof ProEndpoints) return (ProEndpoints) part;
        throw new IllegalStateException("no Pro endpoints");
    }

    /** Adds a package to the catalogue; returns its id. */
    public synchronized long putPackage(String title, long price, int days) {
        JsonObject p = new JsonObject();
        long id = nextPackageId++;
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("price", price);
        p.addProperty("days", days);
        packages.put(id, p);
        return id;
    }

    public synchronized void putFaq(String question, String answer) {
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(faqs.size() + 1));
        q.addProperty("question", question);
        q.addProperty("answer", answer);
        faqs.add(q);
    }

    /** The next request to the path (e.g. "pro/v1/faq") finds the Pro service down. */
    public synchronized void failNext(String path) {
        down.add(path);
    }

    /** An order of the passenger for the package, as a purchase leaves it ("paid" or "unpaid"); returns its id. */
    public synchronized String putOrder(String phone, long packageId, String status) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(nextOrderId++));
        order.addProperty("package_id", packageId);
        order.addProperty("status", status);
        order.addProperty("paid_at", System.currentTimeMillis());
        orders.computeIfAbsent(phone, k -> new ArrayList<>()).add(order);
        return order.get("order_id").getAsString();
    }

    /** Statuses of the passenger's orders, oldest first. */
    public synchronized List<String> orderStatuses(String phone) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : orders.getOrDefault(phone, List.of())) out.add(o.get("status").getAsString());
        return out;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length < 3 || !s[0].equals("pro") || !s[1].equals("v1")) return false;
        String p = String.join("/", s);
        synchronized (this) {
            if (down.remove(p)) {
                stub.send(ex, 503, BackendStub.error(503, "the Pro service is unavailable"));
                return true;
            }
        }
        if (method.equals("GET") && p.equals("pro/v1/faq")) {
            if (stub.auth(ex, true) != null) stub.send(ex, 200, BackendStub.ok(page(faqSection(null, faqs.size()))));
        } else if (method.equals("GET") && p.equals("pro/v1/home")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(home(u.phone)));
        } else if (method.equals("GET") && p.equals("pro/v1/history")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(page(history(u.phone, ex.getRequestURI().getRawQuery()))));
        } else if (method.equals("POST") && p.equals("pro/v1/purchase/callback")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) callback(ex, u.phone, ex.getRequestURI().getRawQuery());
        } else if (method.equals("GET") && p.equals("pro/v1/in-ride/home")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(inRideHome(u.phone)));
        } else if (method.equals("POST") && (p.equals("pro/v1/purchase") || p.equals("pro/v1/in-ride/purchase"))) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) purchase(ex, u.phone, body);
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject page(JsonObject... sections) {
        JsonArray list = new JsonArray();
        for (JsonObject section : sections) if (section != null) list.add(section);
        JsonObject out = new JsonObject();
        out.add("sections", list);
        return out;
    }

    private synchronized JsonObject faqSection(String title, int count) {
        if (faqs.isEmpty()) return null;
        JsonObject section = new JsonObject();
        section.addProperty("type", "faq");
        if (title != null) section.addProperty("title", title);
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(count, faqs.size()); i++) items.add(faqs.get(i));
        section.add("items", items);
        section.addProperty("has_more", faqs.size() > count);
        return section;
    }

    /** The active subscription: the last paid order whose days have not run out, or null. */
    private synchronized JsonObject active(String phone) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = orders.getOrDefault(phone, List.of());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i);
            if (!o.get("status").getAsString().equals("paid")) continue;
            JsonObject pkg = packages.get(o.get("package_id").getAsLong());
            long end = o.get("paid_at").getAsLong() + pkg.get("days").getAsLong() * DAY;
            if (end > now) {
                JsonObject status = new JsonObject();
                status.addProperty("type", "status_card");
                status.addProperty("title", pkg.get("title").getAsString());
                status.addProperty("remaining_days", (int) ((end - now + DAY - 1) / DAY));
                return status;
            }
        }
        return null;
    }

    private synchronized JsonObject home(String phone) {
        JsonObject status = active(phone);
        JsonObject offer = null;
        if (status == null && !packages.isEmpty()) {
            offer = new JsonObject();
            offer.addProperty("type", "package");
            JsonObject section = new JsonObject();
            // One package is offered alone, several as cards.
            section.addProperty("type", packages.size() == 1 ? "single_package" : "card_package");
            JsonArray items = new JsonArray();
            for (JsonObject pkg : packages.values()) items.add(pkg);
            section.add("items", items);
            offer.add("package_section", section);
        }
        return page(status, offer, faqSection("Questions", HOME_FAQS));
    }

    /**
     * The in-ride purchase's page: every package, the one of the passenger's last order picked
     * beforehand, and the label of its confirm button (the purchase pays from the wallet).
     */
    private synchronized JsonObject inRideHome(String phone) {
        List<JsonObject> list = orders.getOrDefault(phone, List.of());
        long last = list.isEmpty() ? -1 : list.get(list.size() - 1).get("package_id").getAsLong();
        JsonArray items = new JsonArray();
        for (JsonObject pkg : packages.values()) {
            JsonObject item = pkg.deepCopy();
            item.addProperty("selected", pkg.get("id").getAsLong() == last);
            items.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "flat_package");
        section.add("items", items);
        JsonObject offer = new JsonObject();
        offer.addProperty("type", "package");
        offer.add("package_section", section);
        JsonObject button = new JsonObject();
        button.addProperty("type", "button");
        button.addProperty("title", "Pay from the wallet");
        return page(packages.isEmpty() ? null : offer, button);
    }

    /** A page (query page=1, 2 ...) of the passenger's orders, newest first, HISTORY_PAGE to a page. */
    private synchronized JsonObject history(String phone, String query) {
        int number = 1;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|&)page=(\\d+)").matcher(query == null ? "" : query);
        if (m.find()) number = Math.max(1, Integer.parseInt(m.group(1)));
        List<JsonObject> list = new ArrayList<>(orders.getOrDefault(phone, List.of()));
        java.util.Collections.reverse(list);
        int from = Math.min(list.size(), (number - 1) * HISTORY_PAGE);
        int to = Math.min(list.size(), from + HISTORY_PAGE);
        JsonArray items = new JsonArray();
        for (JsonObject o : list.subList(from, to)) {
            JsonObject pkg = packages.get(o.get("package_id").getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("id", o.get("order_id").getAsString());
            item.addProperty("title", pkg.get("title").getAsString());
            item.addProperty("description", pkg.get("days").getAsInt() + " days · " + pkg.get("price").getAsLong() + " · " + o.get("status").getAsString());
            items.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "history");
        section.add("items", items);
        section.addProperty("has_more", to < list.size());
        return section;
    }

    /** The gateway's return for an order (query order_id=...): successful when the order is paid. */
    private void callback(HttpExchange ex, String phone, String query) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|&)order_id=([^&]*)").matcher(query == null ? "" : query);
        String id = m.find() ? m.group(1) : "";
        JsonObject order = null;
        synchronized (this) {
            for (JsonObject o : orders.getOrDefault(phone, List.of())) if (o.get("order_id").getAsString().equals(id)) order = o;
        }
        if (order == null) {
            stub.send(ex, 404, BackendStub.error(404, "no such order"));
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_successful", order.get("status").getAsString().equals("paid"));
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** Opens an order for the package; the backend pays it from the wallet when asked to and able. */
    private void purchase(HttpExchange ex, String phone, String body) throws IOException {
        JsonObject req = BackendStub.parseObjectOrForm(body);
        String methodName = String.valueOf(BackendStub.str(req, "payment_method"));
        JsonObject pkg;
        synchronized (this) {
            String id = BackendStub.str(req, "package_id");
            pkg = id == null || !id.matches("\\d+") ? null : packages.get(Long.parseLong(id));
        }
        if (pkg == null) {
            stub.send(ex, 404, BackendStub.error(404, "no such package"));
            return;
        }
        if (active(phone) != null) {
            stub.send(ex, 400, BackendStub.error(400, "a subscription is already active"));
            return;
        }
        long price = pkg.get("price").getAsLong();
        String status = "unpaid";
        if (methodName.equals("wallet")) {
            FinEndpoints fin = FinEndpoints.of(stub);
            synchronized (stub) {
                Long balance = fin.balances.get(phone);
                if (balance == null || balance < price) {
                    stub.send(ex, 400, BackendStub.error(400, "The wallet balance is not enough"));
                    return;
                }
                fin.balances.put(phone, balance - price);
            }
            status = "paid";
        }
        JsonObject order = new JsonObject();
        synchronized (this) {
            order.addProperty("order_id", String.valueOf(nextOrderId++));
            order.addProperty("package_id", pkg.get("id").getAsLong());
            order.addProperty("status", status);
            order.addProperty("paid_at", System.currentTimeMillis());
            orders.computeIfAbsent(phone, k -> new ArrayList<>()).add(order);
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", order.get("order_id").getAsString());
        stub.send(ex, 200, BackendStub.ok(out));
    }
}
