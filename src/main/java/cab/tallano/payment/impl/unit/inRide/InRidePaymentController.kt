/*
 * Plugs the in-ride payment screen into the fragment-controller framework by supplying a new
 * presenter and router, the view binding and layout, and the interactor class.
 */
package cab.tallano.payment.impl.unit.inRide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController
import databinding.InRidePaymentBinding
import inride.InRidePaymentInteractor
import inride.InRidePaymentPresenter
import inride.InRidePaymentRouter
import app.galdeto.passenger.R

class InRidePaymentController : FragmentController() {
    override fun buildPresenter(): BasePresenter? {
        return InRidePaymentPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return InRidePaymentRouter()
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding? {
        return InRidePaymentBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Declared final, so subclasses cannot swap in a different layout.
     */
    final override fun getLayout(): Int {
        return R.layout.payment_in_ride
    }

    override fun getInteractorClass(): Class<InRidePaymentInteractor> {
        return InRidePaymentInteractor::class.java
    }

    /**
     * Always returns true, whatever state the screen is in.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
