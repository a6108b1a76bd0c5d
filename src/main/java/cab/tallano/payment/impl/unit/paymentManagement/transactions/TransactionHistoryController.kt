/*
 * Supplies the transaction history screen's presenter, router, interactor class, layout and view
 * binding to FragmentController, and swaps in the navigation controller from
 * getOvertheMapNavigationController.
 */
package cab.tallano.payment.impl.unit.paymentManagement.transactions

import app.galdeto.passenger.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding

import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController

import databinding.TransactionHistoryBinding

import transactions.TransactionHistoryInteractor
import transactions.TransactionHistoryPresenter
import transactions.TransactionHistoryRouter

internal class TransactionHistoryController : FragmentController() {
    /**
     * The explicit casts make these two builders return BasePresenter and BaseRouter rather than
     * the concrete classes.
     */
    override fun buildPresenter() = TransactionHistoryPresenter() as BasePresenter

    override fun buildRouter() = TransactionHistoryRouter() as BaseRouter

    override fun getInteractorClass() = TransactionHistoryInteractor::class.java

    final override fun getLayout() = R.layout.payment_management_transaction_history

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        TransactionHistoryBinding.inflate(inflater, container, false)

    /**
     * Passes on whatever getOvertheMapNavigationController returns, which the signature allows to
     * be null.
     */
    override fun getNavigationController(): NavController? {
        return getOvertheMapNavigationController()
    }
}
