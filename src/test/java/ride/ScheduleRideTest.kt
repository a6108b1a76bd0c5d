package ride

import android.view.View
import android.widget.TextView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import availabletimes.AvailableTimesBottomSheet
import cab.snapp.cab.data.BalyNetworkCabApiService
import cab.snapp.cab.data.BalyNetworkCabApiServiceImp
import cab.snapp.snappuikit.cell.ButtonCell
import cab.snapp.snappuikit.cell.ServiceTypeCell
import cab.tallano.snappuikit.dialog.TallanoDialog2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import terms.TermsAndConditionsDialog
import stubs.backend.holdScheduleClock
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The service types' schedule button: the schedule footer prices the picked type, lists the free
 * times, and after the rules are agreed to schedules the ride at the picked time; the scheduled
 * ride's page moves it to another time (the schedule footer in its edit state), then cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleRideTest {
    @get:Rule val standIn = StandInBackend()
    private val api by lazy { BalyNetworkCabApiServiceImp(BalyNetwork.create(BalyNetworkCabApiService::class.java)) }

    private fun freeTimes(): List<Long> = runBlocking {
        (api.fetchScheduleRideAvailableTimes(null) as NetworkResult.Success).value.times!!
    }

    /** The view of the dialog's content showing [text]. */
    private fun dialogView(text: String): View {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    /** The time sheet's rows, opened from [timeCell]. */
    private fun timeRows(timeCell: ButtonCell): List<View> {
        timeCell.button.performClick()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? AvailableTimesBottomSheet)?.isShowing == true }
        val times = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(times, ":", View.FIND_VIEWS_WITH_TEXT)
        return times.filter { it.id == R.id.item_available_time }
    }

    @Test
    fun pickATimeScheduleTheRideMoveItThenCancelIt() {
        // The times the test reads and those the app shows must not move on between them.
        standIn.backend.holdScheduleClock()
        val activity = openServiceTypes(standIn, "07702220011")
        awaitMainLooper { AppComponentFactory.getAppComponent()!!.rideDataManager.serviceTypeModel != null }
        val first = freeTimes().min()

        activity.findViewById<View>(R.id.view_cab_service_type_schedule_ride_btn).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.view_schedule_ride_service_type_time_cell)?.isShown == true }
        val timeCell = activity.findViewById<ButtonCell>(R.id.view_schedule_ride_service_type_time_cell)
        val footer = timeCell.parent as View
        // The price range of the picked type arrives from the stand-in's estimate.
        awaitMainLooper { activity.getString(R.string.dash) in footer.findViewById<ServiceTypeCell>(R.id.view_schedule_ride_service_type_service_type).informationTv.text }
        assertFalse(footer.findViewById<View>(R.id.view_cab_service_type_action_button).isEnabled)

        timeRows(timeCell).first().performClick()
        assertTrue(footer.findViewById<View>(R.id.view_cab_service_type_action_button).isEnabled)

        footer.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? TermsAndConditionsDialog)?.isShowing == true }
        dialogView(activity.getString(R.string.schedule_ride_terms_agree)).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.view_schedule_ride_info_cancel_ride_cell)?.isShown == true }
        // The stand-in holds the ride at the first time: it is no longer free.
        assertFalse(first in freeTimes())
        assertEquals(scheduleride.formatScheduleTime(first),
            activity.findViewById<ButtonCell>(R.id.view_schedule_ride_info_time_cell).captionText.toString())

        // Moving it: the schedule footer offers the times again (its own among them) and moves it.
        activity.findViewById<ButtonCell>(R.id.view_schedule_ride_info_time_cell).button.performClick()
        val second = freeTimes().min()
        awaitMainLooper { activity.findViewById<View>(R.id.view_schedule_ride_service_type_time_cell)?.isShown == true }
        val editFooter = activity.findViewById<ButtonCell>(R.id.view_schedule_ride_service_type_time_cell).parent as View
        assertEquals(activity.getString(R.string.schedule_ride_edit_request),
            editFooter.findViewById<TextView>(R.id.view_cab_service_type_action_button).text.toString())
        timeRows(editFooter.findViewById(R.id.view_schedule_ride_service_type_time_cell))
            .first { (it as TextView).text.toString() == scheduleride.formatScheduleTime(second).substringAfter(", ") }.performClick()
        editFooter.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { activity.findViewById<ButtonCell>(R.id.view_schedule_ride_info_time_cell)?.captionText?.toString() == scheduleride.formatScheduleTime(second) }
        assertTrue(first in freeTimes())
        assertFalse(second in freeTimes())

        activity.findViewById<View>(R.id.view_schedule_ride_info_cancel_ride_cell).performClick()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? TallanoDialog2)?.isShowing == true }
        dialogView(activity.getString(R.string.schedule_ride_cancel_confirm)).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.view_cab_service_type_schedule_ride_btn)?.isShown == true }
        assertTrue(second in freeTimes())
    }
}
