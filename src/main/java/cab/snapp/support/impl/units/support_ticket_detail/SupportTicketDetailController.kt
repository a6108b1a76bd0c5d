/*
 * Plugs the ticket-detail screen into BaseControllerWithBinding by overriding its hooks. It names
 * the interactor class, inflates the SupportTicketDetailBinding, and creates a new presenter. It
 * also builds a router that is handed the over-the-map navigation controller.
 */
package cab.snapp.support.impl.units.support_ticket_detail

import resources.R
import supportbinding.SupportTicketDetailBinding
import ticketdetail.SupportTicketDetailInteractor
import ticketdetail.SupportTicketDetailPresenter
import ticketdetail.SupportTicketDetailRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class SupportTicketDetailController : BaseControllerWithBinding<SupportTicketDetailPresenter, SupportTicketDetailInteractor, SupportTicketDetailRouter, SupportTicketDetailBinding>() {
    override fun getInteractorClass() = SupportTicketDetailInteractor::class.java
    /**
     * The false argument inflates without attaching to the container, so the root is returned
     * detached.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SupportTicketDetailBinding.inflate(inflater, container, false)

    override fun buildPresenter() = SupportTicketDetailPresenter()
    override fun buildRouter() = SupportTicketDetailRouter(getOvertheMapNavigationController())
    override fun getLayout() = R.layout.view_support_ticket_detail
}
