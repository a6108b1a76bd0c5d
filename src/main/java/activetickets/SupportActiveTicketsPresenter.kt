/*
 * Feeds the active tickets view: categories set up the view and its click streams, and paged
 * tickets are handed straight to it. Category taps filter the list, and ticket taps open a ticket
 * through the interactor.
 */
package activetickets

import androidx.paging.PagingData
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.SupportTicket
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.support.impl.units.support_active_tickets.SupportActiveTicketsView
import support.TicketsPagePresenter

class SupportActiveTicketsPresenter : BasePresenter<SupportActiveTicketsView, ActiveTicketsInteractor>(), TicketsPagePresenter {
    /**
     * Needs both view and interactor; if either is gone nothing is set up. Subscriptions are added
     * to the interactor's disposables, so each call adds another pair.
     */
    override fun onCategories(categories: Map<Int, Category>) {
        val view = view ?: return
        val interactor = interactor ?: return
        view.onInitialize(categories)
        interactor.addDisposable(view.onCategoryClicked().subscribe { interactor.filter(it) })
        interactor.addDisposable(view.onTicketClicked().subscribe { interactor.open(it) })
    }

    override fun onTickets(tickets: PagingData<SupportTicket>) {
        view?.submitData(tickets)
    }

    fun getTickets() {
        interactor?.getTickets()
    }
}
