/*
 * Shared logic for the ticket list tabs. On creation the interactor injects itself if needed,
 * loads the help categories for the filter, and then starts paging tickets. Each filter change or
 * reload cancels the previous paging job and starts a new Pager on the chosen category, so only
 * the latest list reaches the presenter. Opening a ticket navigates to its detail with the
 * ticket's id and whether it came from the active list.
 */
package support

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.galdeto.network.model.NetworkResult
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.SupportTicket
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resources.R
import ticketdetail.SupportTicketDetailInteractor

/** What a ticket list tab's presenter does for its interactor. */
interface TicketsPagePresenter {
    fun onCategories(categories: Map<Int, Category>)
    fun onTickets(tickets: PagingData<SupportTicket>)
}

/**
 * A tab of the support screen that lists tickets ([active] ones or answered ones): the help
 * categories as filters, the tickets a page at a time, a ticket opens its detail.
 */
abstract class TicketsPageInteractor<P : TicketsPagePresenter>(private val active: Boolean) :
    BaseInteractor<TicketsPageRouter, P>() {
    var supportApi: SupportApiService? = null
    /**
     * The value -1 stands for all categories until a filter is picked; the paging source then
     * sends no category.
     */
    private var categoryId = -1
    private var loading: Job? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        val api = supportApi ?: return
        viewModelScope.launch {
            // A failed category request is not reported. The filter gets an empty map, and tickets
            // still load.
            val tree = (api.getCategories(emptyMap()) as? NetworkResult.Success)?.value
            presenter?.onCategories(tree?.categories.orEmpty().associateBy { it.id })
            getTickets()
        }
    }

    fun filter(category: Category) {
        categoryId = category.id
        getTickets()
    }

    fun getTickets() {
        val api = supportApi ?: return
        // The id is copied so the source factory, which runs again on each refresh, keeps the
        // category chosen at this call.
        val category = categoryId
        loading?.cancel()
        loading = viewModelScope.launch {
            // collectLatest drops work on an older PagingData when a newer one arrives.
            Pager(PagingConfig(PAGE_SIZE)) { TicketsPagingSource(api, active, category) }.flow.collectLatest {
                presenter?.onTickets(it)
            }
        }
    }

    fun open(ticket: SupportTicket) = router?.routeToTicketDetail(ticket.id, active)

    companion object {
        const val PAGE_SIZE = 10
    }
}

class TicketsPageRouter : BaseRouter<TicketsPageInteractor<*>>() {
    fun routeToTicketDetail(id: String, active: Boolean) {
        navigationController?.navigate(R.id.supportTicketDetailController, Bundle().apply {
            putString(SupportTicketDetailInteractor.ARG_TICKET_ID, id)
            putBoolean(SupportTicketDetailInteractor.ARG_IS_ACTIVE, active)
        })
    }
}
