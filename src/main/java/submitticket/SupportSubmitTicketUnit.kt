/*
 * Runs the screen that sends a support ticket: the interactor reads the topic, its category and
 * the ride from the screen's arguments, the presenter turns each outcome into view changes, and
 * the router leaves the screen. On creation the interactor injects itself if no service was set,
 * then hands the decoded topic to the presenter, which also subscribes to the success dialog's
 * button. A submit call checks the text, shows the button's loading state, and sends the request
 * in the interactor's coroutine scope. It then reports success or the server's message back
 * through the presenter.
 */
package submitticket

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.CreateTicketRequest
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.snapp.support.impl.units.support_submit_ticket.SupportSubmitTicketView
import com.google.gson.Gson
import kotlinx.coroutines.launch
import resources.R
import support.getSupportComponent

/**
 * A ticket about one help topic: the passenger's description goes to support; an empty one is
 * refused here with the screen's error. Arguments: the topic and its category as JSON, and the
 * ride it is about, if any.
 */
class SupportSubmitTicketInteractor : BaseInteractor<SupportSubmitTicketRouter, SupportSubmitTicketPresenter>() {
    var supportApi: SupportApiService? = null
    /**
     * Decoded again from the JSON argument on each read. It is null when the argument is absent,
     * and then submit sends nothing.
     */
    private val subcategory: FaqItem? get() = arguments?.getString(ARG_SUBCATEGORY)?.let { Gson().fromJson(it, FaqItem::class.java) }
    private val category: Category? get() = arguments?.getString(ARG_CATEGORY)?.let { Gson().fromJson(it, Category::class.java) }

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only when no service was set beforehand, so a service assigned before
        // creation is kept.
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        presenter?.onTopic(category, subcategory, arguments?.getString(ARG_RIDE_TITLE))
    }

    fun submit(description: String) {
        val api = supportApi ?: return
        val topic = subcategory ?: return
        // A blank text, for example only spaces, stops here with the empty-text error and no
        // request. Otherwise the text is trimmed before it is sent.
        if (description.isBlank()) return presenter?.onDescriptionEmpty() ?: Unit
        presenter?.onSubmitting()
        viewModelScope.launch {
            // The ride and transaction ids come straight from the arguments and may be null. On
            // failure only a server error carries a message; any other error reaches the presenter
            // as null.
            when (val result = api.createTicket(CreateTicketRequest(topic.id, description.trim(), arguments?.getString(ARG_RIDE_ID), arguments?.getString(ARG_TRANSACTION_ID)))) {
                is NetworkResult.Success -> presenter?.onSubmitted()
                is NetworkResult.Failure -> presenter?.onSubmitFailed((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    fun back() = router?.navigateUp()

    fun toSupport() = router?.routeToSupportMain()

    companion object {
        const val ARG_CATEGORY = "ARG_CATEGORY"
        const val ARG_SUBCATEGORY = "ARG_SUBCATEGORY"
        const val ARG_RIDE_ID = "ARG_RIDE_ID"
        const val ARG_TRANSACTION_ID = "ARG_TRANSACTION_ID"
        const val ARG_RIDE_TITLE = "ARG_RIDE_TITLE"
    }
}

class SupportSubmitTicketPresenter : BasePresenter<SupportSubmitTicketView, SupportSubmitTicketInteractor>() {
    fun onTopic(category: Category?, subcategory: FaqItem?, ridePreview: String?) {
        view?.setTicketTopic(category, subcategory, ridePreview)
        // Each tap on the success dialog's positive button closes the dialog and goes to the
        // support screen. The subscription is added to the interactor's disposables.
        view?.dialogPositiveClicks()?.subscribe {
            view?.dismissSuccessDialog()
            interactor?.toSupport()
        }?.let { interactor?.addDisposable(it) }
    }

    fun onSubmitClicked(description: String) {
        interactor?.submit(description)
    }

    fun onDescriptionEmpty() {
        view?.let { it.showError(it.context.getString(R.string.support_ticket_description_empty)) }
    }

    fun onSubmitting() {
        view?.showButtonLoading()
    }

    fun onSubmitted() {
        view?.hideButtonLoading()
        view?.showSuccessDialog()
    }

    fun onSubmitFailed(message: String?) {
        view?.hideButtonLoading()
        view?.showError(message)
    }

    fun onBackButtonClicked() {
        interactor?.back()
    }
}

/**
 * Goes up with the controller given here when one was passed, or else with the router's own
 * navigation controller.
 */
class SupportSubmitTicketRouter(private val overTheMap: NavController? = null) : BaseRouter<SupportSubmitTicketInteractor>() {
    /** Back to the support screen the ticket was written from. */
    fun routeToSupportMain() {
        (overTheMap ?: navigationController)?.navigateUp()
    }
}
