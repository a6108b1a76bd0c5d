/*
 * Builds the in-ride purchase screen by supplying the base controller with its layout, router,
 * presenter, interactor class and view binding. The layout and binding are inflated through the
 * Tallano-pro inflater rather than the one passed to onCreateView.
 */
package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import probase.TallanoProFragment
import probinding.InRidePurchaseBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import resources.R

class InRidePurchaseController: BaseControllerWithBinding<InRidePurchasePresenter,InRidePurchaseBinding, InRidePurchaseRouter, InRidePurchaseInteractor>(),TallanoProFragment {
    override fun getLayout(): Int = R.layout.tallano_pro_view_in_ride_purchase

    override fun buildRouter(): InRidePurchaseRouter = InRidePurchaseRouter()

    override fun buildPresenter(): InRidePurchasePresenter = InRidePurchasePresenter()

    override fun getInteractorClass(): Class<InRidePurchaseInteractor> = InRidePurchaseInteractor::class.java

    /**
     * With attachToParent set to false, the inflated root is not added to group here.
     */
    override fun getBinding(layoutInflater: LayoutInflater, group: ViewGroup?): InRidePurchaseBinding =
        InRidePurchaseBinding.inflate(layoutInflater, group, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation uses the inflater returned by getTallanoProInflater(activity, inflater) instead
        // of the one passed in, so the layout and binding are built from it.
        return super.onCreateView(getTallanoProInflater(activity, inflater), container, savedInstanceState)
    }
}
