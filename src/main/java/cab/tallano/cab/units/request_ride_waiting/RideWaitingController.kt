/*
 * Supplies the ride-waiting unit's pieces to BaseControllerWithBinding: the layout resource,
 * ViewRideWaitingBinding inflation, a new RideWaitingPresenter and RideWaitingRouter, and the
 * RideWaitingInteractor class for the base to create.
 */
package cab.tallano.cab.units.request_ride_waiting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ViewRideWaitingBinding
import resources.R
import ridewaiting.RideWaitingInteractor
import ridewaiting.RideWaitingPresenter
import ridewaiting.RideWaitingRouter

class RideWaitingController : BaseControllerWithBinding() {

    override fun buildPresenter(): BasePresenter = RideWaitingPresenter()
    override fun buildRouter(): BaseRouter = RideWaitingRouter()
    override fun getInteractorClass() = RideWaitingInteractor::class.java

    override fun getLayout(): Int {
        return R.layout.view_request_ride_waiting
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        // attachToParent is false, so viewGroup only supplies layout params and attaching the root
        // is left to the caller.
        return ViewRideWaitingBinding.inflate(inflater, viewGroup, false)
    }
}
