/*
 * Declares the ride history details unit for BaseControllerWithBinding: the layout and
 * ViewRideHistoryDetailsBinding for its view, plus a new presenter, a new router and the
 * interactor class for the base to build from.
 */
package cab.tallano.cab.units.ride_history_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.deeplink.ReportManagerHelper
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ViewRideHistoryDetailsBinding
import resources.R
import ride.history.details.RideHistoryDetailsInteractor
import ride.history.details.RideHistoryDetailsPresenter
import ride.history.details.RideHistoryDetailsRouter

class RideHistoryDetailsController : BaseControllerWithBinding() {

    @JvmField var reportManagerHelper: ReportManagerHelper? = null

    /**
     * final stops subclasses from changing the layout.
     */
    final override fun getLayout(): Int {
        return R.layout.view_ride_history_details
    }

    override fun buildPresenter(): BasePresenter {
        return RideHistoryDetailsPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return RideHistoryDetailsRouter()
    }

    override fun getInteractorClass(): Class<RideHistoryDetailsInteractor> {
        return RideHistoryDetailsInteractor::class.java
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return ViewRideHistoryDetailsBinding.inflate(inflater, viewGroup, false)
    }

}
