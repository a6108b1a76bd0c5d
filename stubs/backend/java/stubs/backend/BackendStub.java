/*
 * Backend stand-in. This is NOT the app's real backend (which can't be had): it is a small HTTP
 * server of this project's own, for tests, the start command and manual runs. It serves only the
 * passenger endpoints the app calls (config, tenant info, fingerprint, device detector, profile,
 * settings, token refresh, event polling/ack, ride location, ride options and their prices, the
 * super-app home content; each area's further endpoints are a class of its own, see Endpoints) from
 * its own in-memory state, and every answer is computed from what the request sent and what the
 * server stored.
 *
 * Sign-in (the app's OTP flow) is stood for by issueTokens(phone); the ride side that would emit
 * events and driver locations is stood for by pushEvent(...) and putDriverLocation(...).
 *
 * Real-time events: given a broker (setBroker("tcp://127.0.0.1:<port>"), e.g. a mosquitto started
 * by the caller), the config answer carries it as "rtc" with the passenger's events topic, and
 * pushEvent also publishes the event's JSON on that topic (it stays queued for the event endpoint
 * until acknowledged either way).
 *
 * Start: BackendStub.start(0) (free loopback port, 127.0.0.1 only), port(), baseUrl(), stop();
 * or by hand: java -cp gson.jar:paho.jar:<classes> stubs.backend.BackendStub [port [phone [brokerUrl]]]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class BackendStub {

    /** Access and refresh tokens handed out by issueTokens or a refresh. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresIn;

        Tokens(String accessToken, String refreshToken, long expiresIn) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
        }
    }

    /** One passenger account: profile, settings, ad id and queued events. */
    static final class Passenger {
        final String phone;
        String email;
        String fullname;
        String address;
        String birthDate;
        Integer gender;
        JsonArray impairment = new JsonArray();
        int emailVerified = 0;
        String adId;
        final Map<String, Integer> settings = new LinkedHashMap<>();
        final List<JsonObject> events = new ArrayList<>();

        Passenger(String phone) {
            this.phone = phone;
            settings.put("default_wallet", 1);
            settings.put("passenger_newsletter_emails", 1);
            settings.put("passenger_ride_emails", 1);
            settings.put("passenger_ride_sms", 1);
            settings.put("passenger_transaction_sms", 1);
            settings.put("privacy_setting", 0);
            settings.put("passenger_number_masking", 0);
            settings.put("passenger_two_step_authentication", 0);
        }
    }

    static final long ACCESS_TOKEN_SECONDS = 3600;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final HttpServer server;
    final ExecutorService executor;
    final Map<String, Passenger> passengers = new HashMap<>();
    /** access token -> [phone, expiry millis] */
    final Map<String, Object[]> accessTokens = new HashMap<>();
    /** refresh token -> phone */
    final Map<String, String> refreshTokens = new HashMap<>();
    /** device id -> number of reports of that device */
    final Map<String, Integer> devices = new HashMap<>();
    /** The services of the super-app home, in the order they were added. */
    final List<JsonObject> homeServices = new ArrayList<>();
    /** ride id -> last driver location */
    final Map<String, JsonObject> driverLocations = new HashMap<>();
    long nextEventId = 1;
    /** ride id -> the ride's service type, route and applied options (ride options endpoints) */
    final Map<String, RideOptionsState> rideOptions = new HashMap<>();
    /** The broker the events are published on; null when none is given. */
    MqttClient broker;
    String brokerHost;
    int brokerPort;

    /** Each area's endpoints, one class an area in this package; the first that answers a request wins. */
    final List<Endpoints> parts = List.of(new AuthEndpoints(this), new MapEndpoints(this), new ServiceTypeEndpoints(this), new RideEndpoints(this),
            new HomeEndpoints(this), new HomeMenuEndpoints(this), new FinEndpoints(this), new CallEndpoints(this), new CommEndpoints(this),
            new RideHistoryEndpoints(this), new ProEndpoints(this), new SupportInboxEndpoints(this),
            new PaymentEndpoints(this), new InRideEndpoints(this));

    BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        setBrokerClient(null);
    }

    /** Connects to the MQTT broker at brokerUrl (tcp://host:port) to publish events on; null for none. */
    public void setBroker(String brokerUrl) throws MqttException {
        MqttClient client = null;
        if (brokerUrl != null) {
            java.net.URI uri = java.net.URI.create(brokerUrl);
            client = new MqttClient(brokerUrl, "backend-stand-in-" + newToken().substring(0, 8), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            client.connect(options);
            synchronized (this) {
                brokerHost = uri.getHost();
                brokerPort = uri.getPort();
            }
        }
        setBrokerClient(client);
    }

    synchronized void setBrokerClient(MqttClient client) {
        MqttClient old = broker;
        broker = client;
        if (old != null) {
            try {
                if (old.isConnected()) {
                    old.disconnectForcibly(500, 1000);
                }
                old.close(true);
            } catch (MqttException ignored) {
                // Already gone.
            }
        }
    }

    /** The topic the passenger's events are published on. */
    public static String eventsTopic(String phone) {
        return "passenger/" + hash("events:" + phone).substring(0, 16) + "/events";
    }

    /** Stands for a completed sign-in: creates the passenger if new and issues a token pair. */
    public synchronized Tokens issueTokens(String phone) {
        passengers.computeIfAbsent(phone, Passenger::new);
        String refresh = newToken();
        refreshTokens.put(refresh, phone);
        return new Tokens(newAccessToken(phone), refresh, ACCESS_TOKEN_SECONDS);
    }

    /** Makes an issued access token expired, as time passing would. */
    public synchronized void expireAccessToken(String accessToken) {
        Object[] entry = accessTokens.get(accessToken);
        if (entry != null) {
            entry[1] = 0L;
        }
    }

    /** Queues an event for the passenger, as the ride side would; returns its id. */
    public synchronized String pushEvent(String phone, String type, JsonObject data) {
        Passenger p = passengers.computeIfAbsent(phone, Passenger::new);
        JsonObject event = new JsonObject();
        event.addProperty("id", String.valueOf(nextEventId++));
        event.addProperty("channel", "passenger");
        event.addProperty("type", type);
        event.addProperty("time", String.valueOf(System.currentTimeMillis()));
        event.add("data", data == null ? new JsonObject() : data);
        p.events.add(event);
        if (broker != null && broker.isConnected()) {
            try {
                broker.publish(eventsTopic(phone), gson.toJson(event).getBytes(StandardCharsets.UTF_8), 1, false);
            } catch (MqttException e) {
                // Not published: the event stays queued for the event endpoint.
            }
        }
        return event.get("id").getAsString();
    }

    /** How many events of the passenger wait for their acknowledgement. */
    public synchronized int pendingEvents(String phone) {
        Passenger p = passengers.get(phone);
        return p == null ? 0 : p.events.size();
    }

    /**
     * Adds a service to the super-app home that every signed-in passenger gets, as the content side
     * would; its id is the next free one.
     */
    public synchronized long putHomeService(String title, String iconUrl, String referralLink) {
        JsonObject service = new JsonObject();
        long id = homeServices.size() + 1;
        service.addProperty("id", id);
        service.addProperty("title", title);
        service.addProperty("icon", iconUrl);
        service.addProperty("referral_link", referralLink);
        service.addProperty("track_id", "service_" + id);
        service.addProperty("type", 1);
        homeServices.add(service);
        return id;
    }

    /** Stores the driver's last location for a ride, as the ride side would. */
    public synchronized void putDriverLocation(String rideId, double lat, double lng) {
        JsonObject loc = new JsonObject();
        loc.addProperty("ride_id", rideId);
        loc.addProperty("lat", lat);
        loc.addProperty("lng", lng);
        loc.addProperty("updated_at", System.currentTimeMillis());
        driverLocations.put(rideId, loc);
    }

    // ---- ride chat ----

    /** Sender codes of the chat messages: 1 the passenger, 2 the driver. */
    static final int FROM_PASSENGER = 1;
    static final int FROM_DRIVER = 2;
    final Map<String, JsonArray> rideChats = new HashMap<>();
    final Map<Integer, JsonArray> predefinedTexts = new TreeMap<>(Map.of(2, new JsonArray(), 3, new JsonArray(), 4, new JsonArray()));
    int nextChatMessageId = 1;

    /** Sets the quick replies the chat offers while a ride has the given status (2, 3, 4; none by default). */
    public synchronized void putPredefinedTexts(int rideStatus, String... texts) {
        JsonArray list = new JsonArray();
        for (String text : texts) {
            list.add(text);
        }
        predefinedTexts.put(rideStatus, list);
    }

    /** The driver writes in the ride's chat: the message is stored and sent to the passenger as an event. */
    public synchronized JsonObject driverChatMessage(String phone, String rideId, String text) {
        JsonObject message = storeChatMessage(rideId, FROM_DRIVER, text);
        pushEvent(phone, "gabriel_new_message", message);
        return message;
    }

    JsonArray predefinedTexts() {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : predefinedTexts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("ride_status", entry.getKey());
            item.add("texts", entry.getValue());
            out.add(item);
        }
        return out;
    }

    JsonArray rideChat(String rideId) {
        return rideChats.computeIfAbsent(rideId, id -> new JsonArray());
    }

    JsonObject storeChatMessage(String rideId, int from, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        JsonObject message = new JsonObject();
        message.addProperty("id", nextChatMessageId++);
        message.addProperty("sent_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        message.addProperty("from", from);
        message.add("content", content);
        rideChat(rideId).add(message);
        return message;
    }

    /** The passenger's message is stored; the answer carries its id, time and the client's uid back. */
    void passengerChatMessage(HttpExchange ex, String rideId, String body) throws IOException {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonElement content = request.get("content");
        JsonElement text = content != null && content.isJsonObject() ? content.getAsJsonObject().get("text") : null;
        if (text == null || text.isJsonNull() || text.getAsString().isEmpty()) {
            send(ex, 400, error(400, "content.text is required"));
            return;
        }
        JsonObject message = storeChatMessage(rideId, FROM_PASSENGER, text.getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id", message.get("id").getAsInt());
        data.addProperty("sent_time", message.get("sent_time").getAsString());
        data.addProperty("client_message_uid", request.has("client_message_uid") ? request.get("client_message_uid").getAsInt() : 0);
        send(ex, 200, chatOk(data));
    }

    /** The chat endpoints answer with "status_code" next to "data". */
    static JsonObject chatOk(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status_code", 200);
        out.add("data", data);
        return out;
    }

    // ---- routing ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            String[] s = path.substring(1).split("/");
            String method = ex.getRequestMethod();
            String body = readBody(ex);
            synchronized (this) {
                route(ex, method, s, body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    void route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (savedPlaces(ex, method, s, body)) return;
        for (Endpoints part : parts) if (part.route(ex, method, s, body)) return;
        if (p.equals("v2/auth") && method.equals("POST")) {
            refresh(ex, body);
        } else if (p.equals("v2/passenger/config") && method.equals("POST")) {
            config(ex, body);
        } else if (p.equals("v1/passenger/tenant-info") && method.equals("GET")) {
            send(ex, 200, tenantInfo());
        } else if (p.equals("v1/device-detector/generate") && method.equals("POST")) {
            deviceDetector(ex, body);
        } else if (s.length == 4 && p.startsWith("v2/passenger/fingerprint/") && method.equals("PATCH")) {
            fingerprint(ex, decode(s[3]));
        } else if (p.equals("v2/passenger/profile") && method.equals("GET")) {
            Passenger u = auth(ex, true);
            if (u != null) send(ex, 200, ok(profile(u)));
        } else if (p.equals("v2/passenger/profile") && method.equals("PUT")) {
            updateProfile(ex, body);
        } else if ((p.equals("v2/passenger/change/email") || p.equals("v2/passenger/profile/change/email"))
                && method.equals("POST")) {
            changeEmail(ex, body);
        } else if ((p.equals("v2/passenger/options") || p.equals("v2/passenger/profile/options"))
                && method.equals("PUT")) {
            updateOptions(ex, body);
        } else if (p.equals("v2/passenger/settings") && method.equals("GET")) {
            Passenger u = auth(ex, true);
            if (u != null) send(ex, 200, ok(settings(u)));
        } else if (s.length == 5 && p.startsWith("v2/passenger/settings/") && method.equals("PATCH")) {
            changeSetting(ex, decode(s[3]), decode(s[4]));
        } else if (p.equals("v2/passenger/event") && method.equals("GET")) {
            Passenger u = auth(ex, true);
            if (u != null) send(ex, 200, ok(events(u)));
        } else if (s.length == 5 && p.startsWith("v2/passenger/event/") && s[4].equals("ack")
                && (method.equals("PATCH") || method.equals("POST"))) {
            ack(ex, decode(s[3]));
        } else if (s.length == 5 && p.startsWith("v2/passenger/ride/") && s[4].equals("location")
                && method.equals("GET")) {
            rideLocation(ex, decode(s[3]));
        } else if (p.equals("superapp/v5/content") && method.equals("GET")) {
            Passenger u = auth(ex, true);
            if (u != null) send(ex, 200, ok(homeContent(u)));
        } else if (p.equals("v1/ride-options") && method.equals("POST")) {
            preRideOptions(ex, body);
        } else if (s.length == 5 && p.startsWith("v2/passenger/ride/") && s[4].equals("ride-options")
                && method.equals("POST")) {
            inRideOptions(ex, decode(s[3]), body);
        } else if (s.length == 6 && p.startsWith("v2/passenger/ride/") && s[4].equals("price")
                && s[5].equals("service") && method.equals("POST")) {
            rideOptionsPrice(ex, decode(s[3]), body, false);
        } else if (s.length == 7 && p.startsWith("v2/passenger/ride/") && s[4].equals("price")
                && s[5].equals("update") && s[6].equals("service") && method.equals("POST")) {
            rideOptionsPrice(ex, decode(s[3]), body, true);
        } else if (p.equals("chat/v1/predefined-texts") && method.equals("GET")) {
            if (auth(ex, true) != null) send(ex, 200, chatOk(predefinedTexts()));
        } else if (s.length == 5 && p.startsWith("chat/v1/rides/") && s[4].equals("messages") && method.equals("GET")) {
            if (auth(ex, true) != null) send(ex, 200, chatOk(rideChat(decode(s[3]))));
        } else if (s.length == 6 && p.startsWith("chat/v1/rides/") && s[4].equals("messages") && s[5].equals("latest")
                && method.equals("GET")) {
            if (auth(ex, true) != null) {
                JsonArray chat = rideChat(decode(s[3]));
                send(ex, 200, chatOk(chat.size() == 0 ? JsonNull.INSTANCE : chat.get(chat.size() - 1)));
            }
        } else if (s.length == 5 && p.startsWith("chat/v1/rides/") && s[4].equals("messages") && method.equals("POST")) {
            if (auth(ex, true) != null) passengerChatMessage(ex, decode(s[3]), body);
        } else {
            send(ex, 404, error(404, "no such endpoint: " + method + " /" + p));
        }
    }

    // ---- auth ----

    /**
     * Passenger of the request's bearer token. A missing header gives null without answering when
     * the token is optional; a missing header on a protected endpoint, or an unknown or expired
     * token anywhere, answers 401 and gives null.
     */
    Passenger auth(HttpExchange ex, boolean required) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isBlank()) {
            if (required) send(ex, 401, error(401, "authorization required"));
            return null;
        }
        String token = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Object[] entry = accessTokens.get(token);
        if (entry == null || (Long) entry[1] <= System.currentTimeMillis()) {
            send(ex, 401, error(401, entry == null ? "unknown access token" : "access token expired"));
            return null;
        }
        return passengers.get((String) entry[0]);
    }

    void refresh(HttpExchange ex, String body) throws IOException {
        JsonObject req = parseObjectOrForm(body);
        String grant = str(req, "grant_type");
        if (!"refresh_token".equals(grant)) {
            send(ex, 400, oauthError("unsupported_grant_type", "grant_type must be refresh_token"));
            return;
        }
        String refresh = str(req, "refresh_token");
        String phone = refresh == null ? null : refreshTokens.get(refresh);
        if (phone == null) {
            send(ex, 401, oauthError("invalid_grant", "unknown refresh token"));
            return;
        }
        // The passenger's earlier access tokens stop working once a new one is issued.
        accessTokens.values().removeIf(e -> phone.equals(e[0]));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", newAccessToken(phone));
        out.addProperty("refresh_token", refresh);
        out.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        out.addProperty("token_type", "Bearer");
        out.addProperty("email", passengers.get(phone).email);
        send(ex, 200, out);
    }

    String newAccessToken(String phone) {
        String token = newToken();
        accessTokens.put(token, new Object[]{phone, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000});
        return token;
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- config and start-up ----

    void config(HttpExchange ex, String body) throws IOException {
        JsonObject req = parseObjectOrForm(body);
        Passenger u = auth(ex, false);
        if (u == null && ex.getResponseCode() == 401) return;
        JsonObject data = new JsonObject();
        data.add("profile", u == null ? JsonNull.INSTANCE : profile(u));
        data.add("webengage_id", u == null ? JsonNull.INSTANCE : new JsonPrimitive(hash("webengage:" + u.phone).substring(0, 16)));
        JsonObject abTest = new JsonObject();
        abTest.addProperty("gossiper.locationstreaming.d2p", false);
        abTest.addProperty("user_reward", u != null && HomeMenuEndpoints.of(this).hasRewards(u.phone));
        abTest.addProperty("client.messagecenter.isavailable", u != null && HomeMenuEndpoints.of(this).hasMessages(u.phone));
        abTest.addProperty("client.chronos.schedule", true);
        abTest.addProperty("client.guardian.silentsos", true); // the silent SOS (RideHistoryEndpoints serves it)
        data.add("ab_test", abTest);
        data.addProperty("location_interval", 10);
        data.addProperty("driver_location_fallback_timeout", 0);
        data.addProperty("call_center_number", "+9647000000000");
        data.addProperty("is_online_pay_enabled", true); // the fin area's wallet (online top-up) is served here
        data.addProperty("is_ap_wallet_enabled", true);
        data.add("credit_wallet", PaymentEndpoints.of(this).creditWallet(u == null ? null : u.phone));
        data.addProperty("referral_shareable_text", "Ride with me! Sign up with my code: ");
        data.addProperty("referral_base_uri", baseUrl() + "/r/");
        JsonObject safety = new JsonObject();
        safety.addProperty("sos_phone_number", "104");
        safety.addProperty("educational_content_screen_url", baseUrl() + "/safety");
        data.add("safety_center_info", safety);
        JsonObject rideInformation = new JsonObject();
        rideInformation.addProperty("chat_enable", true);
        JsonObject ride = new JsonObject();
        ride.add("ride_information", rideInformation);
        data.add("ride", ride);
        JsonObject appData = new JsonObject();
        appData.addProperty("update_uri", baseUrl() + "/download");
        String version = str(req, "app_version");
        appData.add("app_version", version == null ? JsonNull.INSTANCE : new JsonPrimitive(version));
        data.add("app_data", appData);
        if (broker != null && u != null) {
            data.add("rtc", rtc(u));
        }
        send(ex, 200, ok(data));
    }

    /** The broker and the passenger's topics, under the names the app reads. */
    JsonObject rtc(Passenger u) {
        JsonObject rtc = new JsonObject();
        rtc.addProperty("host", brokerHost);
        rtc.addProperty("port", String.valueOf(brokerPort));
        rtc.addProperty("protocol", "tcp");
        rtc.addProperty("tls", false);
        rtc.addProperty("clean_session", true);
        rtc.addProperty("ping_intval", 30);
        rtc.addProperty("timeout", 10);
        rtc.addProperty("qos", 1);
        JsonObject events = new JsonObject();
        events.addProperty("name", eventsTopic(u.phone));
        events.addProperty("qos", 1);
        JsonObject topics = new JsonObject();
        topics.add("events", events);
        rtc.add("topics", topics);
        rtc.add("channels", new JsonObject());
        return rtc;
    }

    JsonObject tenantInfo() {
        JsonObject out = new JsonObject();
        out.addProperty("currency", "IQD");
        JsonObject phone = new JsonObject();
        phone.addProperty("prefix", "+964");
        phone.addProperty("country_code_name", "IQ");
        out.add("phone_number_details", phone);
        JsonObject center = new JsonObject();
        center.addProperty("lat", 33.3152);
        center.addProperty("lng", 44.3661);
        out.add("location_center", center);
        // Every service base points back at this server.
        JsonObject urls = new JsonObject();
        for (String key : new String[]{"base_api", "auth", "location", "search", "tallano_api", "homepage"}) {
            urls.addProperty(key, baseUrl());
        }
        out.add("base_urls", urls);
        return out;
    }

    void deviceDetector(HttpExchange ex, String body) throws IOException {
        Passenger u = auth(ex, false);
        if (u == null && ex.getResponseCode() == 401) return;
        JsonElement params = parse(body);
        if (!params.isJsonObject()) {
            send(ex, 400, error(400, "body must be a JSON object"));
            return;
        }
        // Same reported parameters, in any order, give the same device id.
        TreeMap<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : params.getAsJsonObject().entrySet()) {
            sorted.put(e.getKey(), e.getValue());
        }
        String deviceId = hash(gson.toJson(sorted));
        int seen = devices.merge(deviceId, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("device_id", deviceId);
        data.addProperty("seen_count", seen);
        send(ex, 200, ok(data));
    }

    void fingerprint(HttpExchange ex, String adId) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        if (adId.isBlank()) {
            send(ex, 400, error(400, "ad id is empty"));
            return;
        }
        u.adId = adId;
        JsonObject data = new JsonObject();
        data.addProperty("ad_id", adId);
        data.addProperty("need_finger_print", false);
        send(ex, 200, ok(data));
    }

    // ---- profile ----

    JsonObject profile(Passenger u) {
        JsonObject meta = new JsonObject();
        meta.addProperty("passenger_address", u.address);
        meta.addProperty("passenger_birthdate", u.birthDate);
        meta.addProperty("passenger_gender", u.gender);
        meta.add("impairment", u.impairment.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("email", u.email);
        out.addProperty("fullname", u.fullname);
        out.addProperty("cellphone", u.phone);
        out.add("photo_url", JsonNull.INSTANCE);
        out.addProperty("referral_code", hash("referral:" + u.phone).substring(0, 8).toUpperCase());
        out.addProperty("has_message", false);
        out.add("profile_meta", meta);
        out.addProperty("need_finger_print", u.adId == null);
        out.addProperty("email_verified", u.emailVerified);
        return out;
    }

    void updateProfile(HttpExchange ex, String body) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        JsonObject req = parseObjectOrForm(body);
        JsonObject meta = req.has("profile_meta") && req.get("profile_meta").isJsonObject()
                ? req.getAsJsonObject("profile_meta") : req;
        String email = str(req, "email");
        if (email != null && !email.equals(u.email)) {
            if (!validEmail(email)) {
                send(ex, 400, error(400, "invalid email"));
                return;
            }
            u.email = email;
            u.emailVerified = 0;
        }
        String name = str(req, "fullname") != null ? str(req, "fullname") : str(req, "name");
        if (name != null) u.fullname = name;
        if (meta.has("passenger_address")) u.address = str(meta, "passenger_address");
        if (meta.has("passenger_birthdate")) u.birthDate = str(meta, "passenger_birthdate");
        if (meta.has("passenger_gender")) {
            u.gender = meta.get("passenger_gender").isJsonNull() ? null : meta.get("passenger_gender").getAsInt();
        }
        send(ex, 200, ok(profile(u)));
    }

    void changeEmail(HttpExchange ex, String body) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        String email = str(parseObjectOrForm(body), "email");
        if (email == null || !validEmail(email)) {
            send(ex, 400, error(400, "invalid email"));
            return;
        }
        u.email = email;
        u.emailVerified = 0;
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("email_verified", u.emailVerified);
        send(ex, 200, ok(data));
    }

    void updateOptions(HttpExchange ex, String body) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        JsonObject req = parseObjectOrForm(body);
        JsonElement list = req.has("impairment") ? req.get("impairment") : req.get("impairments");
        if (list == null || !list.isJsonArray()) {
            send(ex, 400, error(400, "impairment must be a list"));
            return;
        }
        u.impairment = list.getAsJsonArray().deepCopy();
        JsonObject data = new JsonObject();
        data.add("impairment", u.impairment.deepCopy());
        send(ex, 200, ok(data));
    }

    // ---- settings ----

    /**
     * The passenger's super-app home: one "service" section with the stored services, the hosts of
     * their links as the deep-link whitelist, and a token for the web services that names the
     * passenger (a digest of the phone number, so it is the same on every fetch).
     */
    JsonObject homeContent(Passenger u) {
        JsonArray items = new JsonArray();
        JsonArray whitelist = new JsonArray();
        for (JsonObject service : homeServices) {
            items.add(service.deepCopy());
            String link = service.get("referral_link").getAsString();
            int hostStart = link.indexOf("://");
            if (hostStart > 0) {
                String host = link.substring(hostStart + 3).split("[/?]")[0];
                if (!whitelist.contains(new JsonPrimitive(host))) whitelist.add(host);
            }
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "service");
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject out = new JsonObject();
        out.addProperty("token", hash("home:" + u.phone));
        out.add("sections", sections);
        out.add("deeplink_whitelist", whitelist);
        return out;
    }

    JsonObject settings(Passenger u) {
        JsonObject out = new JsonObject();
        u.settings.forEach(out::addProperty);
        return out;
    }

    void changeSetting(HttpExchange ex, String key, String value) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        if (!u.settings.containsKey(key)) {
            send(ex, 400, error(400, "unknown setting: " + key));
            return;
        }
        int v;
        try {
            v = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            send(ex, 400, error(400, "setting value must be a number"));
            return;
        }
        if (!key.equals("default_wallet") && v != 0 && v != 1) {
            send(ex, 400, error(400, "setting value must be 0 or 1"));
            return;
        }
        u.settings.put(key, v);
        JsonObject data = new JsonObject();
        data.addProperty(key, v);
        send(ex, 200, ok(data));
    }

    // ---- events and ride location ----

    JsonObject events(Passenger u) {
        JsonArray list = new JsonArray();
        for (JsonObject e : u.events) list.add(e.deepCopy());
        JsonObject out = new JsonObject();
        out.add("events", list);
        return out;
    }

    void ack(HttpExchange ex, String eventId) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        for (Iterator<JsonObject> it = u.events.iterator(); it.hasNext(); ) {
            if (eventId.equals(it.next().get("id").getAsString())) {
                it.remove();
                JsonObject data = new JsonObject();
                data.addProperty("id", eventId);
                data.addProperty("acknowledged", true);
                send(ex, 200, ok(data));
                return;
            }
        }
        send(ex, 404, error(404, "no pending event " + eventId));
    }

    void rideLocation(HttpExchange ex, String rideId) throws IOException {
        Passenger u = auth(ex, true);
        if (u == null) return;
        JsonObject loc = driverLocations.get(rideId);
        if (loc == null) {
            send(ex, 404, error(404, "no location for ride " + rideId));
            return;
        }
        send(ex, 200, ok(loc.deepCopy()));
    }

    // ---- ride options ----

    /** A ride's service type and route (the price base) and the options applied to it. */
    static final class RideOptionsState {
        final int serviceType;
        final double[] origin;
        final double[] destination;
        final JsonObject applied = new JsonObject();

        RideOptionsState(int serviceType, double[] origin, double[] destination) {
            this.serviceType = serviceType;
            this.origin = origin;
            this.destination = destination;
        }
    }

    /** Service type -> {base fare, fare per km}. */
    static final Map<Integer, double[]> FARES = new TreeMap<>(Map.of(1, new double[]{30, 10}, 2, new double[]{50, 15}, 3, new double[]{40, 12}, 5, new double[]{25, 8}));
    static final double WAITING_FARE_PER_MINUTE = 2;
    static final double EXTRA_NEED_FARE = 15;
    static final int[] WAITING_MINUTES = {0, 5, 10, 15, 20, 30};
    static final String[][] EXTRA_NEEDS = {{"pet", "Pet"}, {"luggage", "Luggage"}, {"child_seat", "Child seat"}};

    /** The route and service type of a ride-options request, or null after answering 400. */
    RideOptionsState rideOf(HttpExchange ex, String body) throws IOException {
        JsonElement parsed = parse(body);
        JsonObject req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        double[] origin = point(req, "origin");
        double[] destination = point(req, "destination");
        JsonElement type = req.get("service_type");
        if (origin == null || destination == null || type == null || !type.isJsonPrimitive()) {
            send(ex, 400, error(400, "service_type, origin and destination are required"));
            return null;
        }
        int serviceType = type.getAsInt();
        if (!FARES.containsKey(serviceType)) {
            send(ex, 400, error(400, "unknown service type " + serviceType));
            return null;
        }
        return new RideOptionsState(serviceType, origin, destination);
    }

    static double[] point(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) return null;
        JsonObject p = e.getAsJsonObject();
        if (!p.has("lat") || !p.has("lng")) return null;
        return new double[]{p.get("lat").getAsDouble(), p.get("lng").getAsDouble()};
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * The ride's price with the given option values: base fare and distance fare of its route, the
     * way back when round_trip is on, the leg from the destination to a second destination, the
     * waiting minutes and each chosen extra need. Whole currency units.
     */
    static double price(RideOptionsState ride, JsonObject values) {
        double[] fare = FARES.get(ride.serviceType);
        double total = fare[0] + fare[1] * km(ride.origin, ride.destination);
        double[] last = ride.destination;
        double[] second = point(values, "second_destination");
        if (second != null) {
            total += fare[1] * km(ride.destination, second);
            last = second;
        }
        JsonElement roundTrip = values.get("round_trip");
        if (roundTrip != null && roundTrip.isJsonPrimitive() && roundTrip.getAsJsonPrimitive().isBoolean() && roundTrip.getAsBoolean()) {
            total += fare[1] * km(last, ride.origin);
        }
        JsonElement waiting = values.get("waiting");
        if (waiting != null && waiting.isJsonPrimitive()) {
            total += WAITING_FARE_PER_MINUTE * Double.parseDouble(waiting.getAsString());
        }
        JsonElement needs = values.get("extra_needs");
        if (needs != null && needs.isJsonArray()) {
            total += EXTRA_NEED_FARE * needs.getAsJsonArray().size();
        }
        return Math.round(total);
    }

    /** The option values of a request body that the catalog knows, checked; null after answering 400. */
    JsonObject optionValues(HttpExchange ex, String body) throws IOException {
        JsonElement parsed = parse(body);
        JsonObject req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            boolean valid;
            switch (key) {
                case "round_trip":
                    valid = v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean();
                    break;
                case "waiting":
                    valid = false;
                    if (v.isJsonPrimitive()) {
                        for (int m : WAITING_MINUTES) valid |= String.valueOf(m).equals(v.getAsString());
                    }
                    break;
                case "second_destination":
                    valid = point(req, key) != null;
                    break;
                case "extra_needs":
                    valid = v.isJsonArray();
                    if (valid) {
                        for (JsonElement item : v.getAsJsonArray()) {
                            boolean known = false;
                            for (String[] need : EXTRA_NEEDS) known |= item.isJsonPrimitive() && need[0].equals(item.getAsString());
                            valid &= known;
                        }
                    }
                    break;
                default:
                    continue; // e.g. a request tag; not an option
            }
            if (!valid) {
                send(ex, 400, error(400, "invalid value for option " + key));
                return null;
            }
            values.add(key, v.deepCopy());
        }
        return values;
    }

    /** The option catalog of a ride, each option carrying its current value from values. */
    static JsonObject optionsAnswer(RideOptionsState ride, JsonObject values) {
        JsonArray options = new JsonArray();
        JsonObject roundTrip = option("round_trip", "switch", "Round trip", "Come back to the origin");
        roundTrip.add("value", values.has("round_trip") ? values.get("round_trip") : new JsonPrimitive(false));
        options.add(roundTrip);
        JsonObject waiting = option("waiting", "select", "Stop and wait", "The driver waits at the destination");
        JsonArray selections = new JsonArray();
        for (int m : WAITING_MINUTES) {
            JsonObject sel = new JsonObject();
            sel.addProperty("value", String.valueOf(m));
            sel.addProperty("label", m == 0 ? "No waiting" : m + " min");
            selections.add(sel);
        }
        waiting.add("selections", selections);
        waiting.add("value", values.has("waiting") ? values.get("waiting") : new JsonPrimitive("0"));
        options.add(waiting);
        JsonObject second = option("second_destination", "location", "Second destination", null);
        second.add("value", values.has("second_destination") ? values.get("second_destination") : JsonNull.INSTANCE);
        options.add(second);
        JsonObject needs = option("extra_needs", "dialog", "Extra needs", "Tell the driver what you bring");
        JsonArray chosen = values.has("extra_needs") ? values.getAsJsonArray("extra_needs") : new JsonArray();
        JsonArray items = new JsonArray();
        for (String[] need : EXTRA_NEEDS) {
            JsonObject item = new JsonObject();
            item.addProperty("name", need[0]);
            item.addProperty("label", need[1]);
            item.addProperty("value", String.valueOf(chosen.contains(new JsonPrimitive(need[0]))));
            items.add(item);
        }
        needs.add("items", items);
        needs.add("value", chosen.deepCopy());
        options.add(needs);
        JsonObject data = new JsonObject();
        data.add("options", options);
        data.addProperty("final", price(ride, values));
        return data;
    }

    static JsonObject option(String name, String type, String title, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("description", description);
        return o;
    }

    /** Options before a ride: the catalog with no option chosen, priced for the requested route. */
    void preRideOptions(HttpExchange ex, String body) throws IOException {
        if (auth(ex, true) == null) return;
        RideOptionsState ride = rideOf(ex, body);
        if (ride != null) send(ex, 200, ok(optionsAnswer(ride, new JsonObject())));
    }

    /**
     * Options of a ride: the first request registers the ride's route and service type; each
     * answer carries the options applied to it so far and its price with them.
     */
    void inRideOptions(HttpExchange ex, String rideId, String body) throws IOException {
        if (auth(ex, true) == null) return;
        RideOptionsState ride = rideOptions.get(rideId);
        if (ride == null) {
            ride = rideOf(ex, body);
            if (ride == null) return;
            rideOptions.put(rideId, ride);
        }
        send(ex, 200, ok(optionsAnswer(ride, ride.applied)));
    }

    /**
     * The ride's price with the sent option values ("final"), echoing a sent "tag". With apply, the
     * values replace the ride's applied options and are answered back as "options".
     */
    void rideOptionsPrice(HttpExchange ex, String rideId, String body, boolean apply) throws IOException {
        if (auth(ex, true) == null) return;
        RideOptionsState ride = rideOptions.get(rideId);
        if (ride == null) {
            send(ex, 404, error(404, "no ride options for ride " + rideId));
            return;
        }
        JsonObject values = optionValues(ex, body);
        if (values == null) return;
        JsonObject data = new JsonObject();
        JsonElement parsed = parse(body);
        if (parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().has("tag")) {
            data.add("tag", parsed.getAsJsonObject().get("tag"));
        }
        data.addProperty("final", price(ride, values));
        if (apply) {
            for (String key : new ArrayList<>(ride.applied.keySet())) ride.applied.remove(key);
            for (Map.Entry<String, JsonElement> e : values.entrySet()) ride.applied.add(e.getKey(), e.getValue());
            data.add("options", ride.applied.deepCopy());
            data.addProperty("message", "Ride options updated");
        }
        send(ex, 200, ok(data));
    }

    // The passenger's saved places (v2/passenger/place): list, save, edit, delete, kept per passenger.
    final Map<String, List<JsonObject>> places = new HashMap<>();
    int nextPlaceId = 1;

    /** Answers the saved-place endpoints; false when the request is none of them. */
    boolean savedPlaces(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length < 3 || s.length > 4 || !s[0].equals("v2") || !s[1].equals("passenger") || !s[2].equals("place")) {
            return false;
        }
        boolean list = s.length == 3 && method.equals("GET");
        boolean save = s.length == 3 && method.equals("PUT");
        boolean edit = s.length == 4 && method.equals("POST");
        boolean delete = s.length == 4 && method.equals("DELETE");
        if (!list && !save && !edit && !delete) return false;
        Passenger u = auth(ex, true);
        if (u == null) return true;
        List<JsonObject> mine = places.computeIfAbsent(u.phone, k -> new ArrayList<>());
        JsonObject data = new JsonObject();
        if (list) {
            JsonArray out = new JsonArray();
            for (JsonObject place : mine) out.add(place.deepCopy());
            data.add("places", out);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null && query.contains("frequents=1")) data.add("frequents", ((MapEndpoints) parts.get(1)).frequents(u.phone));
            send(ex, 200, ok(data));
            return true;
        }
        if (save) {
            JsonObject req = parseObjectOrForm(body);
            String name = str(req, "name");
            double lat;
            double lng;
            try {
                lat = req.get("lat").getAsDouble();
                lng = req.get("lng").getAsDouble();
            } catch (RuntimeException e) {
                send(ex, 400, error(400, "lat and lng must be numbers"));
                return true;
            }
            if (name == null || name.isBlank()) {
                send(ex, 400, error(400, "name is required"));
                return true;
            }
            JsonObject point = new JsonObject();
            point.addProperty("lat", lat);
            point.addProperty("lng", lng);
            JsonObject place = new JsonObject();
            place.addProperty("id", nextPlaceId++);
            place.addProperty("name", name);
            place.addProperty("detailed_address", str(req, "detailed_address"));
            place.add("formatted_address", point);
            mine.add(0, place);
            data.addProperty("id", place.get("id").getAsInt());
            data.addProperty("message", "saved");
            send(ex, 200, ok(data));
            return true;
        }
        int id;
        try {
            id = Integer.parseInt(s[3]);
        } catch (NumberFormatException e) {
            send(ex, 400, error(400, "place id must be a number"));
            return true;
        }
        for (Iterator<JsonObject> it = mine.iterator(); it.hasNext(); ) {
            JsonObject place = it.next();
            if (place.get("id").getAsInt() != id) continue;
            if (delete) {
                it.remove();
                data.addProperty("message", "deleted");
            } else {
                JsonObject req = parseObjectOrForm(body);
                String name = str(req, "name");
                if (name == null || name.isBlank()) {
                    send(ex, 400, error(400, "name is required"));
                    return true;
                }
                place.addProperty("name", name);
                place.addProperty("detailed_address", str(req, "detailed_address"));
                data.addProperty("message", "edited");
            }
            send(ex, 200, ok(data));
            return true;
        }
        send(ex, 404, error(404, "no saved place " + id));
        return true;
    }

    // ---- helpers ----

    static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add("data", data);
        return out;
    }

    static JsonObject error(int status, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", data);
        return out;
    }

    static JsonObject oauthError(String error, String description) {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        out.addProperty("error_description", description);
        return out;
    }

    void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static JsonElement parse(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** A JSON object body, or a form-encoded body read as one. */
    static JsonObject parseObjectOrForm(String body) {
        JsonElement json = parse(body);
        if (json.isJsonObject()) return json.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String decode(String s) {
        // Path segments keep '+' as it is; only percent-escapes are decoded.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Tokens t = stub.issueTokens(args.length > 1 ? args[1] : "+9647000000001");
        if (args.length > 2) {
            try {
                stub.setBroker(args[2]);
            } catch (MqttException e) {
                throw new IOException("cannot reach the broker at " + args[2], e);
            }
        }
        System.out.println("backend stand-in at " + stub.baseUrl());
        System.out.println("access_token=" + t.accessToken + " refresh_token=" + t.refreshToken);
    }
}
