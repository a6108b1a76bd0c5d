/*
 * Page of one scheduled ride. The interactor takes the ride passed under SCHEDULE_RIDE_INFO_KEY
 * and the service type from the ride data manager, and the presenter fills the view from both.
 * Cancelling calls the API and then pops back to the service types. Editing returns to the
 * scheduling unit with the same ride, which puts that unit in edit mode.
 */
package schedulerideinfounit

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
import cab.snapp.cab.units.footer.schedule_ride_info.ScheduleRideInfoView
import cab.tallano.core.data.model.ScheduleRideInfo
import kotlinx.coroutines.launch
import scheduleride.SCHEDULE_RIDE_INFO_KEY
import scheduleride.message
import scheduleride.scheduleApi
import java.util.Locale

/**
 * A scheduled ride's page: its service type, time and price range; its time can be changed,
 * and it can be cancelled, which returns to the route's service types.
 */
class ScheduleRideInfoInteractor : BaseInteractor<ScheduleRideInfoRouter, ScheduleRideInfoPresenter>() {
    /**
     * Built on first use.
     */
    private val api by lazy { scheduleApi() }
    var ride: ScheduleRideInfo? = null
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        controller?.let { router?.navigationController = NavHostFragment.findNavController(it) }
        // Null when no ride was passed. onRide is then never called, and cancel and editRide do
        // nothing.
        ride = arguments?.getParcelable(SCHEDULE_RIDE_INFO_KEY)
        val type = AppComponentFactory.getAppComponent()!!.rideDataManager.serviceTypeModel
        ride?.let { presenter?.onRide(it, type?.stName, type?.stImageURl, type?.stDesc) }
    }

    fun cancel() {
        // A missing or non-numeric id sends no request and leaves the cancel loading as it is.
        val id = ride?.id?.toLongOrNull() ?: return
        viewModelScope.launch {
            when (val result = api.cancelScheduledRide(id)) {
                is NetworkResult.Success -> {
                    // The dialog is closed and the message shown before the back stack is popped.
                    presenter?.onCancelled(result.value.message)
                    router?.navigateToServiceTypes()
                }
                is NetworkResult.Failure -> presenter?.onCancelFailed(result.message())
            }
        }
    }

    fun editRide() {
        // The same ride goes back as the argument, so the scheduling unit reads it as the ride to
        // move.
        ride?.let { router?.navigateToEdit(Bundle().apply { putParcelable(SCHEDULE_RIDE_INFO_KEY, it) }) }
    }

    fun returnToRequestPage() {
        router?.navigateToServiceTypes()
    }

    fun openHistory() {
        router?.navigateToHistory(activity)
    }
}

class ScheduleRideInfoPresenter : BasePresenter<ScheduleRideInfoView, ScheduleRideInfoInteractor>() {
    fun isCurrentLocalRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /**
     * A price range is shown only when both bounds are present; otherwise the ride's not-predicted
     * text is shown, or an empty string if it has none.
     */
    fun onRide(ride: ScheduleRideInfo, name: String?, photoUrl: String?, description: String?) {
        view?.setServiceInfo(name, photoUrl, description)
        view?.setScheduleRideTime(ride.formattedStartTime)
        val lower = ride.lowerBoundPrice
        val upper = ride.upperBoundPrice
        if (lower != null && upper != null) {
            view?.scheduleRideServicePriceInfo(lower, upper)
        } else {
            view?.setPriceWithNotPredictedMessage(ride.notPredictedPriceText.orEmpty())
        }
        view?.showSetScheduleSuccessful()
    }

    fun onEditTimeClicked() {
        interactor?.editRide()
    }

    /**
     * The voucher also leads to the edit flow, where the voucher can be changed.
     */
    fun onVoucherClicked() {
        interactor?.editRide()
    }

    fun onReturnClicked() {
        interactor?.returnToRequestPage()
    }

    fun onGoToHistoryClicked() {
        interactor?.openHistory()
    }

    fun onCancelScheduledRideClicked() {}

    fun onCancelScheduledRideConfirmClick() {
        interactor?.cancel()
    }

    fun onCancelled(message: String?) {
        view?.stopScheduleRideCancelBtnLoading()
        view?.dismissScheduleCancelDialog()
        // The server's message wins; without it the default cancelled text is used, and an empty
        // string if the view has no context.
        view?.showRideCancelledMessage(message ?: view?.context?.getString(R.string.schedule_ride_cancelled).orEmpty())
    }

    fun onCancelFailed(message: String?) {
        view?.stopScheduleRideCancelBtnLoading()
        view?.dismissScheduleCancelDialog()
        view?.showError(message.orEmpty())
    }
}

class ScheduleRideInfoRouter : BaseRouter<ScheduleRideInfoInteractor>() {
    fun navigateToServiceTypes() {
        // With inclusive set to false, the service type list stays and everything above it is
        // popped.
        navigationController?.popBackStack(R.id.cabServiceTypeController, false)
    }

    fun navigateToEdit(arguments: Bundle) {
        navigationController?.navigate(R.id.action_scheduleRideInfoController_to_scheduleRideServiceTypeController, arguments)
    }

    /**
     * Navigates only when the activity is a BackPressActivity with a navigation controller;
     * otherwise nothing happens.
     */
    fun navigateToHistory(activity: android.app.Activity?) {
        (activity as? cab.tallano.arch.protocol.BackPressActivity)?.navigationController?.navigate(R.id.rideHistoryController)
    }
}
