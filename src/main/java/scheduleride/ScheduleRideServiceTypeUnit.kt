/*
 * Flow for scheduling a ride, or moving an already scheduled one. On creation the interactor reads
 * the route and service type from the ride data manager and fetches the price. The presenter then
 * drives the steps: it requests the free times, records the picked time, fetches the rules and,
 * once the passenger agrees, calls submit. Submit sends the request and opens the scheduled ride's
 * page with a ScheduleRideInfo under SCHEDULE_RIDE_INFO_KEY. The picked time is held twice: in the
 * interactor's selectedTime and the presenter's timeSelected, both set by onAvailableTimeSelected.
 * The voucher lives in the ride data manager.
 */
package scheduleride

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.cab.units.footer.promo_dialog.PromoDialogState
import cab.snapp.cab.units.footer.schedule_ride_service_type.ScheduleButtonState
import cab.snapp.cab.units.footer.schedule_ride_service_type.ScheduleRideServiceTypeView
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.ScheduleRideRequest
import cab.snapp.core.data.model.requests.ScheduleRideServicePriceRequest
import cab.snapp.core.data.model.requests.UpdateScheduleRideRequest
import cab.tallano.core.data.model.ScheduleRideInfo
import cab.tallano.core.data.model.responses.AvailableMinute
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import java.util.Locale

/** Argument of the schedule-ride units: the scheduled ride (a ScheduleRideInfo). */
const val SCHEDULE_RIDE_INFO_KEY = "schedule_ride_info"

/**
 * Scheduling the picked service type on the picked route: its price range, the free times, the
 * rules to agree to, then the ride is scheduled (or, given a scheduled ride, moved to the new time)
 * and the scheduled ride's page opens.
 */
class ScheduleRideServiceTypeInteractor : BaseInteractor<ScheduleRideServiceTypeRouter, ScheduleRideServiceTypePresenter>() {
    /**
     * Built on first use, so the API service is created only when a request is made.
     */
    private val api by lazy { scheduleApi() }
    /**
     * Read again on every access; the !! throws if the app component is not set.
     */
    private val rides get() = AppComponentFactory.getAppComponent()!!.rideDataManager
    /** The ride being moved, or null when a new one is scheduled. */
    var editedRide: ScheduleRideInfo? = null
        private set
    /**
     * Null until a time is picked; submit does nothing without it.
     */
    private var selectedTime: Long? = null

    /**
     * The navigation controller is set first so the router can navigate later. editedRide is read
     * before onInitialize so the presenter can switch to edit mode.
     */
    override fun onUnitCreated() {
        super.onUnitCreated()
        controller?.let { router?.navigationController = NavHostFragment.findNavController(it) }
        editedRide = arguments?.getParcelable(SCHEDULE_RIDE_INFO_KEY)
        val type = rides.serviceTypeModel
        presenter?.onInitialize(type?.stName, type?.stImageURl, type?.stDesc, editedRide)
        fetchPrice()
    }

    /**
     * Null when either the origin or the destination is missing. Callers then return without
     * sending a request.
     */
    private fun points(): Pair<RideOptionPoint, RideOptionPoint>? {
        val origin = rides.originLatLng ?: return null
        val destination = rides.destinationLatLng ?: return null
        return RideOptionPoint(origin.latitude, origin.longitude) to RideOptionPoint(destination.latitude, destination.longitude)
    }

    /**
     * Falls back to service type 1 when no service type is known.
     */
    private fun serviceType(): Int = rides.serviceTypeModel?.serviceType ?: 1

    /**
     * Without both points, no request is made and the price cell is left as it is.
     */
    private fun fetchPrice() {
        val (origin, destination) = points() ?: return
        viewModelScope.launch {
            when (val result = api.fetchScheduleRideServicePrice(editedRide?.id?.toLong(), ScheduleRideServicePriceRequest(origin, destination, listOf(serviceType())))) {
                is NetworkResult.Success -> {
                    // Uses only the entry for this service type; a null price list gives null,
                    // which shows the not-predicted message, as a failure does.
                    val price = result.value.prices?.firstOrNull { it.serviceType == serviceType() }
                    if (price == null) presenter?.onPriceNotPredicted() else presenter?.onPrice(price.lowerBound, price.upperBound)
                }
                is NetworkResult.Failure -> presenter?.onPriceNotPredicted()
            }
        }
    }

    fun fetchAvailableTimes() {
        viewModelScope.launch {
            // A missing times list becomes empty; the presenter then reports that no time is
            // available.
            when (val result = api.fetchScheduleRideAvailableTimes(editedRide?.id?.toLong())) {
                is NetworkResult.Success -> presenter?.onAvailableTimes(toAvailableDays(result.value.times.orEmpty()))
                is NetworkResult.Failure -> presenter?.onError(result.message())
            }
        }
    }

    /**
     * Only stored; nothing is sent until submit.
     */
    fun selectTime(time: Long) {
        selectedTime = time
    }

    fun fetchRules() {
        viewModelScope.launch {
            when (val result = api.fetchScheduleRideTermsAndConditions()) {
                is NetworkResult.Success -> presenter?.onRules(result.value.rules.orEmpty())
                is NetworkResult.Failure -> presenter?.onError(result.message())
            }
        }
    }

    /**
     * Stored in the shared ride data manager, so it outlives this screen; null clears it.
     */
    fun setVoucher(code: String?) {
        rides.voucher = code
    }

    fun voucher(): String? = rides.voucher

    /** Schedules the ride at the picked time, or moves the edited ride there. */
    fun submit() {
        val time = selectedTime ?: return
        val (origin, destination) = points() ?: return
        viewModelScope.launch {
            val edited = editedRide
            // A new ride sends the route, service type and time. Moving a ride sends only the new
            // time for the edited ride's id.
            val result = if (edited == null) {
                api.scheduleRide(ScheduleRideRequest(origin, destination, serviceType(), time))
            } else {
                api.updateScheduleRide(edited.id.toLong(), UpdateScheduleRideRequest(time))
            }
            when (result) {
                is NetworkResult.Success -> {
                    val ride = result.value
                    // Both response types map the same way into the ride info that the next page
                    // reads. Any other value ends the coroutine without navigating.
                    val info = when (ride) {
                        is cab.snapp.core.data.model.responses.ScheduleRideResponse ->
                            ScheduleRideInfo(ride.id.toString(), ride.time, 0, formatScheduleTime(ride.time), null, ride.lowerBound, ride.upperBound)
                        is cab.snapp.core.data.model.responses.UpdateScheduleRideResponse ->
                            ScheduleRideInfo(ride.id.toString(), ride.time, 0, formatScheduleTime(ride.time), null, ride.lowerBound, ride.upperBound)
                        else -> return@launch
                    }
                    // Stops the button's loading before leaving for the scheduled ride's page.
                    presenter?.onScheduled()
                    router?.navigateToScheduleRideInfo(Bundle().apply { putParcelable(SCHEDULE_RIDE_INFO_KEY, info) })
                }
                is NetworkResult.Failure -> presenter?.onError(result.message())
            }
        }
    }
}

/**
 * Keeps the screen's state: the button mode (REQUEST, or EDIT when a ride is being moved), the
 * voucher and its dialog state, and whether a time has been picked. The request and edit actions
 * check that last flag first.
 */
class ScheduleRideServiceTypePresenter : BasePresenter<ScheduleRideServiceTypeView, ScheduleRideServiceTypeInteractor>() {
    var scheduleButtonState: ScheduleButtonState = ScheduleButtonState.REQUEST
        private set
    var promoCode: String? = null
        private set
    var promoDialogState: PromoDialogState = PromoDialogState.EnterCodeState
        private set
    var serviceTypePhotoUrl: String? = null
        private set
    private var timeSelected = false

    fun isCurrentLocalRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /**
     * promoCode starts from any voucher already in the ride data manager. For an edited ride, its
     * current time is shown, but timeSelected stays false, so a new time must be picked before the
     * edit can be sent.
     */
    fun onInitialize(name: String?, photoUrl: String?, description: String?, editedRide: ScheduleRideInfo?) {
        serviceTypePhotoUrl = photoUrl
        promoCode = interactor?.voucher()
        view?.setServiceInfo(name, photoUrl, description)
        name?.let { view?.setServiceTypeName(it) }
        view?.updateVoucherView(!promoCode.isNullOrEmpty())
        if (editedRide != null) {
            scheduleButtonState = ScheduleButtonState.EDIT
            view?.editActionButtonTitle()
            view?.setScheduleRideTime(editedRide.formattedStartTime)
        }
    }

    fun onPrice(lowerBound: Long, upperBound: Long) {
        view?.hideServiceCellPriceLoading()
        view?.scheduleRideServicePriceInfo(lowerBound, upperBound)
    }

    fun onPriceNotPredicted() {
        view?.hideServiceCellPriceLoading()
        view?.setPriceWithNotPredictedMessage(view?.context?.getString(R.string.schedule_ride_price_not_predicted).orEmpty())
    }

    /**
     * This loading stays on until the times list is empty, an error arrives, or the times sheet is
     * dismissed.
     */
    fun onAvailableTimesRequested() {
        view?.startTimeCellLoading()
        interactor?.fetchAvailableTimes()
    }

    /**
     * A non-empty list opens the sheet; the time cell's loading is stopped only when the sheet is
     * dismissed.
     */
    fun onAvailableTimes(days: List<cab.tallano.core.data.model.responses.AvailableDay>) {
        if (days.isEmpty()) {
            view?.stopTimeCellLoading()
            view?.showErrorSnackbar(R.string.schedule_ride_no_available_time)
        } else {
            view?.showScheduleRideAvailableTimes(days)
        }
    }

    /**
     * The timestamp is treated as epoch seconds, the same unit formatScheduleTime takes and submit
     * sends.
     */
    fun onAvailableTimeSelected(minute: AvailableMinute) {
        interactor?.selectTime(minute.timestamp)
        timeSelected = true
        view?.setScheduleRideTime(formatScheduleTime(minute.timestamp))
        view?.enableScheduleRideRequestBtn()
    }

    fun onScheduleRideAvailableTimesDismiss() {
        view?.stopTimeCellLoading()
    }

    /** Scheduling asks the passenger to agree to the rules first. */
    fun onOrderRequested() {
        // Without a picked time nothing happens. Otherwise the rules are fetched, and agreeing to
        // them continues in onAgreeAction.
        if (!timeSelected) return
        view?.startScheduleRideRequestBtnLoading()
        interactor?.fetchRules()
    }

    fun onRules(rules: List<String>) {
        // All rules but the last are joined by newlines; the last and the count are passed
        // separately. Example: ["a","b","c"] gives "a\nb", "c", "3"; an empty list gives "", "",
        // "0".
        view?.showTermsAndConditionDialog(rules.dropLast(1).joinToString("\n"), rules.lastOrNull().orEmpty(), rules.size.toString())
    }

    fun onViewShowed() {}

    fun onViewCanceled() {
        view?.stopScheduleRideRequestBtnLoading()
    }

    fun onAgreeAction() {
        view?.startScheduleRideRequestBtnLoading()
        interactor?.submit()
    }

    /**
     * Moving a ride skips the rules dialog and submits straight after the time check.
     */
    fun onEditRequestClicked() {
        if (!timeSelected) return
        view?.startScheduleRideRequestBtnLoading()
        interactor?.submit()
    }

    fun onScheduled() {
        view?.stopScheduleRideRequestBtnLoading()
    }

    /**
     * Stops both loadings, since the failure may come from the times request, the rules request or
     * submit.
     */
    fun onError(message: String?) {
        view?.stopTimeCellLoading()
        view?.stopScheduleRideRequestBtnLoading()
        view?.showError(message.orEmpty())
    }

    fun onShowCancellationRuleClick() {
        view?.hideScheduleRideAvailableTimes()
    }

    fun onPromoScreenShowed() {}

    /**
     * An empty code becomes null, which clears the voucher and goes back to EnterCodeState. For
     * example, "" hides the voucher mark and shows no snackbar, while "X1" sets
     * VoucherAppliedState and shows it.
     */
    fun onPromoSubmitClick(code: String) {
        promoCode = code.ifEmpty { null }
        interactor?.setVoucher(promoCode)
        promoDialogState = if (promoCode == null) PromoDialogState.EnterCodeState else PromoDialogState.VoucherAppliedState
        view?.updateVoucherView(promoCode != null)
        if (promoCode != null) view?.showVoucherEnteredSnackBar()
    }

    fun onHidePromo(code: String?, canceled: Boolean) {}
}

/**
 * Moves forward to the scheduled ride's page, passing the bundle as the destination's arguments.
 */
class ScheduleRideServiceTypeRouter : BaseRouter<ScheduleRideServiceTypeInteractor>() {
    fun navigateToScheduleRideInfo(arguments: Bundle) {
        navigationController?.navigate(R.id.action_scheduleRideServiceTypeController_to_scheduleRideInfoController, arguments)
    }
}

/** The voucher tab opens the voucher sheet. */
class VoucherTabSelectedListener(private val view: ScheduleRideServiceTypeView) : TabLayout.OnTabSelectedListener {
    /**
     * Only the tab at position 0 opens the voucher sheet.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) view.showPromoDialog()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * A reselect opens the sheet again, so tapping the already-selected tab still works.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }
}
