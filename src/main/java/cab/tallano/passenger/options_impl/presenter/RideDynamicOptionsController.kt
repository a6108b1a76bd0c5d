/*
 * Plugs the ride dynamic options screen into BaseControllerWithBinding. It supplies the layout id,
 * inflates RideDynamicOptionsBinding, names the interactor class, and creates the router and
 * presenter that the base class works with.
 */
package cab.tallano.passenger.options_impl.presenter

import app.galdeto.passenger.R
import databinding.RideDynamicOptionsBinding
import dynamicoptions.RideDynamicOptionsInteractor
import dynamicoptions.RideDynamicOptionsPresenter
import dynamicoptions.RideDynamicOptionsRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

class RideDynamicOptionsController : BaseControllerWithBinding() {
    override fun getLayout(): Int {
        return R.layout.view_ride_dynamic_options
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // attachToParent is false, so the inflated root is only returned here and is not added to
        // parent.
        return RideDynamicOptionsBinding.inflate(inflater, parent, false)
    }

    override fun getInteractorClass(): Class<RideDynamicOptionsInteractor> {
        return RideDynamicOptionsInteractor::class.java
    }

    /**
     * A new router is built on each call, and nothing is cached in this class.
     */
    override fun buildRouter(): BaseRouter {
        return RideDynamicOptionsRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return RideDynamicOptionsPresenter()
    }

    /**
     * Always returns true, so back presses are reported as handled no matter what state the screen
     * is in.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
