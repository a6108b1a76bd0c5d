package ride

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.managers.LocationCompleteListener
import app.galdeto.passenger.R
import com.google.android.gms.tasks.Tasks
import cab.snapp.snappuikit.cell.SwitchCell
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.tallano.snappuikit.toolbar.TallanoToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.moveSosOfRide
import stubs.backend.sosOfRide
import testsupport.awaitMainLooper

/**
 * The silent SOS of a ride going on: safety's call support offers the "I can talk" switch, and one
 * who can't talk asks the safety team for help without a call; the request carries where the
 * passenger is, and the passenger can then write to the team.
 */
@RunWith(RobolectricTestRunner::class)
class SilentSosTest : WaitingRideTest("09120000077") {
    private lateinit var ride: String

    @Before
    fun setUp() {
        ride = driverSide.lastRideId(phone)
        driverSide.acceptWaitingRide(ride)
        awaitMainLooper { text(R.id.driver_assigned_footer_view_driver_name_text_view) == "Driver $ride" }
        driverSide.driverArrived(ride)
        driverSide.passengerBoarded(ride)
        awaitMainLooper { text(R.id.view_driver_assigned_footer_ride_info_action_button) == activity.getString(R.string.safety_text) }
        component.configDataManager.config.abTest.setCallSupportAvailable(true)
        // The safety onboarding was seen before: safety opens the centre itself.
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putBoolean("is_safety_center_visited_before", true).commit()
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        awaitMainLooper { destination == R.id.safetyCenterController }
        click(R.id.callSupport)
        awaitMainLooper { destination == R.id.safetyCallSupportController }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        awaitMainLooper { true }
    }
    /** A fix as Play services hands it to the app's listener. */
    private fun fix(lat: Double, lng: Double) = LocationCompleteListener(component.locationDataManager)
        .onComplete(Tasks.forResult(Location("gps").apply { latitude = lat; longitude = lng }))
    private fun openSilentSos() {
        val canTalk = activity.findViewById<SwitchCell>(R.id.callSupportTalkingSwitch)
        assertEquals(View.VISIBLE, canTalk.visibility)
        if (canTalk.isChecked) canTalk.performClick()
        click(R.id.callSafetyTeamButton)
        awaitMainLooper { destination == R.id.safetyCenterSilentSOSController }
    }
    private fun back() {
        activity.findViewById<TallanoToolbar>(R.id.toolbar).navigationIconButton!!.performClick()
        awaitMainLooper { true }
    }

    @Test
    fun oneWhoCantTalkSendsTheSafetyTeamASilentSosWithWhereTheyAre() {
        fix(33.3210, 44.3700)
        openSilentSos()
        // The request goes out by itself once the countdown has filled the button (the host runs
        // animations to their end at once).
        awaitMainLooper { standIn.backend.sosOfRide(ride) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.silentSOSCancelButton).visibility)
        assertEquals(Triple("submitted", listOf(33.3210 to 44.3700), emptyList<String>()), standIn.backend.sosOfRide(ride))
        awaitMainLooper { text(R.id.silentSOSRequestState) == activity.getString(R.string.cab_silent_sos_state_submitted) }
    }

    @Test
    fun withoutALocationNothingGoesThenTheOpenSosTakesTextsAndAClosedOneSaysSo() {
        // No fix yet: the passenger is asked to turn the location on, and nothing is sent.
        openSilentSos()
        awaitMainLooper { ShadowDialog.getLatestDialog() is AlertDialog }
        val noLocation = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(noLocation.isShowing)
        noLocation.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertNull(standIn.backend.sosOfRide(ride))

        // Back and again with a fix: the request goes, and the team gets the passenger's text.
        back()
        assertEquals(R.id.safetyCallSupportController, destination)
        fix(33.3300, 44.3800)
        openSilentSos()
        awaitMainLooper { standIn.backend.sosOfRide(ride) != null }
        click(R.id.silentSOSTextToAgentChip)
        val write = ShadowDialog.getLatestDialog() as TallanoDialog2
        write.findViewById<TextView>(R.id.dialogSilentSOSTextToAgentEditText)!!.text = "The driver left the route"
        views(write.dialogView!!).first { it is cab.tallano.snappuikit.TallanoButton && it.text == activity.getString(R.string.cab_silent_sos_text_to_agent_dialog_button) }.performClick()
        awaitMainLooper { standIn.backend.sosOfRide(ride)!!.third.isNotEmpty() }
        assertEquals(listOf("The driver left the route"), standIn.backend.sosOfRide(ride)!!.third)
        awaitMainLooper { text(R.id.silentSOSYourTextContent) == "The driver left the route" }

        // A fix while the SOS is open goes to it too.
        fix(33.3400, 44.3900)
        awaitMainLooper { standIn.backend.sosOfRide(ride)!!.second.size == 2 }

        // Once the team closes it, the screen says so.
        standIn.backend.moveSosOfRide(ride, "finished")
        back()
        openSilentSos()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? TallanoDialog2)?.findViewById<TextView>(R.id.dialogSilentSOSFullScreenTitle)?.text ==
            activity.getString(R.string.cab_silent_sos_resolved_state_title) }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
