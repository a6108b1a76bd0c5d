/*
 * Supplies the Baly card screen's presenter, router, interactor class, layout resource and view
 * binding to the FragmentController base through its override hooks.
 */
package cab.tallano.payment.impl.unit.paymentManagement.balyCard

import app.galdeto.passenger.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.tallano.arch.protocol.FragmentController

import databinding.BalyCardBinding

import balycard.BalyCardInteractor
import balycard.BalyCardPresenter
import balycard.BalyCardRouter

internal class BalyCardController : FragmentController() {

    override fun buildPresenter() = BalyCardPresenter()

    override fun buildRouter() = BalyCardRouter()

    override fun getInteractorClass() = BalyCardInteractor::class.java

    override fun getLayout() = R.layout.payment_management_baly_card

    /**
     * Inflates with attachToParent set to false, so the container only supplies layout parameters
     * and the view is not added to it here.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return BalyCardBinding.inflate(inflater, container, false)
    }
}
