// Our backend stand-in (see BackendStub): the in-app call signalling server and the driver's side of a call.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-app call signalling server and the driver's side of a call. The passenger's
 * signals are posted to call/v1/signals; each answer (and GET call/v1/signals) hands over what the
 * driver's side left for that passenger. A driver's own call begins with an "in_app_call" event
 * of the passenger ({@link #ringPassenger}). The stand-in driver acknowledges a call at once and
 * answers it after {@link #setAnswerDelay} (or declines it, {@link #setDriverAnswers}); its answer
 * and network candidate are written from the passenger's offer. No audio travels.
 */
public final class CallEndpoints implements Endpoints {
    private final BackendStub stub;

    /** One call: who began it, how far it got, and the signals that wait for the passenger. */
    static final class Call {
        final String id;
        final String rideId;
        final String phone;
        final boolean byPassenger;
        String state = "ringing";
        long answerAt;
        final List<JsonObject> toPassenger = new ArrayList<>();
        final List<String> fromPassenger = new ArrayList<>();

        Call(String id, String rideId, String phone, boolean byPassenger) {
            this.id = id;
            this.rideId = rideId;
            this.phone = phone;
            this.byPassenger = byPassenger;
        }
    }

    private final Map<String, Call> calls = new LinkedHashMap<>();
    private boolean driverAnswers = true;
    private long answerDelayMs = 300;
    private long maxDurationMs;
    private int nextCall = 1;

    CallEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    public static CallEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof CallEndpoints) return (CallEndpoints) part;
        throw new IllegalStateException("no call endpoints");
    }

    public void setDriverAnswers(boolean answers) {
        synchronized (stub) {
            driverAnswers = answers;
        }
    }

    public void setAnswerDelay(long ms) {
        synchronized (stub) {
            answerDelayMs = ms;
        }
    }

    /** The longest talk allowed (ms), told with each call's acknowledgement; 0 for none. */
    public void setMaxDuration(long ms) {
        synchronized (stub) {
            maxDurationMs = ms;
        }
    }

    /** The driver of the ride calls the passenger; returns the call's id. */
    public String ringPassenger(String phone, String rideId, String driverName) {
        JsonObject begin;
        synchronized (stub) {
            Call call = new Call("driver-call-" + nextCall++, rideId, phone, false);
            calls.put(call.id, call);
            begin = signal("begin", call);
            begin.addProperty("caller_name", driverName);
            begin.add("sdp", description("offer", call.id, "actpass"));
            if (maxDurationMs > 0) begin.addProperty("max_duration", maxDurationMs);
        }
        stub.pushEvent(phone, "in_app_call", begin);
        return begin.get("call_id").getAsString();
    }

    /** The driver ends the call. */
    public void driverHangsUp(String callId) {
        synchronized (stub) {
            Call call = calls.get(callId);
            if (call == null) return;
            call.state = "finished";
            call.toPassenger.add(signal("finish", call));
        }
    }

    /** A call's state: ringing, accepted, connected, rejected, finished, missed, timed_out, failed; null if unknown. */
    public String state(String callId) {
        synchronized (stub) {
            Call call = calls.get(callId);
            return call == null ? null : call.state;
        }
    }

    /** The ids of the calls, oldest first. */
    public List<String> callIds() {
        synchronized (stub) {
            return new ArrayList<>(calls.keySet());
        }
    }

    /** The types of the signals the passenger sent in a call, in order. */
    public List<String> passengerSignals(String callId) {
        synchronized (stub) {
            Call call = calls.get(callId);
            return call == null ? List.of() : new ArrayList<>(call.fromPassenger);
        }
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        if (s.length != 3 || !s[0].equals("call") || !s[1].equals("v1") || !s[2].equals("signals")) return false;
        BackendStub.Passenger passenger = stub.auth(ex, true);
        if (passenger == null) return true;
        JsonObject out = new JsonObject();
        synchronized (stub) {
            if (method.equals("POST")) {
                JsonObject signal = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                String error = fromPassenger(passenger.phone, signal);
                if (error != null) {
                    stub.send(ex, 400, BackendStub.error(400, error));
                    return true;
                }
            } else if (!method.equals("GET")) {
                stub.send(ex, 404, BackendStub.error(404, "no such endpoint"));
                return true;
            }
            out.add("signals", waiting(passenger.phone));
        }
        stub.send(ex, 200, BackendStub.chatOk(out));
        return true;
    }

    private String fromPassenger(String phone, JsonObject signal) {
        String type = BackendStub.str(signal, "type");
        String callId = BackendStub.str(signal, "call_id");
        if (type == null || callId == null) return "a signal needs a type and a call_id";
        Call call = calls.get(callId);
        if (type.equals("begin")) {
            if (call != null) return "the call exists";
            if (BackendStub.str(signal, "ride_id") == null || !signal.has("sdp")) return "a call needs a ride and an offer";
            call = new Call(callId, BackendStub.str(signal, "ride_id"), phone, true);
            calls.put(callId, call);
            call.fromPassenger.add(type);
            JsonObject ack = signal("begin-ack", call);
            if (maxDurationMs > 0) ack.addProperty("max_duration", maxDurationMs);
            call.toPassenger.add(ack);
            call.answerAt = System.currentTimeMillis() + answerDelayMs;
            return null;
        }
        if (call == null || !call.phone.equals(phone)) return "no such call";
        call.fromPassenger.add(type);
        switch (type) {
            case "begin-ack":
                break;
            case "accept":
                if (call.byPassenger || !call.state.equals("ringing")) return "the call can't be accepted";
                call.state = "accepted";
                call.toPassenger.add(candidate(call));
                break;
            case "trickle":
                if (call.state.equals("accepted")) call.state = "connected";
                break;
            case "reject":
                call.state = "rejected";
                break;
            case "finish":
                call.state = "finished";
                break;
            case "timeout-ringing":
                call.state = "missed";
                if (!call.byPassenger) CommEndpoints.of(stub).putMissedCall(call.rideId, call.id, "driver");
                break;
            case "timeout-in-call":
                call.state = "timed_out";
                break;
            case "disconnect":
                call.state = "failed";
                break;
            default:
                return "unknown signal type";
        }
        return null;
    }

    /** The signals that wait for the passenger, the driver answering a call whose time has come. */
    private JsonArray waiting(String phone) {
        JsonArray out = new JsonArray();
        for (Call call : calls.values()) {
            if (!call.phone.equals(phone)) continue;
            if (call.byPassenger && call.state.equals("ringing") && System.currentTimeMillis() >= call.answerAt) {
                if (driverAnswers) {
                    call.state = "accepted";
                    JsonObject accept = signal("accept", call);
                    accept.add("sdp", description("answer", call.id, "active"));
                    call.toPassenger.add(accept);
                    call.toPassenger.add(candidate(call));
                } else {
                    call.state = "rejected";
                    call.toPassenger.add(signal("reject", call));
                }
            }
            for (JsonObject signal : call.toPassenger) out.add(signal);
            call.toPassenger.clear();
        }
        return out;
    }

    private static JsonObject signal(String type, Call call) {
        JsonObject signal = new JsonObject();
        signal.addProperty("type", type);
        signal.addProperty("call_id", call.id);
        signal.addProperty("ride_id", call.rideId);
        return signal;
    }

    /** The driver's side's session description for the call. */
    private static JsonObject description(String type, String callId, String setup) {
        JsonObject sdp = new JsonObject();
        sdp.addProperty("type", type);
        sdp.addProperty("sdp", "v=0\r\no=- " + Math.abs(callId.hashCode()) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=setup:" + setup + "\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n");
        return sdp;
    }

    private static JsonObject candidate(Call call) {
        JsonObject signal = signal("trickle", call);
        JsonObject candidate = new JsonObject();
        candidate.addProperty("candidate", "candidate:2 1 udp 2122260223 127.0.0.1 " + (30000 + Math.abs(call.id.hashCode() % 10000)) + " typ host");
        candidate.addProperty("sdpMid", "0");
        candidate.addProperty("sdpMLineIndex", 0);
        signal.add("candidate", candidate);
        return signal;
    }
}
