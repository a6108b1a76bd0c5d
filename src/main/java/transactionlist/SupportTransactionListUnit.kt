/*
 * Lists the passenger's credit transactions so one can be picked for a new support ticket. The
 * interactor subscribes to the injected source on the io scheduler and passes the list or the
 * error to the presenter on the main thread; the presenter shows loading, an empty state, the list
 * or an error. Clicks arrive as a flow that the presenter collects in the view's lifecycle scope,
 * and each pick copies the screen's arguments, adds the transaction, and opens the submit-ticket
 * screen in place of this one.
 */
package transactionlist

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.units.support_transaction_list.SupportTransactionListView
import cab.tallano.passenger.data.models.Transaction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import submitticket.SupportSubmitTicketInteractor
import support.getSupportComponent

/**
 * Picking the credit transaction a ticket is about: the passenger's transactions; the picked one
 * goes with the topic (arguments of the submit-ticket screen) to the ticket.
 */
class SupportTransactionListInteractor : BaseInteractor<SupportTransactionListRouter, SupportTransactionListPresenter>() {
    /** The passenger's credit transactions, from the data layer. */
    var transactions: (() -> Observable<List<Transaction>>)? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (transactions == null) activity?.getSupportComponent()?.inject(this)
        // If the controller has no view lifecycle owner the scope is null and clicks are never
        // collected.
        presenter?.onReady(controller?.viewLifecycleOwner?.lifecycleScope)
        load()
    }

    fun load() {
        // Without an injected source nothing loads and the loading state is not shown.
        val source = transactions ?: return
        presenter?.onLoading()
        // Each call, including a retry through onGetTransactionData, starts a new subscription and
        // shows loading again.
        addDisposable(source().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter?.onTransactions(it) }, { presenter?.onError() }))
    }

    fun pick(transaction: Transaction) {
        // The incoming arguments are copied so the topic they carry reaches the submit screen;
        // with no arguments only the two transaction keys are sent.
        router?.routeToSubmitTicket(Bundle(arguments ?: Bundle()).apply {
            putString(SupportSubmitTicketInteractor.ARG_TRANSACTION_ID, transaction.transactionReference)
            putString(SupportSubmitTicketInteractor.ARG_RIDE_TITLE, transaction.title)
        })
    }

    fun back() = router?.navigateBack()
}

class SupportTransactionListPresenter : BasePresenter<SupportTransactionListView, SupportTransactionListInteractor>() {
    fun onReady(scope: kotlinx.coroutines.CoroutineScope?) {
        val view = view ?: return
        // Collection lasts as long as the scope does; every click picks the transaction of the
        // clicked item.
        scope?.launch { view.onTransactionItemClick().collect { interactor?.pick(it.transaction) } }
    }

    fun onLoading() {
        view?.showLoading()
    }

    fun onTransactions(transactions: List<Transaction>) {
        val view = view ?: return
        view.hideLoading()
        // An empty list gets its own state rather than an empty list.
        if (transactions.isEmpty()) view.showEmptyList() else view.showList(transactions)
    }

    fun onError() {
        view?.hideLoading()
        view?.showError()
    }

    fun onGetTransactionData() {
        interactor?.load()
    }

    fun onToolbarNavigationClicked() {
        interactor?.back()
    }
}

class SupportTransactionListRouter(private val overTheMap: NavController? = null) : BaseRouter<SupportTransactionListInteractor>() {
    private val navigation get() = overTheMap ?: navigationController

    fun navigateBack() {
        navigation?.navigateUp()
    }

    fun routeToSubmitTicket(arguments: Bundle) {
        // Popping up to this list inclusive takes it off the back stack, so back from the submit
        // screen does not return here.
        navigation?.navigate(R.id.supportSubmitTicketController, arguments,
            NavOptions.Builder().setPopUpTo(R.id.supportTransactionListController, true).build())
    }
}
