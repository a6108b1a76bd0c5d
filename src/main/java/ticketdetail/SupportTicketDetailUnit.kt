/*
 * Shows one support ticket, records the passenger's rating of its answer, and opens a new ticket
 * on the same topic. The interactor loads the ticket by the id in its arguments, keeps it in
 * detail, and hands it to the presenter, which tells the view what to draw and, for an answered
 * ticket with text, which feedback state to show. Rating and writing again both read the stored
 * detail, so they do nothing until a load has succeeded. The router navigates on the NavController
 * it was given, or else on the base one.
 */
package ticketdetail

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.support.impl.data.api.FeedbackRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.snapp.support.impl.units.support_ticket_detail.SupportTicketDetailView
import cab.tallano.support.api.FeedbackType
import cab.tallano.support.api.SubcategoryType
import cab.tallano.support.api.TicketStatusType
import com.google.gson.Gson
import kotlinx.coroutines.launch
import resources.R
import submitticket.SupportSubmitTicketInteractor
import support.getSupportComponent
import ticket.TicketDetail

/**
 * One ticket (argument [ARG_TICKET_ID]); an active ticket ([ARG_IS_ACTIVE]) that has its answer is
 * marked seen. An answer can be rated once; after an unhelpful one the passenger can write again.
 */
class SupportTicketDetailInteractor : BaseInteractor<SupportTicketDetailRouter, SupportTicketDetailPresenter>() {
    var supportApi: SupportApiService? = null
    private var detail: TicketDetail? = null
    /**
     * Reads as true both when the flag is absent and when there are no arguments at all.
     */
    private val isActive get() = arguments?.getBoolean(ARG_IS_ACTIVE, true) ?: true

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only when no api was set beforehand; if the api is still null afterwards,
        // nothing is loaded and nothing is shown.
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        val api = supportApi ?: return
        val id = arguments?.getString(ARG_TICKET_ID) ?: return
        viewModelScope.launch {
            // A success whose ticket is null changes nothing; a failure passes the server's
            // message only for a ServerErrorException, and null for any other error.
            when (val result = api.getTicketDetail(id)) {
                is NetworkResult.Success -> result.value.ticket?.let { detail = it; presenter?.onTicket(isActive, it) }
                is NetworkResult.Failure -> presenter?.onError((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    /**
     * The seen call's result is not read, so a failure is not reported to the view.
     */
    fun markSeen(id: String) {
        val api = supportApi ?: return
        viewModelScope.launch { api.sendTicketIsSeen(id) }
    }

    fun rate(type: FeedbackType) {
        val api = supportApi ?: return
        // Without a loaded ticket there is nothing to rate, so a click before the load succeeds is
        // dropped.
        val ticket = detail ?: return
        viewModelScope.launch {
            // The view switches to the helpful or unhelpful state only after the server accepts
            // the rating, using the type that was sent.
            when (val result = api.sendTicketFeedback(ticket.id, FeedbackRequest(type.type))) {
                is NetworkResult.Success -> presenter?.onFeedback(type.type)
                is NetworkResult.Failure -> presenter?.onError((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    /** A new ticket about the same topic. */
    fun writeAgain() {
        val ticket = detail ?: return
        // The new ticket's topic is this ticket's subcategory, passed as the JSON of a FaqItem
        // typed CONTENT_AND_TICKET; a missing subcategory id becomes 0.
        router?.routeToSubmitTicket(Bundle().apply {
            putString(SupportSubmitTicketInteractor.ARG_SUBCATEGORY,
                Gson().toJson(FaqItem(ticket.subcategoryId ?: 0, ticket.subcategoryTitle, type = SubcategoryType.CONTENT_AND_TICKET.type)))
        })
    }

    fun back() = router?.navigateBack()

    companion object {
        const val ARG_TICKET_ID = "ARG_TICKET_ID"
        const val ARG_IS_ACTIVE = "ARG_IS_ACTIVE"
    }
}

class SupportTicketDetailPresenter : BasePresenter<SupportTicketDetailView, SupportTicketDetailInteractor>() {
    /** The "here" link of an unhelpful answer: write to support again. */
    val feedBackClickListener: (() -> Unit)? = { interactor?.writeAgain() }

    fun onTicket(isActive: Boolean, ticket: TicketDetail) {
        view?.setToolbarTitle(isActive)
        view?.setTicketInfo(isActive, ticket)
        // Feedback is drawn only for an answered ticket whose answer text is present; for other
        // tickets onFeedback is not called.
        if (ticket.status == TicketStatusType.ANSWERED.type && !ticket.answer.isNullOrEmpty()) onFeedback(ticket.feedback)
    }

    fun onFeedback(feedback: Int) {
        // LIKE shows the helpful state, DISLIKE the unhelpful one, and any other value shows the
        // question asking for feedback.
        when (feedback) {
            FeedbackType.LIKE.type -> view?.showHelpfulFeedback()
            FeedbackType.DISLIKE.type -> view?.showUnhelpfulFeedback()
            else -> view?.showFeedback()
        }
    }

    fun onError(message: String?) {
        view?.showErrorSnackBar(message)
    }

    fun sendTicketIsSeen(id: String) {
        interactor?.markSeen(id)
    }

    /** Brings the feedback question into view. */
    fun onHandleShowCase(target: View) {
        // The rectangle is in the target's own coordinates and covers the whole of it, so its
        // parents scroll until all of it is on screen.
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height))
    }

    fun onFeedbackHelpfulClick() {
        interactor?.rate(FeedbackType.LIKE)
    }

    fun onFeedbackUnhelpfulClick() {
        interactor?.rate(FeedbackType.DISLIKE)
    }

    fun onBackClick() {
        interactor?.back()
    }

    fun navigateBack() {
        interactor?.back()
    }
}

class SupportTicketDetailRouter(private val overTheMap: NavController? = null) : BaseRouter<SupportTicketDetailInteractor>() {
    /**
     * A NavController passed in takes precedence over the base class's one.
     */
    private val navigation get() = overTheMap ?: navigationController

    fun navigateBack() {
        navigation?.navigateUp()
    }

    fun routeToSubmitTicket(arguments: Bundle) {
        navigation?.navigate(R.id.supportSubmitTicketController, arguments)
    }
}
