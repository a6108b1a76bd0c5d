package ride

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import app.core.passenger.data.RideDataManager
import auth.setOnline
import app.galdeto.passenger.R
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse
import cab.snapp.passenger.units.footer.promo_dialog.PromoBottomSheetDialog
import cab.tallano.passenger.data_access_layer.network.requests.ChangeDestinationPriceRequest
import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shared.app.dialogs.AppDialog
import stubs.backend.InRideEndpoints
import stubs.backend.rating
import testsupport.awaitMainLooper

/**
 * The footer once the stand-in's driver takes the ride the wait sent: it shows the driver, car and
 * plate, and its actions call or chat with the driver, cancel, change the destination or open the
 * options (both held back while a change waits for the driver, whose answer is told), and once
 * boarded open safety, share the ride and pay
 * its receipt; a voucher lowers the ride's price. When the ride finishes its rating opens.
 */
@RunWith(RobolectricTestRunner::class)
class DriverAssignedFooterTest : WaitingRideTest(PHONE) {
    private lateinit var ride: String

    @Before
    fun setUp() {
        ride = driverSide.lastRideId(PHONE)
        driverSide.acceptWaitingRide(ride)
        awaitMainLooper { text(R.id.driver_assigned_footer_view_driver_name_text_view) == "Driver $ride" }
    }

    private val nav: NavController get() = activity.navigationController!!
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Back from a screen opened over the footer: pops to the main controller and waits for the footer's layout. */
    private fun backToTheFooter() {
        nav.popBackStack(R.id.mainController, false)
        awaitMainLooper { activity.findViewById<View>(R.id.view_driver_assigned_footer_base_layout) != null }
    }

    @Test
    fun theFooterShowsTheDriverCarAndPlateAndOpensTheCallAndTheChat() {
        assertEquals(R.id.mainController, destination)
        assertTrue(text(R.id.driver_assigned_footer_view_cab_type_text_view)!!.startsWith("Saipa "))
        val plate = texts(activity.findViewById(R.id.driver_assigned_footer_view_number_plate))
        assertTrue(plate.toString(), plate.containsAll(listOf("11", ride.substring(1), "Baghdad")))
        assertEquals(activity.getString(R.string.driver_assigned_cancel_ride_label), text(R.id.view_driver_assigned_footer_ride_info_action_button))
        assertEquals("33.31520, 44.36610", text(R.id.view_driver_assigned_footer_ride_info_box_container_origin_value))

        click(R.id.driver_assigned_footer_view_call_driver)
        awaitMainLooper { destination == R.id.callPickerController }
        assertEquals(ride, nav.currentBackStackEntry!!.arguments!!.getString("ride_id"))
        backToTheFooter()

        click(R.id.view_driver_assigned_footer_ride_info_box_container_chat_group)
        awaitMainLooper { destination == R.id.chatController }
        backToTheFooter()

        click(R.id.view_driver_assigned_footer_change_destination_button)
        awaitMainLooper { destination == R.id.changeDestinationController }
    }

    @Test
    fun aChangeTheDriverHasNotAnsweredKeepsTheChangeAndTheOptionsClosedAndItsAcceptanceIsTold() {
        // The change is asked of the stand-in's driver, who doesn't answer.
        val change = ChangeDestinationPriceRequest().apply {
            destinationLat = 33.36
            destinationLng = 44.43
        }
        var asked = false
        component.dataLayer.submitChangeDestination(ride, change).subscribe { asked = true }
        awaitMainLooper { asked }

        click(R.id.view_driver_assigned_footer_change_destination_button)
        // The latest toast may be another's (work a test before left running): the server's refusal is awaited.
        awaitMainLooper { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == "a destination change waits for the driver" }

        click(R.id.view_driver_assigned_footer_options_button)
        awaitMainLooper { component.rideDataManager.changeDestinationStatus == 0 }
        assertTrue(ShadowDialog.getLatestDialog() is ChangeDestinationStatusDialog)
        assertEquals(R.id.mainController, destination)

        // Once the driver takes a change the footer says so; its OK clears the change.
        driverSide.setDriverAcceptDelay(0)
        component.dataLayer.submitChangeDestination(ride, change).subscribe()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? ChangeDestinationStatusDialog)?.type == ChangeDestinationStatusDialog.TYPE_ACCEPTED }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_change_destination_status_submit_button).performClick()
        awaitMainLooper { component.rideDataManager.changeDestinationStatus == -1 }
    }

    @Test
    fun cancellingAsksFirstNeedsAConnectionAndThenCancelsTheRideWithTheStandIn() {
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        var dialog = ShadowDialog.getLatestDialog() as AppDialog
        // "No" keeps the ride.
        dialog.negativeButton.performClick()
        assertEquals("accepted", driverSide.status(ride))

        // Without a connection nothing is sent: the passenger is told so.
        setOnline(false)
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        (ShadowDialog.getLatestDialog() as AppDialog).positiveButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.no_internet_connection), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // no loading dialog is left up
        assertEquals("accepted", driverSide.status(ride))

        setOnline(true)
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        dialog = ShadowDialog.getLatestDialog() as AppDialog
        dialog.positiveButton.performClick()
        awaitMainLooper { driverSide.status(ride) == "cancelled" && component.rideDataManager.currentState == RideDataManager.STATE_NONE }
        // The footer goes back to picking a route.
        awaitMainLooper { activity.findViewById<View>(R.id.view_driver_assigned_footer_base_layout) == null }
    }

    @Test
    fun confirmingTheCancelWhileThePresenterHasNoInteractorOnlyClosesTheDialog() {
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        val dialog = ShadowDialog.getLatestDialog() as AppDialog
        val footer = activity.findViewById<DriverAssignedFooterView>(R.id.view_driver_assigned_footer_base_layout)
        footer.presenter.setInteractor(null)
        dialog.positiveButton.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("accepted", driverSide.status(ride))
    }

    @Test
    fun onceBoardedTheFooterOffersSharingSafetyAndPaying() {
        driverSide.driverArrived(ride)
        driverSide.passengerBoarded(ride)
        awaitMainLooper { text(R.id.view_driver_assigned_footer_ride_info_action_button) == activity.getString(R.string.safety_text) }

        // Boarding offers to share the ride once: the share sheet gets the ride's page.
        val share = ShadowDialog.getLatestDialog() as AppDialog
        share.positiveButton.performClick()
        val sent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://ride.example/share/$ride"))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_driver_assigned_footer_action_container).visibility)
        click(R.id.view_driver_assigned_footer_action_container)
        awaitMainLooper { destination == R.id.paymentController }
        val receipt = nav.currentBackStackEntry!!.arguments!!.getParcelable<RideReceiptResponse>("RIDE_RECEIPT_ARGUMENT_KEY")!!
        assertEquals(driverSide.price(ride), receipt.ridePrice, 0.0)
        backToTheFooter()

        // The first visit to safety shows its onboarding, whose four pages lead to the centre.
        click(R.id.view_driver_assigned_footer_ride_info_action_button)
        awaitMainLooper { destination == R.id.safetyCenterOnboardingController }
        repeat(4) { click(R.id.nextImageViewLayout); awaitMainLooper { true } }
        awaitMainLooper { destination == R.id.safetyCenterController }
    }

    @Test
    fun whenTheRideFinishesItsRatingOpensOverTheMapAndIsSent() {
        driverSide.driverArrived(ride)
        driverSide.passengerBoarded(ride)
        awaitMainLooper { component.rideDataManager.currentState == RideDataManager.STATE_BOARDED }
        driverSide.finishRide(ride)
        awaitMainLooper { destination == R.id.rideRatingController }
        assertEquals(0, standIn.backend.rating(ride).first) // in the history before it is rated

        // Five stars ask for the positive reasons, once they have come with the screen.
        val reasons = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ride_rating_reasons_rv)
        awaitMainLooper {
            activity.findViewById<ViewGroup>(R.id.ride_rating_bar).getChildAt(4).performClick()
            reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000); reasons.childCount > 1
        }
        reasons.getChildAt(1).performClick()
        activity.findViewById<android.widget.EditText>(R.id.ride_rating_comment_et).setText("Smooth ride")
        click(R.id.ride_rating_submit_btn)
        awaitMainLooper { destination == R.id.mainController }
        assertEquals(Triple(5, listOf(102), "Smooth ride"), standIn.backend.rating(ride))
    }

    @Test
    fun aVoucherTheStandInKnowsLowersTheRidesPriceAndAnUnknownOneShowsItsError() {
        InRideEndpoints.of(standIn.backend).putRideVoucher("HALF", 50)
        val before = driverSide.price(ride)
        click(R.id.view_driver_assigned_footer_promo_button_container)
        val sheet = ShadowDialog.getLatestDialog() as PromoBottomSheetDialog
        sheet.promoEditText.setText("NOPE")
        sheet.submitButton.performClick()
        awaitMainLooper { sheet.errorTextView.visibility == View.VISIBLE }
        assertEquals("The voucher is not valid", sheet.errorTextView.text.toString())
        assertEquals(before, driverSide.price(ride), 0.0)

        sheet.promoEditText.setText("HALF")
        sheet.submitButton.performClick()
        awaitMainLooper { component.rideDataManager.voucher == "HALF" }
        assertEquals(Math.round(before / 2.0).toDouble(), driverSide.price(ride), 0.0)
        assertEquals(driverSide.price(ride), component.rideDataManager.rideInformation.finalPrice, 0.0)
    }

    private companion object {
        const val PHONE = "09120000061"
    }
}
