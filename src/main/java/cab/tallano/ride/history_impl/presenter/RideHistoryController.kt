/*
 * Supplies the ride-history screen's parts to BaseControllerWithBinding: a
 * ChangeDestinationPresenter, a ChangeDestinationTouchListener as router, RideHistoryInteractor as
 * interactor class, the view_ride_history layout and a PinMarkerBuilder binding, each override
 * building or naming one part.
 */
package cab.tallano.ride.history_impl.presenter

import historybinding.PinMarkerBuilder
import app.galdeto.passenger.R
import historyunit.ChangeDestinationPresenter
import historyunit.ChangeDestinationTouchListener
import historyunit.RideHistoryInteractor
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding

class RideHistoryController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter = ChangeDestinationPresenter()
    override fun buildRouter(): BaseRouter = ChangeDestinationTouchListener()
    override fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // Passing false leaves the inflated view unattached to parent, which is used only for
        // layout parameters.
        return PinMarkerBuilder.inflate(layoutInflater, parent, false)
    }

    override fun getInteractorClass() = RideHistoryInteractor::class.java
    override fun getLayout(): Int = R.layout.view_ride_history
}
