/*
 * Supplies the framework with the pieces of the support transaction list unit: its layout
 * resource, its view binding, the interactor class, a new presenter and a router. The base class
 * calls these overrides. The router is given the inherited overtheMapNavigationController, so
 * navigation from this unit goes through that controller.
 */
package cab.snapp.support.impl.units.support_transaction_list

import databinding.SupportTransactionListBinding
import transactionlist.SupportTransactionListInteractor
import transactionlist.SupportTransactionListPresenter
import transactionlist.SupportTransactionListRouter
import resources.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding

class SupportTransactionListController : BaseControllerWithBinding<SupportTransactionListBinding, SupportTransactionListPresenter, SupportTransactionListRouter, SupportTransactionListInteractor>() {

    override fun getLayout(): Int = R.layout.view_support_transaction_list

    override fun getInteractorClass(): Class<SupportTransactionListInteractor> = SupportTransactionListInteractor::class.java

    /**
     * Inflates without attaching to the container (false), so the base class decides where the
     * inflated view is added.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SupportTransactionListBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): SupportTransactionListPresenter = SupportTransactionListPresenter()

    override fun buildRouter(): SupportTransactionListRouter = SupportTransactionListRouter(overtheMapNavigationController)
}
