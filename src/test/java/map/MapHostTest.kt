/*
 * Opens the cab from the super-app start without a route, waits for the main map's GoogleMap, and
 * idles the looper. Through the module's MapCommandsKt helpers it then sends commands addressed by
 * container id. Events are collected by subscribing to the module's eventsObservable with test()
 * before any command, so every later emission is recorded. Results are read both from the
 * GoogleMap and from the GoogleMapView engine reached through the map unit's inner view.
 */
package map

import android.os.Looper
import android.view.ViewGroup
import app.galdeto.passenger.R
import app.map.MapCommandsKt
import app.map.command.CameraCommand
import appcomponent.AppComponentFactory
import cab.snapp.map.map_unit.MapView
import cab.snapp.mapmodule.google.ui.GoogleMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.mainMap
import ride.openCabFromHome
import testsupport.StandInBackend

/**
 * The map host unit in the map container of the cab's main screen, opened from the program's start:
 * the map module's commands addressed to the container reach the map engine, whose camera moves
 * come back as the module's events.
 */
@RunWith(RobolectricTestRunner::class)
class MapHostTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun commandsAddressedToTheContainerDrawOnItsMap() {
        val activity = openCabFromHome(standIn.backend, "07701115566", withRoute = false)
        val map = mainMap(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The container's first child is the map unit; its inner mapView carries the container's
        // id (checked next), which is how commands addressed to MAP_ID find it.
        val hostView = activity.findViewById<ViewGroup>(MAP_ID).getChildAt(0) as MapView
        val engine = hostView.mapView.lifecycle as GoogleMapView
        assertEquals(MAP_ID, hostView.mapView.id)
        val module = AppComponentFactory.getAppComponent()!!.mapModule
        // Subscribing now, before the commands, is what lets the test see the camera and failure
        // events they cause.
        val events = module.eventsObservable.test()

        MapCommandsKt.addOriginMarker(module, "origin", MAP_ID, 35.7, 51.4, R.drawable.ic_origin_selected_marker, 0.5f, 1f)
        // Addressed to OTHER_MAP, so this marker must not reach this map: only the origin marker's
        // tag is found below.
        MapCommandsKt.addDestinationMarker(module, "destination", OTHER_MAP, 35.8, 51.5, 1, 0.5f, 1f)
        // Moves the camera to 35.71, 51.41 at zoom 16. The engine's camera longitude and the map's
        // zoom are asserted against these numbers.
        MapCommandsKt.moveAnimatedWithZoom(module, MAP_ID, 35.71, 51.41, 16f, -1f)
        // Turns off scroll gestures on the main map; unlockMap at the end turns them back on.
        MapCommandsKt.lockMap(module, MAP_ID)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ORIGIN_MARKER_TAG"), map.markers.map { it.tag })
        assertEquals(35.7, map.markers.single().position.latitude, 1e-9)
        assertEquals(51.41, engine.currentCameraPosition()!!.lng, 1e-9)
        assertEquals(16f, map.cameraPosition.zoom)
        assertEquals(false, map.uiSettings.isScrollGesturesEnabled)
        // Exactly one CameraCommand event follows the move, addressed to MAP_ID with the target
        // latitude 35.71.
        val idle = events.values().filterIsInstance<CameraCommand>().single()
        assertEquals(MAP_ID, idle.id)
        assertEquals(35.71, idle.latitude, 1e-9)
        // Besides that camera event, at least one non-camera event of type 2003 is expected from
        // these commands.
        assertTrue(events.values().any { it.type == 2003 && it !is CameraCommand })

        // A drag of the engine's map adds no CameraCommand: the count stays at one.
        map.dragTo(1.0, 2.0)
        assertEquals(1, events.values().filterIsInstance<CameraCommand>().size)

        // A command that fails is reported with its sequence number; later commands still run.
        val failing = module.executeCommand(object : app.map.MapCommand(MAP_ID) {
            override fun execute(mapView: app.map.view.MapView2) = throw IllegalStateException("broken")
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(failing, events.values().single { it.type == 2026 }.commandSequenceNumber)
        // Runs after the failing command; scroll gestures coming back shows the queue kept going.
        MapCommandsKt.unlockMap(module, MAP_ID)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.uiSettings.isScrollGesturesEnabled)
    }

    @Test
    fun aZoomCommandReportsItsAnimationsEnd() {
        mainMap(openCabFromHome(standIn.backend, "07701115567", withRoute = false))
        shadowOf(Looper.getMainLooper()).idle()
        val module = AppComponentFactory.getAppComponent()!!.mapModule
        val events = module.eventsObservable.test()

        // Zooms the main map to 14; once the looper is idle an event of type 2018 for MAP_ID must
        // have been emitted.
        MapCommandsKt.setZoom(module, MAP_ID, 14f)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.values().any { it.type == 2018 && it.id == MAP_ID })
    }

    private companion object {
        val MAP_ID = R.id.view_main_map
        /**
         * Any id other than MAP_ID, so commands sent to it have no map to draw on.
         */
        const val OTHER_MAP = 0x7f7f0002
    }
}
