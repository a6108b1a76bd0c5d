/*
 * Our backend stand-in (see BackendStub): the auth area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. Sign-in is a plain stand-in: a code is issued for a phone number (or an
 * email), kept here, and only that code is accepted; no SMS or email leaves, and tests read the code with
 * lastCode. A new number gets a temporary grant that only the sign-up endpoints take; a passenger with
 * two-step authentication gets a second code by email before the tokens.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AuthEndpoints implements Endpoints {
    private static final String PHONE = "\\+9647[0-9]{9}";

    private final BackendStub stub;
    /** phone number or email -> the code last sent there (removed once used) */
    private final Map<String, String> codes = new HashMap<>();
    /** the last code sent to each address, kept for lastCode */
    private final Map<String, String> sent = new HashMap<>();
    /** phone numbers whose sign-in waits for the two-step code sent to the account's email */
    private final Map<String, String> twoStep = new HashMap<>();
    /** temporary grant -> the new phone number it was given to */
    private final Map<String, String> tempGrants = new HashMap<>();
    /** temporary grant -> the email of the account being recovered with it */
    private final Map<String, String> recoveries = new HashMap<>();

    /** phone number -> how many codes it asked for by a method; from the third on a captcha is asked for */
    private final Map<String, Integer> codeRequests = new HashMap<>();
    /** captcha client id -> the numbers of its image */
    private final Map<String, String> captchas = new HashMap<>();
    private String lastCaptcha;
    /** phone number -> the code it is to send by SMS (reverse OTP) */
    private final Map<String, String> reverseCodes = new HashMap<>();
    /** phone number -> the texts received from it by SMS */
    private final Map<String, java.util.List<String>> received = new HashMap<>();
    /** phone number -> ids of the passkeys registered for its account */
    private final Map<String, java.util.Set<String>> passkeys = new HashMap<>();
    /** phone number -> the challenge of its pending passkey login or registration */
    private final Map<String, String> challenges = new HashMap<>();

    AuthEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The auth endpoints of a running stand-in. */
    public static AuthEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) {
            if (part instanceof AuthEndpoints) return (AuthEndpoints) part;
        }
        throw new IllegalStateException("no auth endpoints");
    }

    /** The code last sent to the phone number or email, as the passenger would read it; null if none. */
    public synchronized String lastCode(String to) {
        return sent.get(to);
    }

    /** The email of the account on the phone number; null when no account has the number or it has no email. */
    public String accountEmail(String phone) {
        synchronized (stub) {
            BackendStub.Passenger p = stub.passengers.get(phone);
            return p == null ? null : p.email;
        }
    }

    /** The phone number whose passenger the access token was issued to; null for an unknown token. */
    public String phoneOf(String accessToken) {
        synchronized (stub) {
            Object[] entry = accessToken == null ? null : stub.accessTokens.get(accessToken);
            return entry == null ? null : (String) entry[0];
        }
    }

    /** Stands for an account registered earlier: its phone number, name, email and two-step setting. */
    public void putAccount(String phone, String fullname, String email, boolean twoStepAuth) {
        synchronized (stub) {
            BackendStub.Passenger p = stub.passengers.computeIfAbsent(phone, BackendStub.Passenger::new);
            p.fullname = fullname;
            p.email = email;
            p.settings.put("passenger_two_step_authentication", twoStepAuth ? 1 : 0);
        }
    }

    /** The numbers of the last captcha image, as the passenger would read them; null if none. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Stands for a number that already asked for codes: its next request by a method needs a captcha. */
    public synchronized void requireCaptcha(String phone) {
        codeRequests.put(phone, 2);
    }

    /** Stands for the SMS gateway: a message that arrived from the phone number. */
    public synchronized void receiveSms(String from, String text) {
        received.computeIfAbsent(from, k -> new java.util.ArrayList<>()).add(text);
    }

    /** Stands for a passkey the account on the phone number registered earlier. */
    public synchronized void addPasskey(String phone, String credentialId) {
        passkeys.computeIfAbsent(phone, k -> new java.util.LinkedHashSet<>()).add(credentialId);
    }

    /** The ids of the passkeys registered for the account on the phone number. */
    public synchronized java.util.Set<String> passkeysOf(String phone) {
        return new java.util.LinkedHashSet<>(passkeys.getOrDefault(phone, java.util.Set.of()));
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (p.equals("v3/mutotp") && method.equals("POST")) {
            requestCode(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v3/mutotp/auth") && method.equals("POST")) {
            verifyCode(ex, BackendStub.parseObjectOrForm(body));
        } else if (s.length == 3 && p.startsWith("v3/mutotp/") && !s[2].equals("auth") && method.equals("POST")) {
            requestCodeBy(ex, s[2], BackendStub.parseObjectOrForm(body));
        } else if (s.length == 4 && p.startsWith("captcha/generate/numeric/") && method.equals("GET")) {
            captcha(ex, s[3]);
        } else if (p.equals("v3/reverseotp") && method.equals("POST")) {
            reverseCode(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v3/reverseotp/auth") && method.equals("POST")) {
            reverseAuth(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/signup/otp") && method.equals("POST")) {
            signUp(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/signup/recovery") && method.equals("POST")) {
            recovery(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/signup/recover") && method.equals("PATCH")) {
            recover(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.startsWith("api-passenger-oauth/passengers/webauthn/") && method.equals("POST")) {
            passkey(ex, p.substring("api-passenger-oauth/passengers/webauthn/".length()), BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/passenger/cellphone") && method.equals("PUT")) {
            changeCellphone(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v2/passenger/cellphone/verify") && method.equals("POST")) {
            verifyCellphone(ex, BackendStub.parseObjectOrForm(body));
        } else {
            return false;
        }
        return true;
    }

    private synchronized String issueCode(String to) {
        String code = String.format("%06d", stub.random.nextInt(1_000_000));
        codes.put(to, code);
        sent.put(to, code);
        return code;
    }

    /** The code sent to the address matches: it is used up. */
    private synchronized boolean takeCode(String to, String code) {
        String expected = codes.get(to);
        if (expected == null || !expected.equals(code)) return false;
        codes.remove(to);
        return true;
    }

    private void requestCode(HttpExchange ex, JsonObject req) throws IOException {
        String phone = BackendStub.str(req, "cellphone");
        if (phone == null || !phone.matches(PHONE)) {
            stub.send(ex, 400, BackendStub.error(1078, "cellphone is not valid"));
            return;
        }
        issueCode(phone);
        JsonObject data = new JsonObject();
        data.addProperty("cellphone", phone);
        data.addProperty("ttl", 60);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** The SMS code, or for a passenger with two-step authentication the email code after it. */
    private void verifyCode(HttpExchange ex, JsonObject req) throws IOException {
        String phone = BackendStub.str(req, "cellphone");
        String code = BackendStub.str(req, "token");
        String email = phone == null ? null : twoStep.get(phone);
        if (email != null) {
            if (!takeCode(email, code)) {
                stub.send(ex, 400, BackendStub.error(401, "the code is not valid"));
                return;
            }
            twoStep.remove(phone);
            stub.send(ex, 200, BackendStub.ok(grant(phone)));
            return;
        }
        if (phone == null || !takeCode(phone, code)) {
            stub.send(ex, 400, BackendStub.error(401, "the code is not valid"));
            return;
        }
        BackendStub.Passenger p = stub.passengers.get(phone);
        if (p == null) {
            String temp = stub.newToken();
            tempGrants.put(temp, phone);
            JsonObject out = new JsonObject();
            out.addProperty("access_token", temp);
            out.addProperty("is_new_user", true);
            out.addProperty("is_email_required", false);
            out.addProperty("login_status", 0);
            stub.send(ex, 200, BackendStub.ok(out));
        } else if (Integer.valueOf(1).equals(p.settings.get("passenger_two_step_authentication")) && p.email != null) {
            twoStep.put(phone, p.email);
            issueCode(p.email);
            JsonObject out = new JsonObject();
            out.addProperty("is_new_user", false);
            out.addProperty("login_status", 2);
            out.addProperty("email", p.email);
            stub.send(ex, 200, BackendStub.ok(out));
        } else {
            stub.send(ex, 200, BackendStub.ok(grant(phone)));
        }
    }

    /** A signed-in passenger's grant: new tokens from the stand-in, with the account's email. */
    private JsonObject grant(String phone) {
        BackendStub.Tokens t = stub.issueTokens(phone);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", t.accessToken);
        out.addProperty("refresh_token", t.refreshToken);
        out.addProperty("expires_in", t.expiresIn);
        out.addProperty("email", stub.passengers.get(phone).email);
        out.addProperty("is_new_user", false);
        out.addProperty("login_status", 1);
        return out;
    }

    /** The new phone number of the request's temporary grant; answers 401 and gives null without one. */
    private String tempPhone(HttpExchange ex) throws IOException {
        String token = bearer(ex);
        String phone = token == null ? null : tempGrants.get(token);
        if (phone == null) {
            stub.send(ex, 401, BackendStub.error(401, "a sign-up grant is required"));
        }
        return phone;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    private BackendStub.Passenger byEmail(String email) {
        for (BackendStub.Passenger p : stub.passengers.values()) {
            if (p.email != null && p.email.equalsIgnoreCase(email)) return p;
        }
        return null;
    }

    private void signUp(HttpExchange ex, JsonObject req) throws IOException {
        String phone = tempPhone(ex);
        if (phone == null) return;
        String email = BackendStub.str(req, "email");
        String fullname = BackendStub.str(req, "fullname");
        if (email != null && email.isEmpty()) email = null;
        if (fullname == null || fullname.isBlank() || (email != null && !BackendStub.validEmail(email))) {
            stub.send(ex, 400, BackendStub.error(400, "fullname and a valid email are required"));
            return;
        }
        if (email != null && byEmail(email) != null) {
            stub.send(ex, 400, coded(1001, "the email belongs to another account"));
            return;
        }
        BackendStub.Passenger p = stub.passengers.computeIfAbsent(phone, BackendStub.Passenger::new);
        p.fullname = fullname;
        p.email = email;
        tempGrants.values().removeIf(phone::equals);
        stub.send(ex, 200, BackendStub.ok(grant(phone)));
    }

    private void recovery(HttpExchange ex, JsonObject req) throws IOException {
        String phone = tempPhone(ex);
        if (phone == null) return;
        String email = BackendStub.str(req, "email");
        if (email == null || byEmail(email) == null) {
            stub.send(ex, 400, coded(1012, "no account has this email"));
            return;
        }
        recoveries.put(bearer(ex), email);
        issueCode(email);
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** A signed-in passenger asks for a code on a new phone number that no account has. */
    private void changeCellphone(HttpExchange ex, JsonObject req) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        String phone = BackendStub.str(req, "cellphone");
        if (phone == null || !phone.matches(PHONE)) {
            stub.send(ex, 400, BackendStub.error(400, "cellphone is not valid"));
        } else if (stub.passengers.containsKey(phone)) {
            stub.send(ex, 400, BackendStub.error(1035, "the number belongs to another account"));
        } else {
            issueCode(phone);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        }
    }

    /** The code sent to the new number moves the signed-in passenger's account to it. */
    private void verifyCellphone(HttpExchange ex, JsonObject req) throws IOException {
        BackendStub.Passenger u = stub.auth(ex, true);
        if (u == null) return;
        String phone = BackendStub.str(req, "cellphone");
        if (phone == null || !takeCode(phone, BackendStub.str(req, "code"))) {
            stub.send(ex, 400, BackendStub.error(1012, "the code is not valid"));
            return;
        }
        moveAccount(u, phone);
        stub.send(ex, 200, BackendStub.ok(new JsonObject()));
    }

    /** The account goes on under the new number: its data, settings and tokens. */
    private BackendStub.Passenger moveAccount(BackendStub.Passenger old, String phone) {
        BackendStub.Passenger moved = new BackendStub.Passenger(phone);
        moved.fullname = old.fullname;
        moved.email = old.email;
        moved.settings.putAll(old.settings);
        stub.passengers.remove(old.phone);
        stub.passengers.put(phone, moved);
        for (Object[] entry : stub.accessTokens.values()) {
            if (old.phone.equals(entry[0])) entry[0] = phone;
        }
        stub.refreshTokens.replaceAll((token, owner) -> owner.equals(old.phone) ? phone : owner);
        return moved;
    }

    /** The recovered account moves to the new phone number of the grant. */
    private void recover(HttpExchange ex, JsonObject req) throws IOException {
        String phone = tempPhone(ex);
        if (phone == null) return;
        String token = bearer(ex);
        String email = recoveries.get(token);
        if (email == null || !takeCode(email, BackendStub.str(req, "code"))) {
            stub.send(ex, 400, BackendStub.error(1030, "the code is not valid"));
            return;
        }
        BackendStub.Passenger old = byEmail(email);
        // The old number's sessions end: the account is signed in on the new number only.
        stub.accessTokens.values().removeIf(e -> old.phone.equals(e[0]));
        stub.refreshTokens.values().removeIf(old.phone::equals);
        moveAccount(old, phone);
        recoveries.remove(token);
        tempGrants.remove(token);
        stub.send(ex, 200, BackendStub.ok(grant(phone)));
    }

    /**
     * A code by a method (sms, voice: told by a call, or whatsapp: the passenger then sends the reverse-OTP code). From a number's
     * third request on, the captcha it was shown must be answered, else only the captcha is asked for.
     */
    private void requestCodeBy(HttpExchange ex, String by, JsonObject req) throws IOException {
        String phone = BackendStub.str(req, "cellphone");
        if (phone == null || !phone.matches(PHONE)) {
            stub.send(ex, 400, BackendStub.error(1078, "cellphone is not valid"));
            return;
        }
        if (!by.equals("sms") && !by.equals("voice") && !by.equals("whatsapp")) {
            stub.send(ex, 400, BackendStub.error(400, "unknown method"));
            return;
        }
        synchronized (this) {
            int count = codeRequests.merge(phone, 1, Integer::sum);
            String clientId = BackendStub.str(req, "captcha_client_id");
            String answer = BackendStub.str(req, "captcha");
            String expected = clientId == null ? null : captchas.remove(clientId);
            if (count > 2 && (expected == null || !expected.equals(answer))) {
                JsonObject data = new JsonObject();
                data.addProperty("captchaType", "numeric");
                stub.send(ex, 200, BackendStub.ok(data));
                return;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("cellphone", phone);
        data.addProperty("method", by);
        if (!by.equals("whatsapp")) {
            issueCode(phone);
            data.addProperty("otpTTL", 60);
        }
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** A numeric captcha for the client: five digits kept for it, drawn as a PNG. */
    private void captcha(HttpExchange ex, String clientId) throws IOException {
        String code = String.format("%05d", stub.random.nextInt(100_000));
        synchronized (this) {
            captchas.put(clientId, code);
            lastCaptcha = code;
        }
        JsonObject data = new JsonObject();
        data.addProperty("image", java.util.Base64.getEncoder().encodeToString(NumericPng.draw(code)));
        data.addProperty("length", code.length());
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** Reverse OTP: a code the passenger is to send by SMS from the number. */
    private void reverseCode(HttpExchange ex, JsonObject req) throws IOException {
        String phone = BackendStub.str(req, "cellphone");
        if (phone == null || !phone.matches(PHONE)) {
            stub.send(ex, 400, BackendStub.error(1078, "cellphone is not valid"));
            return;
        }
        String code = String.format("%06d", stub.random.nextInt(1_000_000));
        synchronized (this) {
            reverseCodes.put(phone, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("ttl", 120);
        stub.send(ex, 200, BackendStub.ok(data));
    }

    /** Signs in once an SMS with the number's code came from the number; until then 404. */
    private void reverseAuth(HttpExchange ex, JsonObject req) throws IOException {
        String phone = BackendStub.str(req, "cellphone");
        String code = BackendStub.str(req, "code");
        boolean came;
        synchronized (this) {
            came = phone != null && code != null && code.equals(reverseCodes.get(phone))
                    && received.getOrDefault(phone, java.util.List.of()).stream().anyMatch(t -> t.contains(code));
            if (came) reverseCodes.remove(phone);
        }
        if (!came) {
            stub.send(ex, 404, BackendStub.error(404, "the code has not arrived"));
            return;
        }
        if (stub.passengers.get(phone) == null) {
            JsonObject out = new JsonObject();
            out.addProperty("is_new_user", true);
            out.addProperty("login_status", 0);
            stub.send(ex, 200, BackendStub.ok(out));
            return;
        }
        stub.send(ex, 200, BackendStub.ok(grant(phone)));
    }

    /** Passkey (WebAuthn) login and registration: a challenge, then the credential that answers it. */
    private void passkey(HttpExchange ex, String step, JsonObject req) throws IOException {
        if (step.equals("login/init")) {
            String phone = BackendStub.str(req, "cellphone");
            java.util.Set<String> ids = phone == null ? java.util.Set.of() : passkeysOf(phone);
            if (ids.isEmpty()) {
                stub.send(ex, 404, BackendStub.error(404, "no passkey for this account"));
                return;
            }
            com.google.gson.JsonArray allowed = new com.google.gson.JsonArray();
            for (String id : ids) {
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("type", "public-key");
                allowed.add(c);
            }
            JsonObject options = challenge(phone);
            options.add("allowCredentials", allowed);
            stub.send(ex, 200, options(options));
        } else if (step.equals("login/verify")) {
            String phone = BackendStub.str(req, "cellphone");
            String id = answered(phone, req);
            if (id == null || !passkeysOf(phone).contains(id)) {
                stub.send(ex, 401, BackendStub.error(401, "the passkey is not valid"));
                return;
            }
            stub.send(ex, 200, BackendStub.ok(grant(phone)));
        } else if (step.equals("register/init") || step.equals("register/verify")) {
            BackendStub.Passenger passenger = stub.auth(ex, true);
            if (passenger == null) return;
            if (step.equals("register/init")) {
                JsonObject options = challenge(passenger.phone);
                JsonObject user = new JsonObject();
                user.addProperty("id", passenger.phone);
                user.addProperty("name", passenger.phone);
                options.add("user", user);
                stub.send(ex, 200, options(options));
                return;
            }
            String id = answered(passenger.phone, req);
            if (id == null) {
                stub.send(ex, 400, BackendStub.error(400, "the passkey does not answer the challenge"));
                return;
            }
            addPasskey(passenger.phone, id);
            stub.send(ex, 200, BackendStub.ok(new JsonObject()));
        } else {
            stub.send(ex, 404, BackendStub.error(404, "not found"));
        }
    }

    private synchronized JsonObject challenge(String phone) {
        byte[] bytes = new byte[16];
        stub.random.nextBytes(bytes);
        String challenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        challenges.put(phone, challenge);
        JsonObject options = new JsonObject();
        options.addProperty("challenge", challenge);
        options.addProperty("rpId", "passenger");
        return options;
    }

    /** An error whose code the app reads from its body's data as well (the Kotlin screens' error model). */
    private static JsonObject coded(int status, String message) {
        JsonObject out = BackendStub.error(status, message);
        out.getAsJsonObject("data").addProperty("status", status);
        return out;
    }

    private static JsonObject options(JsonObject publicKey) {
        JsonObject data = new JsonObject();
        data.add("publicKey", publicKey);
        return BackendStub.ok(data);
    }

    /** The id of the request's credential when it answers the phone's pending challenge (used up); else null. */
    private synchronized String answered(String phone, JsonObject req) {
        JsonObject credential = req.has("credential") && req.get("credential").isJsonObject() ? req.getAsJsonObject("credential") : null;
        JsonObject response = credential != null && credential.has("response") ? credential.getAsJsonObject("response") : null;
        String challenge = response == null ? null : BackendStub.str(response, "challenge");
        if (phone == null || challenge == null || !challenge.equals(challenges.get(phone))) return null;
        challenges.remove(phone);
        return BackendStub.str(credential, "id");
    }
}
