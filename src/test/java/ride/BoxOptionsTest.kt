/*
 * Selects the Box row in the cab's service types and waits until the ride data manager holds
 * service type 5. It then presses the action button and waits for the box options screen. On that
 * screen the confirm button is pressed three times: with no name, with a short mobile, and with a
 * full recipient. The first two must keep the sheet and show the matching error string. The third
 * must move to the waiting screen, fill rides.boxOptions, and lead to a ride recorded by the
 * backend for the passenger's phone.
 */
package ride

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend
import stubs.backend.RideEndpoints
import testsupport.awaitMainLooper

/**
 * The parcel's recipient, asked when the box service is confirmed in the service types: an empty name or a phone that isn't a mobile number keeps the
 * sheet with its error; a valid recipient goes to the ride data manager and on to the wait, which
 * requests the ride.
 */
@RunWith(RobolectricTestRunner::class)
class BoxOptionsTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theRecipientIsCheckedThenHandedToTheRideAndTheWaitFollows() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openServiceTypes(standIn, "09120000011")
        val rides = AppComponentFactory.getAppComponent()!!.rideDataManager
        // The box service's confirm asks for its recipient first.
        serviceRow(activity, "Box").performClick()
        // The confirm button is pressed only after the selection has reached the ride data
        // manager, which awaitMainLooper polls for.
        awaitMainLooper { rides.serviceTypeModel?.serviceType == 5 }
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.boxOptionsController }

        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        val error = activity.findViewById<TextView>(R.id.view_box_options_error)
        val confirm = activity.findViewById<View>(R.id.view_box_options_confirm)
        // The sheet's confirm reads "Request Cab": confirming it requests the ride directly.
        assertEquals("Request Cab", (confirm as TextView).text.toString())

        // Only the mobile is filled, so the empty name is what fails: the error shows the name
        // message.
        type(R.id.view_box_options_mobile, "07701234567")
        confirm.performClick()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.box_options_name_error), error.text.toString())

        type(R.id.view_box_options_full_name, "Ali Hassan")
        // "0770123" has 7 digits against the 11 of "07701234567", so with a name present the phone
        // check fails and the destination stays put.
        type(R.id.view_box_options_mobile, "0770123")
        confirm.performClick()
        assertEquals(app.getString(R.string.box_options_phone_error), error.text.toString())
        assertEquals(R.id.boxOptionsController, activity.navigationController!!.currentDestination?.id)

        type(R.id.view_box_options_mobile, "07701234567")
        type(R.id.view_box_options_address, "Karrada, street 52")
        // One click checks the box, which becomes isPaidByRecipient = true in the stored options.
        activity.findViewById<CheckBox>(R.id.view_box_options_cash_by_recipient).performClick()
        confirm.performClick()
        // Runs the navigation queued by the confirm before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.requestRideWaitingController, activity.navigationController!!.currentDestination?.id)
        val options = rides.boxOptions
        assertEquals("Ali Hassan", options.fullName)
        assertEquals("07701234567", options.phoneNumber)
        assertEquals("Karrada, street 52", options.address)
        assertTrue(options.isPaidByRecipient)
        // The ride request is sent from the waiting screen, so this polls until the backend has a
        // ride id for this passenger.
        awaitMainLooper { RideEndpoints.of(standIn.backend).lastRideId("09120000011") != null }
    }
}
