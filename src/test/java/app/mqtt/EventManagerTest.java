/*
 * Each test starts an EventManager built by SignedInPassenger on the StandInBackend rule and
 * subscribes a list to its observable. It then calls init and start with the passenger key. Events
 * are queued on the backend per phone. The ack id on each SocketEvent shows how it arrived:
 * "polling" for the event endpoint, or the phone's events topic for the broker. tearDown stops the
 * manager and closes any mosquitto still held. The last test drives MqttClientImpl directly
 * against a bare server socket.
 */
package app.mqtt;

import static org.junit.Assert.assertEquals;


import android.app.Application;
import app.events.SocketEvent;
import app.mqtt.callback.MqttListener;

import cab.snapp.technologies.mqtt.MqttConfig;


import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import m.b.a.a.i_2;

import stubs.backend.BackendStub;
import stubs.backend.Mosquitto;
import testsupport.SignedInPassenger;
import testsupport.StandInBackend;

/**
 * Ride events from the backend stand-in reach the event manager's subscribers: over mosquitto when
 * the config names a broker, by polling the event endpoint when it names none or the broker is
 * down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventManagerTest {

    /**
     * The phone both signs in and addresses every event the backend queues.
     */
    private static final String PHONE = "+9647000000042";

    @Rule public final StandInBackend standIn = new StandInBackend();
    private BackendStub backend;
    private Mosquitto mosquitto;
    private EventManager eventManager;
    /**
     * Copy-on-write, so the observable can add to the list while the test thread reads it in
     * awaitTypes.
     */
    private final List<SocketEvent> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = standIn.getBackend();
    }

    @After
    public void tearDown() throws Exception {
        if (eventManager != null) {
            eventManager.stop("passenger");
        }
        if (mosquitto != null) {
            mosquitto.close();
        }
    }

    /** Signs the passenger in, fetches the config and builds the event manager as the app joins it. */
    private void startEvents() {
        eventManager = new SignedInPassenger(backend, PHONE).eventManager();
        // Subscribes before init and start, so no event emitted once the manager runs is missed.
        eventManager.getObservable().subscribe(received::add);
        eventManager.init();
        eventManager.start("passenger");
    }

    /**
     * Checks every 50 ms for up to 15 s until count events have arrived, then returns the types of
     * all events received so far. On timeout it returns fewer types, and the caller's list
     * assertion fails.
     */
    private List<String> awaitTypes(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (received.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<String> types = new ArrayList<>();
        for (SocketEvent event : received) {
            types.add(event.getEventType());
        }
        return types;
    }

    /**
     * A payload holding only the ride id, which the assertions read back as ride_id.
     */
    private static JsonObject ride(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("ride_id", id);
        return data;
    }

    @Test
    public void eventPublishedOnTheBrokerReachesTheListener() throws Exception {
        mosquitto = Mosquitto.start();
        // From here the config the backend serves names this broker, so the manager connects over
        // MQTT.
        backend.setBroker(mosquitto.url());
        // An event from before the connection comes by the one poll made once the subscription
        // holds; the event pushed after that can come only over the broker.
        backend.pushEvent(PHONE, "driver_arrived", ride("R0"));
        startEvents();
        assertEquals(List.of("driver_arrived"), awaitTypes(1));
        backend.pushEvent(PHONE, "driver_accepted_ride", ride("R1"));

        assertEquals(List.of("driver_arrived", "driver_accepted_ride"), awaitTypes(2));
        // The first event came by polling, while the second carries the phone's events topic, so
        // it came over the broker.
        assertEquals("polling", received.get(0).getAckId());
        SocketEvent event = received.get(1);
        assertEquals(BackendStub.eventsTopic(PHONE), event.getAckId());
        assertEquals("R1", event.getData().get("ride_id").getAsString());
    }

    @Test
    public void withoutBrokerPollingDeliversNeededEventsInPriorityOrderAndAcksThem() throws Exception {
        // Queued in the order arrived, unknown, accepted.
        backend.pushEvent(PHONE, "driver_arrived", ride("R2"));
        backend.pushEvent(PHONE, "not_a_ride_event", ride("R2"));
        backend.pushEvent(PHONE, "driver_accepted_ride", ride("R2"));
        startEvents();

        // Polling puts accepted before arrived even though it was pushed later, and
        // not_a_ride_event is never delivered.
        assertEquals(List.of("driver_accepted_ride", "driver_arrived"), awaitTypes(2));
        assertEquals("polling", received.get(0).getAckId());
        // The delivered events were acknowledged; the one polling doesn't need stays queued.
        long end = System.currentTimeMillis() + 5_000;
        // Acks can land after delivery, so this waits up to 5 s for the queue to shrink to one.
        while (backend.pendingEvents(PHONE) > 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(1, backend.pendingEvents(PHONE));
    }

    @Test
    public void brokerOutOfReachFallsBackToPolling() throws Exception {
        mosquitto = Mosquitto.start();
        backend.setBroker(mosquitto.url());
        backend.pushEvent(PHONE, "driver_accepted_ride", ride("R3"));
        // The broker is shut before start, so the broker the config names can't be reached.
        // Nulling the field keeps tearDown from closing it again.
        mosquitto.close();
        mosquitto = null;
        startEvents();

        assertEquals(List.of("driver_accepted_ride"), awaitTypes(1));
        assertEquals("polling", received.get(0).getAckId());
    }

    @Test
    public void brokerLostAfterConnectingFallsBackToPolling() throws Exception {
        mosquitto = Mosquitto.start();
        backend.setBroker(mosquitto.url());
        // Once the event from before the connection came, the subscription held.
        backend.pushEvent(PHONE, "driver_accepted_ride", ride("R4"));
        startEvents();
        assertEquals(List.of("driver_accepted_ride"), awaitTypes(1));
        // The broker goes down only after the first event arrived, so the event pushed next can
        // come only by polling.
        mosquitto.close();
        mosquitto = null;
        backend.pushEvent(PHONE, "driver_arrived", ride("R4"));

        assertEquals(List.of("driver_accepted_ride", "driver_arrived"), awaitTypes(2));
        assertEquals("polling", received.get(1).getAckId());
    }

    @Test
    public void destroyWhileConnectingClosesTheConnection() throws Exception {
        // A broker that has taken the connection but not answered it yet.
        try (ServerSocket broker = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            MqttConfig config = new MqttConfig();
            config.setHost("127.0.0.1");
            config.setPort(String.valueOf(broker.getLocalPort()));
            // A connect timeout longer than the socket timeouts below, so only destroy can end the
            // connection within them.
            config.setTimeout(10);
            // The listener and the trace callbacks do nothing; the test watches only the socket.
            MqttClientImpl client = new MqttClientImpl(new MqttListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onMQTTData(String topic, String message) {
                }

                @Override
                public void onError(int errorId) {
                }
            }, new i_2() {
                @Override
                public void traceDebug(String message) {
                }

                @Override
                public void traceError(String message) {
                }

                @Override
                public void traceException(String message, Exception e) {
                }
            });
            client.setConnectionData(config);
            client.connect((serverUri, lived) -> { });
            // If the client never connects, accept throws after 5 s and the test fails.
            broker.setSoTimeout(5_000);
            try (Socket connection = broker.accept()) {
                // destroy runs while the connect is still waiting for the broker's reply.
                client.destroy();

                // The client's end closes at once (the connect would time out only after 10 s).
                connection.setSoTimeout(3_000);
                InputStream in = connection.getInputStream();
                // The loop ends at end of stream once the client's side closes; if that side stays
                // open, the 3 s read timeout throws and fails the test.
                while (in.read() >= 0) {
                    // the connect packet, if it was sent
                }
            }
        }
    }
}
