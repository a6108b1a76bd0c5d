/*
 * Checks that the ride-SMS setting, turned off through SettingsRepositoryImpl, is kept by the
 * backend stub and comes back from a later fetch rather than from the local store. The repository
 * reads through a signed-in passenger's data layer and writes into a KeyValueStore on the
 * Robolectric application. The main-thread scheduler is replaced so that the blockingFirst calls
 * complete on the test thread.
 */
package app.data.managers.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Application;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.backend.BackendStub;
import testsupport.SignedInPassenger;
import testsupport.StandInBackend;

/** A setting changed through the repository reaches the server and comes back on the next fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRoundTripTest {

    @Rule public final StandInBackend standIn = new StandInBackend();
    private BackendStub backend;
    private KeyValueStore store;
    private SettingsRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        // Work scheduled for the Android main thread runs at once on the calling thread, so the
        // blockingFirst calls below return without idling a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = standIn.getBackend();
        store = new KeyValueStore(RuntimeEnvironment.getApplication());
        repository = new SettingsRepositoryImpl(new SignedInPassenger(backend, "+9647000000002").dataLayer(), store);
    }

    @After
    public void tearDown() {
        // Restores the default main-thread scheduler so the hook does not leak into other tests.
        RxAndroidPlugins.reset();
    }

    @Test
    public void changedSettingIsStoredByTheServerAndFetchedBack() {
        SettingsResponse initial = repository.fetchAndSaveServerSettings().blockingFirst();
        assertEquals(1, initial.getRideSMS());
        assertTrue(repository.getRideInfoSMSEnabled());

        repository.updateRideInfoSMSEnabled(false).blockingFirst();
        assertFalse(repository.getRideInfoSMSEnabled());

        // Puts "1" back under passenger_ride_sms locally. The off value checked below therefore
        // has to come from the server's answer to the next fetch.
        store.put("passenger_ride_sms", "1");
        SettingsResponse fetched = repository.fetchAndSaveServerSettings().blockingFirst();

        assertEquals(0, fetched.getRideSMS());
        assertFalse(repository.getRideInfoSMSEnabled());
        assertTrue(repository.getNewsLetterEmailEnabled());
    }
}
