/*
 * A Robolectric round trip of FavoritesDataManager against the test backend for a signed-in
 * passenger: places are added, edited, read back by a second manager and removed. setUp routes
 * RxAndroid's main-thread scheduler to trampoline, so main-thread work runs at once on the test
 * thread, and tearDown resets it.
 */
package app.core.passenger.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import cab.snapp.passenger.data.models.FavoriteModel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;


import java.util.List;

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

/** Saved places added, edited and removed through the manager reach the server and its cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesDataManagerTest {

    @Rule public final StandInBackend standIn = new StandInBackend();
    private BackendStub backend;
    private Application app;
    private TallanoDataLayer dataLayer;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = standIn.getBackend();
        app = RuntimeEnvironment.getApplication();
        dataLayer = new SignedInPassenger(backend, "+9647000000031").dataLayer();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void addEditRemoveRoundTrip() {
        FavoritesDataManager manager = new FavoritesDataManager(app, dataLayer, null);
        // blockingFirst waits for the first emission, so each step has finished before the next.
        FavoriteModel home = manager.add("35.7", "51.4", "Home", "2nd floor").blockingFirst();
        manager.add("35.8", "51.5", "Work", "").blockingFirst();
        // Work, added last, is at index 0: the newest place comes first in the cache.
        assertEquals("Work", manager.getCachedFavorites().get(0).getName());

        assertTrue(manager.edit(home.getId(), "Home sweet", "3rd floor").blockingFirst());

        // A new manager starts from the persisted list, then the server's list replaces it.
        FavoritesDataManager fresh = new FavoritesDataManager(app, dataLayer, null);
        assertEquals(2, fresh.getCachedFavorites().size());
        fresh.fetchAndRefreshData().blockingFirst();
        List<FavoriteModel> server = fresh.observeFavorites().blockingFirst();
        // In the server's list the edited place is at index 1, with its new name and detail and
        // its original latitude.
        assertEquals("Home sweet", server.get(1).getName());
        assertEquals("3rd floor", server.get(1).getDetailAddress());
        assertEquals(35.7, server.get(1).getFormattedAddress().lat, 1e-9);

        fresh.remove(home.getId()).blockingFirst();
        assertEquals(1, fresh.getCachedFavorites().size());
        // The fetch after removal also returns one place, so the server dropped it as well as the
        // cache.
        assertEquals(1, fresh.fetchAndRefreshData().blockingFirst().getFavoriteModelList().size());
        // No frequent point was ever added here.
        assertTrue(fresh.getCachedFrequentPoints().isEmpty());
    }
}
