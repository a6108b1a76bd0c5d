/*
 * Builds a MapController2 on a Google map adapter wrapped in DefaultMapModule, with a ride data
 * manager on a fresh event manager. It then checks what one camera move on the main map publishes
 * to the map-interactions private channel. The test listens on that channel only for the duration
 * of the event. It expects two interaction constants in a fixed order, and no pending need to move
 * the center.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.data.managers.TallanoRideDataManager;
import app.galdeto.passenger.R;
import app.map.DefaultMapModule;
import app.map.command.CameraMoveCommand;
import app.map.ride.MapCallbackBase;
import app.mqtt.EventManager;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapmodule.google.config.GoogleMapAdapter;
import mapmodule.google.config.GoogleMapOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A drag of the main map while the origin is picked reaches the map-interactions channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapController2Test {

    @Test
    public void userDragWhileSelectingOriginIsAnnouncedAndHoldsTheCenter() {
        Application app = RuntimeEnvironment.getApplication();
        TallanoRideDataManager ride = new TallanoRideDataManager(new EventManager(app, false, null));
        DefaultMapModule map = new DefaultMapModule(new GoogleMapAdapter(new GoogleMapOption(0)));
        MapController2 controller = new MapController2(app, ride, null, null, new KeyValueStore(app), map);
        controller.init();
        // The anonymous subclass overrides nothing; it only registers a callback tied to the main
        // map's view id.
        controller.registerMapObserver(new MapCallbackBase(R.id.view_main_map) { });

        List<Object> heard = new ArrayList<>();
        // The channel id is looked up from the controller's channel key, so the test hears exactly
        // what the controller publishes there.
        Disposable listening = PrivateChannel.getInstance().subscribeToPrivateChannel(
                PrivateChannel.getInstance().getPrivateChannelId(MapController2.MAP_INTERACTIONS_CHANNEL_KEY),
                (Consumer<Object>) heard::add);

        map.publishEvent(new CameraMoveCommand(R.id.view_main_map, 1));
        // Listening ends right after publishing. The assertion therefore holds only if both
        // interactions are delivered while publishEvent runs.
        listening.dispose();

        // Order matters: the center-changed interaction must come before the moving-by-user one.
        assertEquals(Arrays.asList(MapController2.INTERACTION_CENTER_CHANGED_ON_IDLE,
                MapController2.INTERACTION_MOVING_BY_USER_ON_IDLE), heard);
        assertFalse(controller.needToMoveCenter());
    }
}
