package app.polling;

import app.events.PollingResponse;
import app.events.SocketEvent;
import app.http.CallRequest;
import app.common.http.model.ErrorInfo;
import app.http.ResponseCallback;
import app.mqtt.MqttEventListener;
import app.mqtt.MqttSettings;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * The HTTP fallback of the real-time events: while running it asks the event endpoint every
 * interval period and hands the events of the needed types, in their priority order, to the event
 * listener; the side request (when the settings give one) runs every side interval period through
 * PollingResponseHandler.
 */
public class PollingService {

    public static final String TAG = "POLLING";

    /** Ack id of the events that polling delivers: they are acknowledged through the ack request. */
    public final String ACK = "polling";

    public final MqttSettings settings;
    public MqttEventListener eventListener;
    /** The channel the polling serves; side request events carry it. */
    public String channel;
    public volatile boolean isRequesting;
    private ScheduledExecutorService executor;

    public PollingService(MqttSettings settings, MqttEventListener eventListener) {
        this.settings = settings;
        this.eventListener = eventListener;
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(this::poll, 0, Math.max(1, settings.getIntervalPeriod()), TimeUnit.SECONDS);
        executor.scheduleWithFixedDelay(this::pollSide, Math.max(1, settings.getSideRequestIntervalPeriod()),
                Math.max(1, settings.getSideRequestIntervalPeriod()), TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        isRequesting = false;
    }

    public synchronized boolean isRunning() {
        return executor != null;
    }

    /** One request to the event endpoint; skipped while another request is in flight. */
    public void poll() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        execute(settings.getPollingRequest(), new ResponseCallback<PollingResponse>() {
            @Override
            public void onSuccess(PollingResponse data) {
                isRequesting = false;
                Map<String, Integer> priorities = settings.getEvents();
                List<SocketEvent> needed = new ArrayList<>();
                for (SocketEvent event : data.getEvents()) {
                    if (event.getEventType() != null && priorities.containsKey(event.getEventType())) {
                        needed.add(event);
                    }
                }
                needed.sort(Comparator.comparing(event -> priorities.get(event.getEventType())));
                for (SocketEvent event : needed) {
                    event.setAckId(ACK);
                    onEvent(event);
                }
            }

            @Override
            public void onFailure(ErrorInfo error, int responseCode) {
                isRequesting = false;
                MqttEventListener listener = eventListener;
                if (listener != null) {
                    listener.onError(TAG, responseCode, error);
                }
            }
        });
    }

    private void pollSide() {
        CallRequest<SnappNetworkResponseModel> request = settings.getPollingSideRequest();
        if (request == null || isRequesting) {
            return;
        }
        isRequesting = true;
        execute(request, new PollingResponseHandler(this));
    }

    public void onEvent(SocketEvent event) {
        MqttEventListener listener = eventListener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    /**
     * Runs the request on the calling thread and hands its outcome to the callback: the body of a
     * successful answer, else the error of the answer's body (its "data" member) and the HTTP
     * code, or code -1 when no answer came.
     */
    public static <T> void execute(CallRequest<T> request, ResponseCallback<T> callback) {
        Response<T> response;
        try {
            response = request.execute();
        } catch (IOException | RuntimeException e) {
            callback.onFailure(new ErrorInfo(String.valueOf(e.getMessage())), -1);
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
            return;
        }
        String message = response.message();
        try {
            if (response.errorBody() != null) {
                JsonElement body = JsonParser.parseString(response.errorBody().string());
                JsonObject error = body.isJsonObject() && body.getAsJsonObject().has("data")
                        ? body.getAsJsonObject().getAsJsonObject("data") : body.getAsJsonObject();
                if (error.has("message")) {
                    message = error.get("message").getAsString();
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // An unreadable error body leaves the HTTP status message.
        }
        callback.onFailure(new ErrorInfo(message), response.code());
    }
}
