/*
 * Wires the cab's main header unit for its base controller: it names the layout and the interactor
 * class, and it builds the presenter, the router and the view binding when the base controller
 * asks for them.
 */
package headerunit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.galdeto.passenger.R
import app.injection.DataManagerHost
import app.injection.RideStatusPresenter
import app.injection.TicketBaseRouter
import cab.snapp.arch.protocol.BaseControllerWithBinding
import databinding.MainHeaderBinding

/** The cab's main header unit: its interactor follows the ride, its presenter shows it. */
class MainHeaderController : BaseControllerWithBinding<DataManagerHost, TicketBaseRouter, RideStatusPresenter, MainHeaderBinding>() {
    override fun getLayout(): Int = R.layout.main_header

    override fun getInteractorClass(): Class<DataManagerHost> = DataManagerHost::class.java

    override fun buildPresenter(): RideStatusPresenter = RideStatusPresenter().also {
        // The presenter is injected from the app component right after it is built; the !! throws
        // if no app component is available yet.
        appcomponent.AppComponentFactory.getAppComponent()!!.inject(it)
    }

    override fun buildRouter(): TicketBaseRouter = TicketBaseRouter()

    /**
     * With attachToParent false, the binding never adds its root to the container itself.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): MainHeaderBinding =
        MainHeaderBinding.inflate(inflater, container, false)
}
