package callrate

import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.call.impl.units.rate.CallRateView
import cab.tallano.call.impl.core.repository.CallApiService
import call.getCallComponent
import kotlinx.coroutines.launch
import request.RpcCallRating
import inappcall.InAppCallManager

/** Rating the in-app call just ended (argument [ARG_CALL_ID]); leaving unrated sends nothing. */
class CallRateInteractor : BaseInteractor<CallRateRouter, CallRatePresenter>() {
    var callApi: CallApiService? = null
    var rideDataManager: RideDataManager? = null
    var callManager: InAppCallManager? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (callApi == null) activity?.getCallComponent()?.inject(this)
    }

    fun rate(rate: Double) {
        val api = callApi ?: return
        val request = RpcCallRating(rideDataManager?.rideId.orEmpty(), arguments?.getString(ARG_CALL_ID), rate)
        viewModelScope.launch {
            api.rateCall(request)
            callManager?.ratingDone(request.callId)
            router?.close()
        }
    }

    fun close() = router?.close()

    /** Left without a rating: the call is not asked about again; the passenger's own choice also closes the screen. */
    fun noRate(byUser: Boolean) {
        callManager?.ratingDone(arguments?.getString(ARG_CALL_ID))
        if (byUser) router?.close()
    }

    companion object {
        const val ARG_CALL_ID = "ARG_CALL_ID"
    }
}

class CallRatePresenter : BasePresenter<CallRateView, CallRateInteractor>() {
    fun rate(rate: Double) {
        interactor?.rate(rate)
    }

    /** Leaving without a rating: nothing is sent. */
    fun noRate(byUser: Boolean) {
        interactor?.noRate(byUser)
    }

    fun onCloseClicked() {
        interactor?.close()
    }
}

class CallRateRouter : BaseRouter<CallRateInteractor>() {
    fun close() = navigateUp()
}
