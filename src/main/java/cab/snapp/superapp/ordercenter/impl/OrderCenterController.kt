/*
 * Supplies the order center's pieces to the base controller: a view binding, the interactor's
 * class, new presenter and router instances, and a layout resource.
 */
package cab.snapp.superapp.ordercenter.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.tallano.arch.protocol.BaseControllerWithBinding
import databinding.OrderCenterBinding
import ordercenter.OrderCenterInteractor
import ordercenter.OrderCenterPresenter
import ordercenter.OrderCenterRouter

/** Wires the order center: its view binding, interactor, presenter and router. */
class OrderCenterController : BaseControllerWithBinding() {
    /**
     * Inflates without attaching to the container, which leaves attachment to the caller.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        OrderCenterBinding.inflate(inflater, container, false)

    /**
     * Gives the interactor's class rather than an instance.
     */
    override fun getInteractorClass() = OrderCenterInteractor::class.java

    override fun buildPresenter() = OrderCenterPresenter()

    override fun buildRouter() = OrderCenterRouter()

    override fun getLayout() = R.layout.view_order_center
}
