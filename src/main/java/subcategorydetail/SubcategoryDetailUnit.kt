/*
 * Shows one help topic and what can be done from it. The interactor loads the topic by the id in
 * its arguments and keeps it for rating and ticketing, and the presenter turns the topic's type
 * into visible buttons. The router sends ticket requests to a ride list, a transaction list or the
 * ticket form, on the controller passed in or else its own.
 */
package subcategorydetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.deeplink.ReportManagerHelper
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.support.impl.data.api.FeedbackRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.tallano.support.api.FeedbackType
import cab.tallano.support.api.SubcategoryRelation
import cab.tallano.support.api.SubcategoryType
import cab.tallano.support.impl.units.support_subcategory_detail.SupportSubcategoryDetailView
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import resources.R
import submitticket.SupportSubmitTicketInteractor
import support.getSupportComponent

/**
 * A help topic's answer (arguments: the topic's id and its category as JSON), with what its type
 * offers: a ticket about it, a call to support. The answer can be rated.
 */
class SubcategoryDetailInteractor : BaseInteractor<SubcategoryDetailRouter, SubcategoryDetailPresenter>() {
    /**
     * Set from outside or by injection in onUnitCreated; without it nothing loads.
     */
    var supportApi: SupportApiService? = null
    var reportManagerHelper: ReportManagerHelper? = null
    /** The support call centre's number, from the app's config. */
    var callCenterNumber: (() -> String?)? = null
    private var topic: FaqItem? = null
    /**
     * Parsed from the JSON argument on every read; null when the argument is missing.
     */
    private val category: Category? get() = arguments?.getString(ARG_CATEGORY)?.let { Gson().fromJson(it, Category::class.java) }

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injects only when no API was set beforehand.
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        val api = supportApi ?: return
        // Without an id nothing loads and no loading state is shown.
        val id = arguments?.getString(ARG_SUBCATEGORY_ID) ?: return
        presenter?.onLoading()
        viewModelScope.launch {
            // A success with no subcategory changes nothing on screen; a failure passes a message
            // only for server errors, otherwise null.
            when (val result = api.getSubcategoryDetail(id, emptyMap())) {
                is NetworkResult.Success -> result.value.subcategory?.let { topic = it; presenter?.onTopic(category, it) }
                is NetworkResult.Failure -> presenter?.onError((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    /**
     * Works only after the topic has loaded; the event is reported before the request, and the
     * request's result is not used.
     */
    fun rate(helpful: Boolean) {
        val api = supportApi ?: return
        val id = topic?.id?.toString() ?: return
        report("Feedback", if (helpful) "Helpful" else "Unhelpful")
        viewModelScope.launch {
            api.sendSubcategoryFeedback(id, FeedbackRequest((if (helpful) FeedbackType.LIKE else FeedbackType.DISLIKE).type), emptyMap())
        }
    }

    fun submitTicket() {
        val picked = topic ?: return
        // The topic goes to the next screen as JSON, the category as the same JSON string this
        // screen got.
        val ticket = Bundle().apply {
            putString(SupportSubmitTicketInteractor.ARG_SUBCATEGORY, Gson().toJson(picked))
            arguments?.getString(ARG_CATEGORY)?.let { putString(SupportSubmitTicketInteractor.ARG_CATEGORY, it) }
        }
        // A topic about a ride or a transaction first asks which one.
        when (picked.relation) {
            // Compares the topic's relation with the ride and transaction relation values.
            SubcategoryRelation.RIDE.relation -> router?.routeToRideList(ticket)
            SubcategoryRelation.TRANSACTION.relation -> router?.routeToTransactionList(ticket)
            else -> router?.routeToSubmitTicket(ticket)
        }
    }

    fun call() {
        // With no number, or no supplier, no dialer opens.
        val number = callCenterNumber?.invoke() ?: return
        activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    fun report(key: String, value: String) {
        // Sends a nested event under "Support": report("Tap", "CallSupport") sends {"Tap":
        // "CallSupport"}.
        reportManagerHelper?.sendNestedEventViaAppmetrica("Support", JSONObject().put(key, value))
    }

    fun back() = router?.navigateBack()

    companion object {
        const val ARG_SUBCATEGORY_ID = "ARG_SUBCATEGORY_ID"
        const val ARG_CATEGORY = "ARG_CATEGORY"
    }
}

/**
 * Shows the topic and forwards taps to the interactor; view calls are skipped while no view is
 * attached.
 */
class SubcategoryDetailPresenter : BasePresenter<SupportSubcategoryDetailView, SubcategoryDetailInteractor>() {
    /** The "here" link of an unhelpful answer: write a ticket about the topic. */
    val feedBackClickListener: (() -> Unit)? = { interactor?.submitTicket() }

    fun onLoading() {
        view?.showLoading()
    }

    fun onTopic(category: Category?, topic: FaqItem) {
        val view = view ?: return
        view.hideLoading()
        // Tells the view whether its layout runs right to left.
        view.initializeView(category, topic, view.layoutDirection == View.LAYOUT_DIRECTION_RTL)
        // The ticket button shows for the two types that include a ticket;
        // CONTENT_AND_TICKET_AND_CALL shows both buttons.
        if (topic.type == SubcategoryType.CONTENT_AND_TICKET.type || topic.type == SubcategoryType.CONTENT_AND_TICKET_AND_CALL.type) {
            view.showSubmittingTicketButton()
        }
        if (topic.type == SubcategoryType.CONTENT_AND_CALL.type || topic.type == SubcategoryType.CONTENT_AND_TICKET_AND_CALL.type) {
            view.showCallSupport()
        }
        // Rating is offered for every loaded topic.
        view.showFeedback()
    }

    fun onError(message: String?) {
        view?.showError(message)
    }

    fun logCallSupportTap() {
        interactor?.report("Tap", "CallSupport")
    }

    fun logSubmitTicketTap() {
        interactor?.report("Tap", "SubmitTicket")
    }

    fun logFeedbackClicked(isHelpful: Boolean) {
        interactor?.rate(isHelpful)
    }

    fun navigateToCall() {
        interactor?.call()
    }

    fun navigateToTicketSubmission() {
        interactor?.submitTicket()
    }

    fun navigateUp() {
        interactor?.back()
    }
}

class SubcategoryDetailRouter(private val overTheMap: NavController? = null) : BaseRouter<SubcategoryDetailInteractor>() {
    /**
     * The controller given at construction wins over the router's own.
     */
    private val navigation get() = overTheMap ?: navigationController

    fun navigateBack() {
        navigation?.navigateUp()
    }

    fun routeToSubmitTicket(arguments: Bundle) {
        navigation?.navigate(R.id.supportSubmitTicketController, arguments)
    }

    fun routeToRideList(arguments: Bundle) {
        navigation?.navigate(R.id.supportRideListController, arguments)
    }

    fun routeToTransactionList(arguments: Bundle) {
        navigation?.navigate(R.id.supportTransactionListController, arguments)
    }
}
