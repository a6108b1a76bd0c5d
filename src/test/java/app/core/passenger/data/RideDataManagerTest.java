/*
 * Checks that a RideDataManager built on a signed-in passenger's EventManager changes its ride
 * state as the backend stub pushes ride events, and emits one update signal per event. The test
 * subscribes to the signal stream before it starts the event manager. It pushes an acceptance
 * before connecting, then pushes an arrival and a cancellation over the live connection. The await
 * helper runs the Robolectric main looper so that signals posted there are delivered, and tearDown
 * stops any event manager the test started.
 */
package app.core.passenger.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.mqtt.EventManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;
import testsupport.SignedInPassenger;
import testsupport.StandInBackend;

/** The ride state follows the ride events that the backend stand-in publishes on the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideDataManagerTest {

    private static final String PHONE = "+9647000000077";

    @Rule public final StandInBackend standIn = new StandInBackend(true);
    private BackendStub backend;
    /**
     * Set only by startEvents. It stays null in a test that never starts events, which is why
     * tearDown checks it before stopping.
     */
    private EventManager eventManager;

    @Before
    public void setUp() throws Exception {
        backend = standIn.getBackend();
    }

    @After
    public void tearDown() throws Exception {
        if (eventManager != null) {
            eventManager.stop("passenger");
        }
    }

    /**
     * Creates the passenger's event manager and keeps it in the field so tearDown can stop it.
     * init and start are left to the test, so events can be pushed before the connection exists.
     */
    private EventManager startEvents() {
        eventManager = new SignedInPassenger(backend, PHONE).eventManager();
        return eventManager;
    }

    /**
     * Polls the condition every 50 ms for at most 15 seconds, idling the main looper each round so
     * main-thread posts run. On timeout it returns quietly, and the assertion that follows reports
     * the failure. The final idle drains anything posted after the condition turned true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rideEventsMoveTheStateAndSignalIt() throws Exception {
        RideDataManager rides = new RideDataManager(startEvents());
        List<Integer> signals = new CopyOnWriteArrayList<>();
        // The subscription is made before init and start, so no signal from the first event can be
        // missed.
        rides.getUpdateSignalObservable().subscribe(signals::add);
        JsonObject accepted = new Gson().fromJson("{\"ride_id\":\"R7\",\"driver\":{\"driver_name\":\"Sara\"},"
                + "\"ride_info\":{\"ride_id\":\"R7\",\"service_type\":5,\"is_chat_enable\":true}}", JsonObject.class);
        // Pushed before the connection, it comes by the poll made once the subscription holds; the
        // next one then comes over the broker, after it.
        backend.pushEvent(PHONE, "driver_accepted_ride", accepted);
        eventManager.init();
        eventManager.start("passenger");
        await(() -> signals.size() >= 1);
        backend.pushEvent(PHONE, "driver_arrived", new Gson().fromJson("{\"ride_id\":\"R7\"}", JsonObject.class));
        await(() -> signals.size() >= 2);

        // The acceptance and the arrival emit the same signal value, so the list alone cannot tell
        // them apart. The state fields checked below show where the ride ended up.
        assertEquals(List.of(2000, 2000), signals);
        assertEquals(5, rides.getCurrentState());
        assertTrue(rides.isInRide());
        assertEquals("R7", rides.getRideId());
        assertEquals("Sara", rides.getDriverInfo().getName());
        assertEquals(5, rides.getServiceType());
        assertTrue(rides.getRideInformation().isChatEnable());

        backend.pushEvent(PHONE, "ride_cancelled", new Gson().fromJson("{\"ride_id\":\"R7\"}", JsonObject.class));
        await(() -> signals.size() >= 3);

        // The third signal comes from the cancellation and carries a different value. The state
        // resets as well: state 0, not in a ride, and no ride id.
        assertEquals(1018, (int) signals.get(2));
        assertEquals(0, rides.getCurrentState());
        assertFalse(rides.isInRide());
        assertNull(rides.getRideId());
    }
}
