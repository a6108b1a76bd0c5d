/*
 * Our backend stand-in (see BackendStub): the endpoints of the super-app's profile-menu side:
 * message center list and read, referral, user badges, the app guide, the see-more services page,
 * the voucher platform's pages and new count (GET v2/passenger/user/voucher[/unseen]; its rewards,
 * unlocked by the passenger's finished rides, and the passenger's direct discounts) and the
 * order center's pages (POST user/v1/orders)
 * (the promotion center's voucher list is the voucher center's, in HomeEndpoints).
 * Each answer is computed from what was sent and from the state kept here and in the BackendStub it
 * belongs to.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HomeMenuEndpoints implements Endpoints {
    private final BackendStub stub;
    /** phone -> the passenger's messages, oldest first */
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** referral code -> phones that joined with it */
    private final Map<String, Set<String>> referrals = new HashMap<>();
    /** The app guide's pages, in the order they were added. */
    private final List<JsonObject> guides = new ArrayList<>();
    private long nextMessageId = 1;
    /** phone -> ids of the vouchers the voucher platform has listed to the passenger */
    private final Map<String, Set<Long>> platformSeen = new HashMap<>();
    private static final int PAGE_SIZE = 10;
    /** The reward campaigns of the voucher platform: title, content, code and the rides that unlock it. */
    private final List<Object[]> rewards = new ArrayList<>();
    /** phone -> the passenger's direct discounts (title, content, code) */
    private final Map<String, List<String[]>> discounts = new HashMap<>();
    /** phone -> the passenger's order cards, newest first */
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    private long nextOrderId = 1;
    private static final String ALL_ORDERS = "All";

    HomeMenuEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** This area's endpoints of the given stand-in. */
    public static HomeMenuEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof HomeMenuEndpoints) return (HomeMenuEndpoints) part;
        throw new IllegalStateException("not registered");
    }

    /** A reward campaign (as the marketing side would start it): its code unlocks after targetRides finished rides. */
    public synchronized void putReward(String title, String content, String code, int targetRides) {
        rewards.add(new Object[] {title, content, code, targetRides});
    }

    /** A direct discount given to one passenger. */
    public synchronized void putDiscount(String phone, String title, String content, String code) {
        discounts.computeIfAbsent(phone, k -> new ArrayList<>()).add(new String[] {title, content, code});
    }

    /** Whether the passenger has rewards or discounts (the config's ab_test "user_reward"). */
    public synchronized boolean hasRewards(String phone) {
        return !rewards.isEmpty() || !discounts.getOrDefault(phone, List.of()).isEmpty();
    }

    /** Whether the passenger has messages in the message center (the config's ab_test "client.messagecenter.isavailable"). */
    public synchronized boolean hasMessages(String phone) {
        return !messages.getOrDefault(phone, List.of()).isEmpty();
    }

    /** Sends the passenger a message in a category (as the marketing side would); returns its id. */
    public synchronized String putMessage(String phone, String category, String title, String description) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextMessageId++));
        message.addProperty("category", category);
        message.addProperty("title", title);
        message.addProperty("description", description);
        message.addProperty("is_read", false);
        message.add("deep_link", null);
        message.add("image", null);
        message.addProperty("started_time", System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(phone, k -> new ArrayList<>()).add(message);
        return message.get("id").getAsString();
    }

    /** Adds a page to the app guide: its summary is the first of its steps. */
    public synchronized void putGuide(String title, String gifUrl, String... steps) {
        JsonObject guide = new JsonObject();
        guide.addProperty("id", String.valueOf(guides.size() + 1));
        guide.addProperty("title", title);
        guide.addProperty("description", steps.length == 0 ? "" : steps[0]);
        guide.addProperty("gif_url", gifUrl);
        guide.addProperty("description_title", steps.length + " steps");
        JsonArray descriptions = new JsonArray();
        for (String step : steps) descriptions.add(step);
        guide.add("descriptions", descriptions);
        guide.addProperty("feedback_title", "Was this page helpful?");
        guide.addProperty("feedback_reply", "Thanks for your feedback");
        guides.add(guide);
    }

    /**
     * Records an order of the passenger at a venture (as that venture's side would); [deepLink] orders
     * it again and shows its details, null when neither is possible. Returns its id.
     */
    public synchronized long putOrder(String phone, String venture, String title, String status, String deepLink) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("status", status);
        if (deepLink != null) {
            data.addProperty("cta_title", "Order again");
            data.addProperty("deep_link", deepLink);
        }
        data.addProperty("has_detail", deepLink != null);
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        JsonObject card = new JsonObject();
        card.addProperty("id", nextOrderId++);
        card.addProperty("card_type", 1);
        card.addProperty("venture", venture);
        card.add("payload", payload);
        orders.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, card);
        return card.get("id").getAsLong();
    }

    /** A new passenger signed up with the code (as the sign-up side would record it). */
    public synchronized void recordReferral(String code, String newPhone) {
        referrals.computeIfAbsent(code, k -> new LinkedHashSet<>()).add(newPhone);
    }

    /** The passenger's referral code: fixed for the phone, the same as its profile's referral_code. */
    public static String referralCode(String phone) {
        return BackendStub.hash("referral:" + phone).substring(0, 8).toUpperCase();
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("api/v1/message/list") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(messageList(u.phone)));
        } else if (p.equals("api/v1/message/read") && method.equals("PUT")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) readMessages(ex, u.phone, body);
        } else if (p.equals("api/v1/referral/info") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(referral(u.phone, query(ex, "source"))));
        } else if (p.equals("api/v1/referral/super-app/info") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(superAppReferral(u.phone)));
        } else if (s.length == 3 && (s[0].equals("v3") || s[0].equals("v4")) && s[1].equals("user") && s[2].equals("badge")
                && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(badges(u.phone, s[0].equals("v4"))));
        } else if (p.equals("v2/passenger/user/voucher") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(platformVouchers(u.phone, query(ex, "page"))));
        } else if (p.equals("v2/passenger/user/voucher/unseen") && method.equals("GET")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(platformUnseen(u.phone)));
        } else if (p.equals("user/v1/orders") && method.equals("POST")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(orders(u.phone, query(ex, "page"), query(ex, "category"))));
        } else if (p.equals("api/v1/guide/info") && method.equals("GET")) {
            if (stub.auth(ex, true) != null) stub.send(ex, 200, BackendStub.ok(guideInfo()));
        } else if (p.equals("passenger/superapp/personalized/v1/seemore") && method.equals("POST")) {
            if (stub.auth(ex, true) != null) seeMore(ex, body);
        } else {
            return false;
        }
        return true;
    }

    /**
     * A page (from 1, PAGE_SIZE a page) of the catalogue's active vouchers (HomeEndpoints) on the voucher
     * platform, newest first; listing them marks them seen.
     */
    private synchronized JsonObject platformVouchers(String phone, String page) {
        int number;
        try {
            number = page == null ? 1 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            number = 1;
        }
        List<JsonObject> active = activeVouchers();
        Set<Long> seen = platformSeen.computeIfAbsent(phone, k -> new java.util.HashSet<>());
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, number - 1) * PAGE_SIZE; i < Math.min(active.size(), Math.max(1, number) * PAGE_SIZE); i++) {
            JsonObject voucher = active.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("promotion_code", voucher.get("promotion_code").getAsString());
            item.addProperty("title", voucher.get("venture_title").getAsString());
            item.addProperty("content", voucher.get("body").getAsString());
            items.add(item);
            seen.add(voucher.get("id").getAsLong());
        }
        JsonObject data = new JsonObject();
        data.add("vouchers", items);
        if (number <= 1) {
            data.add("rewards", platformRewards(phone));
            JsonArray given = new JsonArray();
            for (String[] discount : discounts.getOrDefault(phone, List.of())) {
                JsonObject item = new JsonObject();
                item.addProperty("title", discount[0]);
                item.addProperty("content", discount[1]);
                item.addProperty("promotion_code", discount[2]);
                given.add(item);
            }
            data.add("discounts", given);
        }
        return data;
    }

    /**
     * Each reward campaign with the passenger's progress (finished rides, up to the target); its code
     * is given only once reached. Labels hold "#" between their two parts.
     */
    private JsonArray platformRewards(String phone) {
        int rides = 0;
        for (Endpoints part : stub.parts) {
            if (part instanceof RideHistoryEndpoints) {
                for (RideHistoryEndpoints.Ride ride : ((RideHistoryEndpoints) part).rides.values()) if (ride.phone.equals(phone)) rides++;
            }
        }
        JsonArray items = new JsonArray();
        for (Object[] reward : rewards) {
            int target = (Integer) reward[3];
            int progress = Math.min(rides, target);
            JsonObject item = new JsonObject();
            item.addProperty("title", (String) reward[0]);
            item.addProperty("content", (String) reward[1]);
            item.addProperty("target", target);
            item.addProperty("progress", progress);
            item.addProperty("is_reached", progress == target ? 1 : 0);
            if (progress == target) item.addProperty("promotion_code", (String) reward[2]);
            item.addProperty("time_to_target", progress + " of " + target + " rides#" + (target - progress) + " to go");
            item.addProperty("time_to_use", "Rides done#" + progress);
            items.add(item);
        }
        return items;
    }

    private synchronized JsonObject platformUnseen(String phone) {
        Set<Long> seen = platformSeen.getOrDefault(phone, Set.of());
        int count = 0;
        for (JsonObject voucher : activeVouchers()) if (!seen.contains(voucher.get("id").getAsLong())) count++;
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        return data;
    }

    private List<JsonObject> activeVouchers() {
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject voucher : HomeEndpoints.of(stub).vouchers()) {
            if (voucher.get("is_active").getAsBoolean()) active.add(0, voucher);
        }
        return active;
    }

    /**
     * A page (from 1) of the passenger's orders, newest first, of one venture (none or "All" = all), and
     * the filters: "All" then the ventures the passenger ordered from.
     */
    private synchronized JsonObject orders(String phone, String page, String venture) {
        int number;
        try {
            number = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            number = 1;
        }
        List<JsonObject> mine = new ArrayList<>();
        java.util.LinkedHashSet<String> ventures = new java.util.LinkedHashSet<>();
        for (JsonObject card : orders.getOrDefault(phone, List.of())) {
            ventures.add(card.get("venture").getAsString());
            if (venture == null || venture.equals(ALL_ORDERS) || venture.equals(card.get("venture").getAsString())) mine.add(card);
        }
        JsonArray items = new JsonArray();
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(mine.size(), number * PAGE_SIZE); i++) items.add(mine.get(i).deepCopy());
        JsonArray categories = new JsonArray();
        if (!ventures.isEmpty()) ventures.add(ALL_ORDERS);
        java.util.List<String> filters = new ArrayList<>(ventures);
        if (!filters.isEmpty()) filters.add(0, filters.remove(filters.size() - 1));
        for (String name : filters) {
            JsonObject category = new JsonObject();
            category.addProperty("id", name);
            category.addProperty("title", name);
            categories.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("orders", items);
        data.add("categories", categories);
        data.addProperty("has_more", number * PAGE_SIZE < mine.size());
        JsonObject noOrder = new JsonObject();
        boolean all = venture == null || venture.equals(ALL_ORDERS);
        noOrder.addProperty("title", all ? "You have no orders yet" : "No " + venture + " orders yet");
        noOrder.addProperty("venture_title", "Order a ride");
        noOrder.addProperty("deep_link", "rideapp://open/main");
        data.add("no_order", noOrder);
        return data;
    }

    private static String query(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return BackendStub.decode(pair.substring(eq + 1));
        }
        return null;
    }

    /** The passenger's messages under their categories (in the order the categories first came), newest first. */
    private JsonObject messageList(String phone) {
        Map<String, JsonArray> byCategory = new java.util.LinkedHashMap<>();
        for (JsonObject message : messages.getOrDefault(phone, List.of())) {
            byCategory.computeIfAbsent(message.get("category").getAsString(), k -> new JsonArray());
        }
        List<JsonObject> mine = messages.getOrDefault(phone, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject message = mine.get(i).deepCopy();
            byCategory.get(message.remove("category").getAsString()).add(message);
        }
        JsonArray categories = new JsonArray();
        int index = 0;
        for (Map.Entry<String, JsonArray> entry : byCategory.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("index", index++);
            category.addProperty("category_name", entry.getKey());
            category.add("awareness_messages", entry.getValue());
            categories.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("categorized_messages", categories);
        return data;
    }

    private void readMessages(HttpExchange ex, String phone, String body) throws IOException {
        JsonElement ids = BackendStub.parseObjectOrForm(body).get("message_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            stub.send(ex, 400, BackendStub.error(400, "message_ids required"));
            return;
        }
        int marked = 0;
        for (JsonElement id : ids.getAsJsonArray()) {
            for (JsonObject message : messages.getOrDefault(phone, List.of())) {
                if (message.get("id").getAsString().equals(id.getAsString())) {
                    message.addProperty("is_read", true);
                    marked++;
                }
            }
        }
        if (marked == 0) {
            stub.send(ex, 404, BackendStub.error(404, "no such message"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("read", marked);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private JsonObject referral(String phone, String source) {
        String code = referralCode(phone);
        int invited = referrals.getOrDefault(code, Set.of()).size();
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("share_text", "Join with my code " + code + (source != null ? " (" + source + ")" : ""));
        data.addProperty("invited_count", invited);
        data.addProperty("reward_text", invited == 0 ? "Invite friends to earn rewards" : invited + " friends joined with your code");
        return data;
    }

    private JsonObject superAppReferral(String phone) {
        String code = referralCode(phone);
        JsonArray plans = new JsonArray();
        JsonObject plan = new JsonObject();
        plan.addProperty("title", "Ride discount");
        plan.addProperty("description", "Friends who join with " + code + " get a ride discount");
        plans.add(plan);
        JsonObject page = new JsonObject();
        page.addProperty("title", "Invite friends");
        page.addProperty("description", referrals.getOrDefault(code, Set.of()).size() + " friends joined with your code");
        page.addProperty("code", code);
        JsonObject data = new JsonObject();
        data.add("referral_plans", plans);
        data.add("referral_page", page);
        return data;
    }

    /** Badges earned from what the passenger did here: read a message, brought a friend. */
    private JsonObject badges(String phone, boolean v4) {
        boolean reader = messages.getOrDefault(phone, List.of()).stream().anyMatch(m -> m.get("is_read").getAsBoolean());
        boolean inviter = !referrals.getOrDefault(referralCode(phone), Set.of()).isEmpty();
        JsonArray list = new JsonArray();
        list.add(badge("reader", "Reader", "Read a message in your inbox", reader));
        list.add(badge("inviter", "Inviter", "A friend joined with your code", inviter));
        JsonObject data = new JsonObject();
        data.add("badges", list);
        if (v4) data.addProperty("earned_count", (reader ? 1 : 0) + (inviter ? 1 : 0));
        return data;
    }

    private JsonObject badge(String id, String title, String description, boolean earned) {
        JsonObject badge = new JsonObject();
        badge.addProperty("id", id);
        badge.addProperty("title", title);
        badge.addProperty("description", description);
        badge.addProperty("icon_url", stub.baseUrl() + "/badges/" + id + ".png");
        badge.addProperty("is_earned", earned);
        return badge;
    }

    private JsonObject guideInfo() {
        JsonArray list = new JsonArray();
        for (JsonObject guide : guides) list.add(guide.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("description", guides.size() + " pages on using the app");
        data.add("guides", list);
        return data;
    }

    /** Every super-app service in one section; a request without a position is refused. */
    private void seeMore(HttpExchange ex, String body) throws IOException {
        JsonObject req = BackendStub.parseObjectOrForm(body);
        if (BackendStub.str(req, "lat") == null || BackendStub.str(req, "long") == null) {
            stub.send(ex, 400, BackendStub.error(400, "lat and long required"));
            return;
        }
        JsonArray services = new JsonArray();
        for (JsonObject service : stub.homeServices) {
            JsonObject item = new JsonObject();
            item.add("id", service.get("id"));
            item.add("title", service.get("title"));
            item.add("icon_url", service.get("icon"));
            item.add("deeplink", service.get("referral_link"));
            services.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", "All services");
        section.add("services", services);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject data = new JsonObject();
        data.add("sections", sections);
        stub.send(ex, 200, BackendStub.ok(data));
    }
}
