/*
 * Supplies the parts of the promotion center home unit to the base controller: a view binding
 * inflated without attaching to the container, the interactor class, a new presenter and router,
 * and a layout resource id.
 */
package cab.tallano.retention.promotionCenter.impl.units.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import databinding.PromotionCenterBinding
import home.PromotionCenterInteractor
import home.PromotionCenterPresenter
import home.PromotionCenterRouter
import resources.R

/** Wires the promotion center's home: its view binding, interactor, presenter and router. */
class PromotionCenterController : BaseControllerWithBinding() {
    /**
     * With attachToParent set to false, the parent adds the root view itself.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        PromotionCenterBinding.inflate(inflater, container, false)

    override fun getInteractorClass() = PromotionCenterInteractor::class.java

    override fun buildPresenter() = PromotionCenterPresenter()

    override fun buildRouter() = PromotionCenterRouter()

    override fun getLayout() = R.layout.view_promotion_center
}
