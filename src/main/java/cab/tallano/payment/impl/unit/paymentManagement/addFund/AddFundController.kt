/*
 * Supplies the pieces that the `FragmentController` base asks for on the add-funds screen: the
 * `payment_view_add_fund` layout, its `AddFundBinding`, and the router, presenter and interactor
 * class. Each override only returns an instance or a reference, so this class holds no state of
 * its own.
 */
package cab.tallano.payment.impl.unit.paymentManagement.addFund

import app.galdeto.passenger.R

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController

import paymentbinding.AddFundBinding

import addfund.AddFundInteractor
import addfund.AddFundPresenter
import addfund.AddFundRouter

class AddFundController : FragmentController() {
    override fun getLayout(): Int = R.layout.payment_view_add_fund

    /**
     * Passing `false` inflates the binding without attaching it to `parent`.
     */
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): AddFundBinding =
        AddFundBinding.inflate(inflater, parent, false)

    override fun buildRouter(): BaseRouter = AddFundRouter()
    override fun buildPresenter(): BasePresenter = AddFundPresenter()
    override fun getInteractorClass(): Class<AddFundInteractor> = AddFundInteractor::class.java
}
