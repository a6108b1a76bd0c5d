package ride

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import app.galdeto.passenger.R as AppR
import cab.snapp.passenger.units.footer.promo_dialog.PromoBottomSheetDialog
import cab.snapp.passenger.units.footer.ride_for_friend_dialog.RideForFriendBottomSheetDialog
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import stubs.backend.HomeEndpoints
import java.time.Duration
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.pickFromSearch
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import org.junit.After

/** The route picked in the cab's main footer (the destination dragged to, or the place the search finds for [destination]), up to the service-type footer with its prices. */
fun openServiceTypes(standIn: StandInBackend, phone: String, forFriend: Boolean = false, destination: String? = null): RootActivity {
    val activity = openCabFromHome(standIn.backend, phone, withRoute = false)
    awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }
    if (forFriend) {
        // The header asks who the ride is for while the route is still to be picked.
        activity.findViewById<View>(R.id.select_passenger_button).performClick()
        awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        val others = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewsWithText(others, activity.getString(R.string.cab_main_header_others), View.FIND_VIEWS_WITH_TEXT)
        others.first().performClick()
    }
    dragMainMap(activity, 33.30, 44.35)
    activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).isShown }
    if (destination == null) dragMainMap(activity, 33.36, 44.42)
    else pickFromSearch(activity, activity.findViewById(R.id.view_main_footer_step2_destination_input), destination)
    awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn)?.isShown == true }
    activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).performClick()
    awaitMainLooper {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<View>(R.id.view_cab_service_type_action_button)?.isShown == true
    }
    return activity
}

/** The row of the service type named [name] in the footer's category pages. */
fun serviceRow(activity: RootActivity, name: String): View {
    val footer = activity.findViewById<View>(R.id.view_cab_service_type_categories_view_pager)
    val found = ArrayList<View>()
    footer.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
    return generateSequence(found.first { it is TextView && it.id == R.id.item_service_type_name_textview }) { it.parent as? View }
        .first { it.id == R.id.item_service_type_root }
}

/**
 * The service types footer the route leads to: it lists the route's types with their prices, the
 * passenger's pick goes to the ride data manager, and confirming sends the request to the stand-in
 * and opens the wait for a driver.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTypeFooterTest {
    @get:Rule val standIn = StandInBackend()

    @After
    fun stopTheRideEvents() {
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
    }

    @Test
    fun pickATypeAndConfirmRequestsTheRide() {
        val activity = openServiceTypes(standIn, "07702220001")
        val rides = AppComponentFactory.getAppComponent()!!.rideDataManager
        awaitMainLooper { rides.serviceTypeModel?.serviceType == 1 }
        serviceRow(activity, "Van").performClick()
        awaitMainLooper { rides.serviceTypeModel?.serviceType == 3 }
        assertEquals("Van", rides.serviceTypeModel!!.stName)
        // The options button opens the ride options of the route; their confirm only closes them and the pick stands.
        activity.findViewById<View>(R.id.view_cab_service_type_options_button_container).performClick()
        awaitMainLooper { activity.findViewById<TextView?>(R.id.cab_ride_option_counting_price_tv)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController &&
            activity.findViewById<View>(R.id.view_cab_service_type_action_button)?.isShown == true }

        // The wait stays open: the stand-in's driver doesn't take the ride (the wait closes once one does).
        RideEndpoints.of(standIn.backend).setDriverAcceptDelay(-1)
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { RideEndpoints.of(standIn.backend).lastRideId("07702220001") != null }
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.requestRideWaitingController }
        // The ride is priced as the footer priced the picked type.
        val shown = AppComponentFactory.getAppComponent()!!.cabPriceDataManager.getServiceTypePrice(3)!!.totalPrice
        assertEquals(shown.toDouble(), RideEndpoints.of(standIn.backend).price(RideEndpoints.of(standIn.backend).lastRideId("07702220001")!!), 0.0)
    }

    /** The destination the search picked names the ride: the driver-assigned footer's ride box shows its address. */
    @Test
    fun theDestinationPickedInTheSearchNamesTheRide() {
        val activity = openServiceTypes(standIn, "07702220004", destination = "azadi")
        val driverSide = RideEndpoints.of(standIn.backend).apply { setDriverAcceptDelay(-1) }
        AppComponentFactory.getAppComponent()!!.cabRideDataManager // the ride's events run
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { driverSide.lastRideId("07702220004") != null }
        driverSide.acceptWaitingRide(driverSide.lastRideId("07702220004"))
        val box = { activity.findViewById<TextView>(R.id.view_driver_assigned_footer_ride_info_box_container_destination1_value) }
        awaitMainLooper { box()?.isShown == true }
        assertEquals("Azadi Square, Tehran", box()!!.text.toString())
    }

    /** After a cancelled ride, the next ride's origin is named by its own pin, not by the cancelled ride's origin. */
    @Test
    fun theRideAfterACancelledOneNamesItsOwnOrigin() {
        val activity = openServiceTypes(standIn, "07702220005")
        RideEndpoints.of(standIn.backend).setDriverAcceptDelay(-1)
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.requestRideWaitingController }
        activity.findViewById<View>(R.id.view_request_ride_waiting_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_ride_request_view).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }
        dragMainMap(activity, 33.31, 44.36)
        activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMainLooper { activity.findViewById<TextView>(R.id.view_main_footer_step2_origin_label)?.text.toString() == "33.31000, 44.36000" }
    }

    /** After a finished ride whose rating the passenger leaves, a new route is picked and its origin named by its own pin. */
    @Test
    fun theRideAfterAFinishedOneNamesItsOwnOrigin() {
        val activity = openServiceTypes(standIn, "07702220006")
        val driverSide = RideEndpoints.of(standIn.backend).apply { setDriverAcceptDelay(-1) }
        AppComponentFactory.getAppComponent()!!.cabRideDataManager // the ride's events run
        val rides = AppComponentFactory.getAppComponent()!!.rideDataManager
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { driverSide.lastRideId("07702220006") != null }
        val ride = driverSide.lastRideId("07702220006")
        driverSide.acceptWaitingRide(ride); driverSide.driverArrived(ride); driverSide.passengerBoarded(ride)
        awaitMainLooper { rides.currentState == 6 }
        driverSide.finishRide(ride)
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.rideRatingController }
        activity.findViewById<View>(R.id.ride_rating_close_iv).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }
        dragMainMap(activity, 33.31, 44.36)
        activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMainLooper { activity.findViewById<TextView>(R.id.view_main_footer_step2_origin_label)?.text.toString() == "33.31000, 44.36000" }
        // The destination is taken too: the new route is priced.
        dragMainMap(activity, 33.36, 44.42)
        activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).performClick()
        awaitMainLooper {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.findViewById<View>(R.id.view_cab_service_type_action_button)?.isShown == true
        }
        assertEquals(33.31, rides.originLatLng.latitude, 1e-4)
    }

    /** Categories given again with a changed service: the page that already lists its category shows the change. */
    @Test
    fun changedServicesOfAShownCategoryAreListed() {
        val activity = openServiceTypes(standIn, "07702220007")
        awaitMainLooper { serviceRow(activity, "Van").isShown }
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_cab_service_type_categories_view_pager)
        val categories = pager.adapter as app.cab.servicetype.ServiceTypeCategoryAdapter
        categories.updateItems(categories.categories.map { category ->
            category.copy(services = category.services.map { if (it.name == "Van") it.copy(name = "Minivan") else it })
        })
        awaitMainLooper {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ArrayList<View>().also { pager.findViewsWithText(it, "Minivan", View.FIND_VIEWS_WITH_TEXT) }.any { it.id == R.id.item_service_type_name_textview }
        }
    }

    /**
     * The voucher sheet of the footer: a code the catalogue doesn't hold is refused with the
     * sheet's error; an active voucher's code closes the sheet, goes to the ride and lowers the
     * shown prices.
     */
    @Test
    fun aVoucherIsCheckedAndLowersThePrices() {
        val home = HomeEndpoints.of(standIn.backend)
        home.putVoucher(home.putVoucherCategory("Rides"), "Cab", "20% off", "SAVE20", true)
        home.putVoucher(1, "Cab", "Old", "OLD10", false)
        val activity = openServiceTypes(standIn, "07702220002")
        val component = AppComponentFactory.getAppComponent()!!
        awaitMainLooper { component.cabPriceDataManager.getServiceTypePrice(1) != null }
        val full = component.cabPriceDataManager.getServiceTypePrice(1)!!.totalPrice

        activity.findViewById<View>(R.id.view_cab_service_type_promo_button_container).performClick()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? PromoBottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as PromoBottomSheetDialog
        val error = sheet.findViewById<TextView>(R.id.view_promo_dialog_error_tv)!!
        for (refused in listOf("WRONG1", "OLD10")) {
            sheet.findViewById<EditText>(R.id.view_promo_dialog_enter_promo_et)!!.setText(refused)
            sheet.findViewById<View>(R.id.view_promo_dialog_submit_btn)!!.performClick()
            awaitMainLooper { error.visibility == View.VISIBLE && error.text.toString() == "This voucher is not valid" }
            error.visibility = View.GONE
        }
        assertNull(component.rideDataManager.voucher)

        sheet.findViewById<EditText>(R.id.view_promo_dialog_enter_promo_et)!!.setText("SAVE20")
        sheet.findViewById<View>(R.id.view_promo_dialog_submit_btn)!!.performClick()
        awaitMainLooper { component.rideDataManager.voucher == "SAVE20" }
        // The sheet closes a moment after the voucher is taken.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); !sheet.isShowing }
        assertEquals(Math.round(full * 0.8), component.cabPriceDataManager.getServiceTypePrice(1)!!.totalPrice)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_cab_service_type_promo_check_iv).visibility)
    }

    /** The voucher the prices took goes with the ride request: the ride is priced with its discount, as the footer showed. */
    @Test
    fun theTakenVoucherGoesWithTheRideRequest() {
        HomeEndpoints.of(standIn.backend).apply { putVoucher(putVoucherCategory("Rides"), "Cab", "20% off", "SAVE20", true) }
        val activity = openServiceTypes(standIn, "07702220008")
        val component = AppComponentFactory.getAppComponent()!!
        awaitMainLooper { component.rideDataManager.serviceTypeModel?.serviceType == 1 }
        activity.findViewById<View>(R.id.view_cab_service_type_promo_button_container).performClick()
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? PromoBottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as PromoBottomSheetDialog
        sheet.findViewById<EditText>(R.id.view_promo_dialog_enter_promo_et)!!.setText("SAVE20")
        sheet.findViewById<View>(R.id.view_promo_dialog_submit_btn)!!.performClick()
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); !sheet.isShowing }

        val driverSide = RideEndpoints.of(standIn.backend).apply { setDriverAcceptDelay(-1) }
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { driverSide.lastRideId("07702220008") != null }
        val shown = component.cabPriceDataManager.getServiceTypePrice(1)!!.totalPrice
        assertEquals(shown.toDouble(), driverSide.price(driverSide.lastRideId("07702220008")!!), 0.0)
    }

    /**
     * A ride for others from the header: the service types ask for the friend, whose name must
     * be five letters or more and whose number a mobile number; a confirmed friend goes with the ride request.
     */
    @Test
    fun aRideForAFriendAsksForTheFriend() {
        val activity = openServiceTypes(standIn, "07702220003", forFriend = true)
        val rides = AppComponentFactory.getAppComponent()!!.rideDataManager
        awaitMainLooper { (ShadowDialog.getLatestDialog() as? RideForFriendBottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as RideForFriendBottomSheetDialog
        assertEquals(activity.getString(AppR.string.request_ride_for_friend),
            activity.findViewById<TextView>(R.id.view_cab_service_type_action_button).text.toString())

        sheet.rffNameInput.setText("Ali")
        sheet.rffCellphoneInput.setText("07701234567")
        sheet.onConfirmClicked()
        assertTrue(sheet.isShowing)
        assertNull(rides.friendName)

        sheet.rffNameInput.setText("Ali Hassan")
        sheet.onConfirmClicked()
        // The sheet closes a moment after the voucher is taken.
        awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); !sheet.isShowing }
        assertEquals("Ali Hassan", rides.friendName)
        assertEquals("+9647701234567", rides.friendCellphone)
        assertTrue(rides.isRideForMyFriend)

        val driverSide = RideEndpoints.of(standIn.backend).apply { setDriverAcceptDelay(-1) }
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { driverSide.lastRideId("07702220003") != null }
        assertEquals(listOf("Ali Hassan", "+9647701234567"), driverSide.friend(driverSide.lastRideId("07702220003")!!)?.toList())
    }
}
