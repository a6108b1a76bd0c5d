/*
 * Drives the home through a whole ride: it signs in, starts the super-app host, walks from the
 * home nav host to the pager and on to the HomeInteractor, then pushes ride events for PHONE
 * through the rule's backend. After each event it checks what rideCard finds in the home list's
 * adapter, the interactor's isInRide and the ride data manager's own answers. tearDown stops the
 * manager's event channel when the test ends.
 */
package app.superapp.home.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import app.superapp.home.view.HomeAdapter
import app.syribex.model.CabRideStateItem
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.home_pager2.HomePager2Controller
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import com.google.gson.JsonObject
import home.putFiveHomeServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.StandInBackend
import testsupport.startSuperApp

/**
 * The home unit, which the super-app host opens after the splash as the home pager's first tab, follows the ride through the ride
 * data manager it is handed: the backend stand-in's ride events bring up the ride card (its call
 * button dials the driver), take it away when the ride finishes, and leave it telling of a cancel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRideStateTest {
    @get:Rule val standIn = StandInBackend(withBroker = true)
    private val backend get() = standIn.backend

    @After
    fun tearDown() {
        // Runs after each test; the ?. calls skip the stop when no app component or event manager
        // was built, so a test that failed early does not fail a second time here.
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
    }

    @Test
    fun rideEventsBringUpTheHomesRideCardAndChangeOrTakeItAway() {
        putFiveHomeServices(backend)
        val app = RuntimeEnvironment.getApplication()
        signIn(backend, PHONE)
        val activity = startSuperApp()

        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
        // single() also checks that the home nav host holds exactly one fragment, the pager.
        val pager = host.childFragmentManager.fragments.single() as HomePager2Controller
        // homeController may still be null when the pager is found, so the test waits on the main
        // looper before reading it.
        awaitMainLooper { pager.homeController != null }
        val home = pager.homeController
        val interactor = home.controllerInteractor as HomeInteractor
        val rides = interactor.superRideContract
        // The interactor reads rides from the same manager the app component holds, so events that
        // manager receives change what the home shows.
        assertSame(AppComponentFactory.getAppComponent()!!.cabRideDataManager, rides)
        assertFalse(interactor.isInRide)

        val accepted = JsonObject().apply {
            addProperty("ride_id", "R9")
            add("driver", JsonObject().apply {
                addProperty("driver_name", "Sara")
                addProperty("cellphone", "+9647001112233")
            })
        }
        backend.pushEvent(PHONE, "driver_accepted_ride", accepted)
        awaitMainLooper(15_000) { rideCard(activity) != null }
        assertTrue(interactor.isInRide)
        // The card from the accepted event carries state 2 and the driver from the event's driver
        // object.
        assertEquals(2, rideCard(activity)!!.rideState)
        assertEquals("Sara", rideCard(activity)!!.rideSummary!!.driverName)
        // The card's call button dials the driver.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+9647001112233"))
        // Gives the shadow package manager an activity for exactly this dial intent, so the call
        // button's intent resolves under Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        activity.findViewById<View>(R.id.ic_call_driver).performClick()
        // Only the data is compared: the tel: URI with the cellphone from the accepted event.
        assertEquals(dial.data, shadowOf(activity).nextStartedActivity.data)

        backend.pushEvent(PHONE, "ride_finished", JsonObject().apply { addProperty("ride_id", "R9") })
        awaitMainLooper { rideCard(activity) == null }
        assertFalse(interactor.isInRide)
        // Finishing takes the card away, yet the manager still reports the ride as recently
        // finished.
        assertTrue(rides.hasAnyRecentlyFinishedRide())

        // A driver who cancels leaves the card telling so.
        backend.pushEvent(PHONE, "driver_accepted_ride", JsonObject().apply { addProperty("ride_id", "R10") })
        // This acceptance carries no driver object; the card still comes back with state 2.
        awaitMainLooper { rideCard(activity)?.rideState == 2 }
        backend.pushEvent(PHONE, "ride_cancelled", JsonObject().apply { addProperty("ride_id", "R10") })
        // Unlike the finish, the cancel keeps a card, now with state 6, while isInRide turns
        // false.
        awaitMainLooper { rideCard(activity)?.rideState == 6 }
        assertFalse(interactor.isInRide)
    }

    /** The ride card in the home's list, if it shows one. */
    private fun rideCard(activity: SuperAppActivity): CabRideStateItem? {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_home)
        // Reads the adapter's current items on each call, so it sees every change; null when none
        // of them is a CabRideStateItem.
        return (list.adapter as HomeAdapter).dataItems.filterIsInstance<CabRideStateItem>().firstOrNull()
    }

    private companion object {
        const val PHONE = "09120000019"
    }
}
