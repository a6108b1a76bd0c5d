/*
 * Ties the new waiting screen together for BaseControllerWithBinding: it names the layout,
 * inflates the ViewWaitingBinding, and supplies the presenter, the router and the interactor class
 * that the base builds the unit from.
 */
package cab.tallano.cab.units.new_waiting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ViewWaitingBinding
import resources.R
import waiting.WaitingInteractor
import waiting.WaitingPresenter
import waiting.WaitingRouter

class WaitingController : BaseControllerWithBinding() {

    override fun buildPresenter(): BasePresenter = WaitingPresenter()
    /**
     * The router receives the base class's overtheMapNavigationController, so it navigates through
     * that controller.
     */
    override fun buildRouter(): BaseRouter = WaitingRouter(overtheMapNavigationController)
    override fun getInteractorClass() = WaitingInteractor::class.java

    override fun getLayout(): Int {
        return R.layout.view_request_ride_waiting
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return ViewWaitingBinding.inflate(inflater, viewGroup, false)
    }
}
