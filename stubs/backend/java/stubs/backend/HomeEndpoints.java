/*
 * Our backend stand-in (see BackendStub): the home area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. It holds a small catalogue (voucher categories and vouchers, dynamic
 * card sections, banners, the loyalty club's page) and each passenger's club points and seen vouchers:
 * - GET superapp/v5/content: the stub's home content plus the voucher-center and loyalty tabs (each on
 *   while the catalogue has something for it, a banner section a stored banner
 *   section and a dynamic-card section a stored card section;
 * - GET homepage/v1/card?section&size: the section's first cards;
 * - GET v1/user/point: the passenger's points (404 for a passenger the club doesn't know);
 * - GET vouchercenter/v1/user/unseenCount and vouchercenter/v1/user/list?catid: the vouchers the
 *   passenger hasn't listed yet, and the list (catid 0 = all), which marks the listed ones seen.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeEndpoints implements Endpoints {
    private final BackendStub stub;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> vouchers = new ArrayList<>();
    private final Map<String, List<JsonObject>> cardSections = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> bannerSections = new LinkedHashMap<>();
    private final Map<String, Long> points = new HashMap<>();
    private final Map<String, Set<Long>> seenVouchers = new HashMap<>();
    private String loyaltyLink;

    HomeEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The home endpoints of a running stand-in, to fill its catalogue. */
    public static HomeEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof HomeEndpoints) return (HomeEndpoints) part;
        throw new IllegalStateException("no home endpoints");
    }

    /** Adds a voucher category; its id is the next free one (from 1). */
    public synchronized long putVoucherCategory(String title) {
        JsonObject category = new JsonObject();
        long id = categories.size() + 1;
        category.addProperty("id", id);
        category.addProperty("title", title);
        category.addProperty("enabled", true);
        JsonObject empty = new JsonObject();
        empty.addProperty("title", "No " + title + " vouchers");
        empty.addProperty("desc", "New " + title + " vouchers will show here");
        category.add("empty_state", empty);
        categories.add(category);
        return id;
    }

    /** Adds a voucher of every passenger in a category; its id is the next free one (from 1). */
    public synchronized long putVoucher(long categoryId, String ventureTitle, String body, String code, boolean active) {
        JsonObject voucher = new JsonObject();
        long id = vouchers.size() + 1;
        voucher.addProperty("id", id);
        voucher.addProperty("category", categoryId);
        voucher.addProperty("venture_title", ventureTitle);
        voucher.addProperty("body", body);
        voucher.addProperty("promotion_code", code);
        voucher.addProperty("is_active", active);
        vouchers.add(voucher);
        return id;
    }

    /** Sets how long (seconds) until a voucher of the catalogue expires (its remain_date_duration). */
    public synchronized void expireIn(long voucherId, long seconds) {
        vouchers.get((int) voucherId - 1).addProperty("remain_date_duration", seconds);
    }

    /** The catalogue's vouchers (copies), in the order they were added. */
    public synchronized List<JsonObject> vouchers() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject voucher : vouchers) copies.add(voucher.deepCopy());
        return copies;
    }

    /** Adds a dynamic card to a card section (created on first use); its id is the next free one. */
    public synchronized long putCard(String section, String title, String imageUrl, String referralLink) {
        List<JsonObject> cards = cardSections.computeIfAbsent(section, s -> new ArrayList<>());
        JsonObject card = new JsonObject();
        long id = cards.size() + 1;
        card.addProperty("id", id);
        card.addProperty("type", 1);
        card.addProperty("title", title);
        card.addProperty("referral_link", referralLink);
        card.addProperty("track_id", section + "_" + id);
        card.addProperty("icon_url", imageUrl);
        card.addProperty("image_url", imageUrl);
        cards.add(card);
        return id;
    }

    /**
     * Adds a service of the given kind (type: 1 cab, 4 web page, 5 in-app service picked by its id,
     * 6/7 outside link) to the home of every passenger, as the content side would.
     */
    public void putService(long id, int type, String title, String referralLink) {
        synchronized (stub) {
            JsonObject service = new JsonObject();
            service.addProperty("id", id);
            service.addProperty("title", title);
            service.addProperty("icon", "");
            service.addProperty("referral_link", referralLink);
            service.addProperty("track_id", "service_" + id);
            service.addProperty("type", type);
            stub.homeServices.add(service);
        }
    }

    /** Adds a banner (type as for services) to a banner section, created on first use. */
    public synchronized long putBanner(String section, int type, String imageUrl, String referralLink) {
        List<JsonObject> banners = bannerSections.computeIfAbsent(section, k -> new ArrayList<>());
        long id = banners.size() + 1;
        JsonObject banner = new JsonObject();
        banner.addProperty("id", id);
        banner.addProperty("type", type);
        banner.addProperty("referral_link", referralLink);
        banner.addProperty("track_id", section + "_banner_" + id);
        banner.addProperty("image_url", imageUrl);
        banners.add(banner);
        return id;
    }

    /** Sets the passenger's club points (making them a member), as the loyalty side would. */
    public synchronized void putPoints(String phone, long point) {
        points.put(phone, point);
    }

    /** Sets the loyalty club's page; the loyalty tab shows while there is one. */
    public synchronized void setLoyaltyLink(String link) {
        loyaltyLink = link;
    }

    @Override
    public synchronized boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (!method.equals("GET")) return false;
        if (p.equals("superapp/v5/content")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) stub.send(ex, 200, BackendStub.ok(content(u)));
        } else if (p.endsWith("v1/card") && p.startsWith("homepage/")) {
            if (stub.auth(ex, true) != null) cards(ex);
        } else if (p.equals("v1/user/point")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null && !points.containsKey(u.phone)) {
                stub.send(ex, 404, BackendStub.error(404, "not a club member"));
            } else if (u != null) {
                JsonObject data = new JsonObject();
                data.addProperty("point", points.get(u.phone));
                stub.send(ex, 200, BackendStub.ok(data));
            }
        } else if (p.equals("vouchercenter/v1/user/unseenCount")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) unseenCount(ex, u);
        } else if (p.equals("vouchercenter/v1/user/list")) {
            BackendStub.Passenger u = stub.auth(ex, true);
            if (u != null) voucherList(ex, u);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject content(BackendStub.Passenger u) {
        JsonObject out = stub.homeContent(u);
        JsonObject voucherBar = new JsonObject();
        voucherBar.addProperty("enabled", !vouchers.isEmpty());
        JsonObject voucherCenter = new JsonObject();
        voucherCenter.add("bottom_bar", voucherBar);
        out.add("voucher_center", voucherCenter);
        JsonObject loyaltyBar = new JsonObject();
        loyaltyBar.addProperty("enabled", loyaltyLink != null);
        loyaltyBar.addProperty("referral_link", loyaltyLink);
        // The club's page gets the super-app token (token type 2).
        JsonObject clubPage = new JsonObject();
        clubPage.addProperty("token_type", 2);
        loyaltyBar.add("pwa", clubPage);
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("enabled", loyaltyLink != null);
        loyalty.addProperty("referral_link", loyaltyLink);
        loyalty.add("bottom_bar", loyaltyBar);
        out.add("loyalty", loyalty);
        JsonArray sections = out.getAsJsonArray("sections");
        for (Map.Entry<String, List<JsonObject>> entry : bannerSections.entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject banner : entry.getValue()) items.add(banner.deepCopy());
            JsonObject section = new JsonObject();
            section.addProperty("type", "banner");
            section.addProperty("title", entry.getKey());
            section.addProperty("section_size", items.size());
            section.add("items", items);
            sections.add(section);
        }
        for (Map.Entry<String, List<JsonObject>> entry : cardSections.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("type", "dynamic_card");
            section.addProperty("id", entry.getKey());
            section.addProperty("section_size", entry.getValue().size());
            sections.add(section);
        }
        return out;
    }

    private void cards(HttpExchange ex) throws IOException {
        JsonObject query = BackendStub.parseObjectOrForm(queryOf(ex));
        String section = BackendStub.str(query, "section");
        List<JsonObject> cards = section == null ? null : cardSections.get(section);
        if (cards == null) {
            stub.send(ex, 404, BackendStub.error(404, "no such card section: " + section));
            return;
        }
        int size;
        try {
            size = Integer.parseInt(String.valueOf(BackendStub.str(query, "size")));
        } catch (NumberFormatException e) {
            stub.send(ex, 400, BackendStub.error(400, "size must be a number"));
            return;
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(size, cards.size()); i++) items.add(cards.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.add("items", items);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private void unseenCount(HttpExchange ex, BackendStub.Passenger u) throws IOException {
        Set<Long> seen = seenVouchers.getOrDefault(u.phone, Set.of());
        int unseen = 0;
        for (JsonObject voucher : vouchers) if (!seen.contains(voucher.get("id").getAsLong())) unseen++;
        JsonObject count = new JsonObject();
        count.addProperty("count", unseen);
        count.addProperty("has_unseen", unseen > 0);
        JsonObject data = new JsonObject();
        data.add("voucher_center", count);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private void voucherList(HttpExchange ex, BackendStub.Passenger u) throws IOException {
        long categoryId;
        try {
            categoryId = Long.parseLong(String.valueOf(BackendStub.str(BackendStub.parseObjectOrForm(queryOf(ex)), "catid")));
        } catch (NumberFormatException e) {
            stub.send(ex, 400, BackendStub.error(400, "catid must be a number"));
            return;
        }
        Set<Long> seen = seenVouchers.computeIfAbsent(u.phone, k -> new HashSet<>());
        JsonArray items = new JsonArray();
        for (JsonObject voucher : vouchers) {
            if (categoryId == 0 || voucher.get("category").getAsLong() == categoryId) {
                items.add(voucher.deepCopy());
                seen.add(voucher.get("id").getAsLong());
            }
        }
        JsonArray categoryList = new JsonArray();
        for (JsonObject category : categories) categoryList.add(category.deepCopy());
        JsonObject data = new JsonObject();
        data.add("categories", categoryList);
        data.add("items", items);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    private static String queryOf(HttpExchange ex) {
        String query = ex.getRequestURI().getRawQuery();
        return query == null ? "" : query;
    }
}
