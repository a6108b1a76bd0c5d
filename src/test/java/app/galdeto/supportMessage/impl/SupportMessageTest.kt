/*
 * Opens RootActivity under Robolectric, navigates it to the support screen and checks the call
 * cell, the chat cell and the toolbar's back button in a single test. The test first signs in on
 * the backend and builds the app component from the application's core component. It then
 * registers a dialer for the exact dial intent before the screen exists. The call cell turns
 * clickable only after a pushed event flows through the component's event manager. Because the
 * test starts that manager, tearDown stops it again.
 */
package app.galdeto.supportMessage.impl

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import com.google.gson.JsonObject
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.awaitMainLooper
import testsupport.StandInBackend

/**
 * Support contact in the cab host: calling waits for a ride (the ride comes as an event from the
 * backend stand-in), then dials the config's call-center number; chat hands the passenger and the
 * ride to the chat; back leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SupportMessageTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @After
    fun tearDown() {
        // The ?. chain lets tearDown pass when the test failed before any component was created;
        // otherwise it stops the manager that the test started under the "passenger" key.
        AppComponentFactory.getAppComponent()?.eventManager?.stop("passenger")
    }

    @Test
    fun callWaitsForTheRideThenDialsChatCarriesTheRideAndBackLeaves() {
        val app = RuntimeEnvironment.getApplication()
        signIn(backend, PHONE)
        // The error handler rethrows whatever it is given, so a failure while building the
        // component fails the test.
        val component = AppComponentFactory.createAndGet(
            (app as app.rider.passenger.BaseApplication).coreComponent,
        ) { throw it }
        // Blocks for the first config emission, so the expected dial URI can be built from
        // callCenterNumber before the screen is opened.
        val config = component.configDataManager.fetchAndRefreshConfig().blockingFirst()
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.callCenterNumber))
        // Registers a resolver for this exact intent, so a dial intent with that tel: URI resolves
        // on the shadow package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.supportMessageController)
        // Runs the pending main-looper work, so the navigation has finished and the support views
        // exist before findViewById.
        shadowOf(Looper.getMainLooper()).idle()
        val callCell = activity.findViewById<View>(R.id.callCell)

        // With no ride yet, the cell isn't clickable and a click starts no activity.
        assertFalse(callCell.isClickable)
        callCell.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // The event is queued for PHONE before the event manager is initialised and started, so it
        // can reach the screen only once init and start have run.
        backend.pushEvent(PHONE, "driver_accepted_ride", JsonObject().apply { addProperty("ride_id", "R7") })
        component.eventManager.init()
        component.eventManager.start("passenger")
        // Waits, up to the 15_000 limit, until the ride event has made the cell clickable.
        awaitMainLooper(15_000) { callCell.isClickable }
        callCell.performClick()
        val dialed = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dialed.action)
        // The dialled URI is tel: plus the call-center number from the config fetched above, which
        // this assertion fixes to this value.
        assertEquals("tel:+9647000000000", dialed.dataString)

        activity.findViewById<View>(R.id.chatCell).performClick()
        // Chat opens Crisp's ChatActivity, and the Crisp session holds the signed-in phone, the
        // ride id R7 from the pushed event and the passenger segment.
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(PHONE, Crisp.getUserPhone())
        assertEquals("R7", Crisp.getSessionStrings()["ride_id"])
        assertEquals("passenger", Crisp.getSessionSegment())

        // The navigation button is taken as the first ImageButton among the toolbar's children;
        // first throws if there is none.
        val toolbar = activity.findViewById<Toolbar>(R.id.supportMessageToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back moves the controller to mainController inside the same activity instead of
        // finishing it.
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }


    private companion object {
        /**
         * Used both to sign in and as the target of the pushed event; the chat assertions expect
         * Crisp to report the same value.
         */
        const val PHONE = "09120000003"
    }
}
