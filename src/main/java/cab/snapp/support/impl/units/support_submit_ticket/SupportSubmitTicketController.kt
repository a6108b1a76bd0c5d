/*
 * Plugs the submit-ticket screen into BaseControllerWithBinding by overriding its hooks. It names
 * the interactor class, inflates the SupportSubmitTicketBinding, and builds a new presenter. It
 * also builds a router that navigates through the over-the-map navigation controller.
 */
package cab.snapp.support.impl.units.support_submit_ticket

import resources.R
import supportbinding.SupportSubmitTicketBinding
import submitticket.SupportSubmitTicketInteractor
import submitticket.SupportSubmitTicketPresenter
import submitticket.SupportSubmitTicketRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class SupportSubmitTicketController : BaseControllerWithBinding<SupportSubmitTicketPresenter, SupportSubmitTicketBinding, SupportSubmitTicketRouter, SupportSubmitTicketInteractor>() {
    override fun getInteractorClass() = SupportSubmitTicketInteractor::class.java
    /**
     * Passing false inflates the root without attaching it to the container, which leaves
     * attaching it to whoever calls this.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SupportSubmitTicketBinding.inflate(inflater, container, false)

    override fun buildPresenter() = SupportSubmitTicketPresenter()
    override fun buildRouter() = SupportSubmitTicketRouter(getOvertheMapNavigationController())
    override fun getLayout() = R.layout.view_support_submit_ticket
}
