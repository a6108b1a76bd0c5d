package app.mqtt;

import android.content.Context;
import android.util.Log;

import app.core.passenger.event.EventManagerConfig;
import app.events.EventManagerError;
import app.events.SocketEvent;
import app.common.http.model.ErrorInfo;
import app.mqtt.callback.MqttManager;
import app.polling.PollingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The passenger's real-time events: while at least one channel is started, they come over the
 * broker that the config names (MQTT), or, when there is none or it can't be reached, by polling
 * the event endpoint. Each event is passed on once (by id), then acknowledged; errors of either
 * route come out as EventManagerErrors.
 */
public class EventManager implements MqttEventListener {

    private static volatile boolean logEnabled;

    /** How many delivered event ids are remembered to drop the same event from the other route. */
    private static final int REMEMBERED_IDS = 200;

    private final Context context;
    private final EventManagerConfig config;
    private final Subject<SocketEvent> events = PublishSubject.<SocketEvent>create().toSerialized();
    private final Subject<EventManagerError> errors = PublishSubject.<EventManagerError>create().toSerialized();
    private final Set<String> channels = new LinkedHashSet<>();
    private final Set<String> deliveredIds = Collections.newSetFromMap(new LinkedHashMap<String, Boolean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > REMEMBERED_IDS;
        }
    });
    private final ExecutorService ackExecutor = Executors.newSingleThreadExecutor();
    /** While the catch-up poll runs, the broker's events wait here to follow the older events it brings. */
    private final List<SocketEvent> heldBack = new ArrayList<>();
    private boolean holdingBack;
    private MqttService mqttService;
    private PollingService pollingService;

    public EventManager(Context context, boolean logEnabled, EventManagerConfig config) {
        this.context = context;
        this.config = config;
        EventManager.logEnabled = logEnabled;
    }

    public static void log(String tag, String message) {
        if (logEnabled) {
            Log.d(tag, message);
        }
    }

    /** Creates both routes; the broker's client is built from the config as it is now. */
    public synchronized void init() {
        if (mqttService == null) {
            mqttService = new MqttManager(config, this);
            pollingService = new PollingService(config, this);
        }
        mqttService.setup();
    }

    /** Starts the channels; the first one starts the events over the broker, or else polling. */
    public synchronized void start(String... channelNames) {
        if (mqttService == null) {
            init();
        }
        boolean wasIdle = channels.isEmpty();
        channels.addAll(Arrays.asList(channelNames));
        if (channels.isEmpty() || !wasIdle) {
            return;
        }
        pollingService.channel = channels.iterator().next();
        if (config.getEmqConnectionData() == null) {
            pollingService.start();
            return;
        }
        mqttService.start(new MqttConnectionCallback() {
            @Override
            public void connected(String serverUri, boolean lived) {
                log(MqttManager.TAG, "connected to " + serverUri);
                // Events queued while the broker was out of reach are fetched once.
                stopPolling();
                synchronized (heldBack) {
                    holdingBack = true;
                }
                ackExecutor.execute(() -> {
                    pollingService.poll();
                    releaseHeldBack();
                });
            }

            @Override
            public void disconnected(String serverUri, Throwable exception) {
                startPolling();
            }

            @Override
            public void connectFail(String exception) {
                startPolling();
            }
        });
    }

    /** Stops the channels; when none is left, both routes stop. */
    public synchronized void stop(String... channelNames) {
        channels.removeAll(Arrays.asList(channelNames));
        if (channels.isEmpty() && mqttService != null) {
            mqttService.stop();
            pollingService.stop();
        }
    }

    private synchronized void startPolling() {
        if (!channels.isEmpty()) {
            pollingService.start();
        }
    }

    private synchronized void stopPolling() {
        pollingService.stop();
    }

    public Observable<SocketEvent> getObservable() {
        return events;
    }

    public Observable<EventManagerError> getEventManagerErrorObservable() {
        return errors;
    }

    private void releaseHeldBack() {
        while (true) {
            List<SocketEvent> held;
            synchronized (heldBack) {
                if (heldBack.isEmpty()) {
                    holdingBack = false;
                    return;
                }
                held = new ArrayList<>(heldBack);
                heldBack.clear();
            }
            for (SocketEvent event : held) {
                deliver(event);
            }
        }
    }

    @Override
    public void onEvent(SocketEvent event) {
        if (event == null) {
            return;
        }
        synchronized (heldBack) {
            if (holdingBack && !pollingService.ACK.equals(event.getAckId())) {
                heldBack.add(event);
                return;
            }
        }
        deliver(event);
    }

    private void deliver(SocketEvent event) {
        // Events that the server sent are passed on once and acknowledged; those made on this side
        // (side request answers) expire at once and may reuse ids.
        String id = event.getEventId();
        Long expiresIn = event.getExpiresIn();
        boolean fromServer = id != null && (expiresIn == null || expiresIn >= 0);
        synchronized (deliveredIds) {
            if (fromServer && !deliveredIds.add(id)) {
                return;
            }
        }
        config.getMqttTopicManager().eventReceived(event);
        events.onNext(event);
        if (fromServer) {
            ackExecutor.execute(() -> PollingService.execute(config.getAckRequest(event), new ModelResponseHandler(this)));
        }
    }

    @Override
    public void onError(String event, int errorCode, ErrorInfo error) {
        log(event, "error " + errorCode + ": " + (error == null ? null : error.getMessage()));
        errors.onNext(new EventManagerError(event, errorCode, error == null ? new ErrorInfo("") : error));
    }
}
