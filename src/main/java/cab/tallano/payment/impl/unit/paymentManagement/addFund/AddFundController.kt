package cab.tallano.payment.impl.unit.paymentManagement.addFund

import Xi.LayoutRes

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController

import ij.AddFundBinding

import rj.AddFundInteractor
import rj.ChangeDestinationPresenter
import rj.MarkerStyle

import w3.a_2

/**
 * Wires the add-fund screen: its layout, view binding, router, presenter and interactor class.
 */
class AddFundController : FragmentController() {
    override fun getLayout(): Int = LayoutRes.payment_view_add_fund

    /**
     * Inflated with attachToParent false, so the returned root is not yet added to parent.
     */
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): a_2 =
        AddFundBinding.inflate(inflater, parent, false)

    override fun buildRouter(): BaseRouter = MarkerStyle()
    override fun buildPresenter(): BasePresenter = ChangeDestinationPresenter()
    override fun getInteractorClass(): Class<AddFundInteractor> = AddFundInteractor::class.java
}
