/*
 * Sets up the driver-assigned footer unit on the shared controller base. It builds a new presenter
 * and router per call and inflates the binding without attaching it to its container. It also
 * reports the interactor class and fixes a layout id that subclasses cannot override.
 */
package cab.tallano.cab.units.footer.driver_assigned_footer

import app.coachmark.report.di.RideInteractor as DriverAssignedFooterInteractor
import app.coachmark.report.di.RidePresenter as DriverAssignedFooterPresenter
import app.coachmark.report.di.OverTheMapRouter as DriverAssignedFooterRouter
import app.galdeto.passenger.R.layout as LayoutRes
import databinding.DriverAssignedFooterBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding

class DriverAssignedFooterController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return DriverAssignedFooterPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return DriverAssignedFooterRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DriverAssignedFooterBinding.inflate(inflater, container, false)
    }

    /**
     * DriverAssignedFooterInteractor is an import alias for RideInteractor, so RideInteractor is
     * the class handed to the base; the presenter and router are aliased RidePresenter and
     * OverTheMapRouter.
     */
    override fun getInteractorClass(): Class<out DriverAssignedFooterInteractor?> {
        return DriverAssignedFooterInteractor::class.java
    }

    final override fun getLayout(): Int {
        return LayoutRes.view_driver_assigned_footer
    }

    /**
     * Every back press returns true.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
