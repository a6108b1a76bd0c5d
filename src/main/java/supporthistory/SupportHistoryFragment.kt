/*
 * Sets up the answered-tickets tab. The fragment supplies its layout, presenter and binding, and
 * it reuses the shared ticket-list router. The interactor is the shared ticket-list interactor
 * with active set to false. That flag makes paging request the history status, and it marks opened
 * tickets as not active when they go to their detail screen.
 */
package supporthistory

import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import databinding.SupportHistoryBinding
import support.TicketsPageInteractor
import support.TicketsPageRouter
import presenter.SupportHistoryPresenter
import resources.R

/** The support screen's tab of answered tickets. */
class SupportHistoryFragment : BaseControllerWithBinding<SupportHistoryInteractor, TicketsPageRouter, SupportHistoryPresenter, SupportHistoryBinding>() {
    override fun getLayout() = R.layout.view_support_history
    override fun getInteractorClass() = SupportHistoryInteractor::class.java
    override fun buildPresenter() = SupportHistoryPresenter()
    override fun buildRouter() = TicketsPageRouter()
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SupportHistoryBinding.inflate(inflater, container, false)
}

class SupportHistoryInteractor : TicketsPageInteractor<SupportHistoryPresenter>(false)
