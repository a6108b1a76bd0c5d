/*
 * Wires the promotions list screen into the base controller. It inflates the view binding, names
 * the layout resource, and supplies the interactor class along with new router and presenter
 * instances for the base class to connect.
 */
package cab.tallano.retention.promotionCenter.impl.units.promotionsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import databinding.PromotionsListBinding
import promotionslist.PromotionsListInteractor
import promotionslist.PromotionsListPresenter
import promotionslist.PromotionsListRouter
import resources.R

/**
 * Controller for promotions list screen.
 *
 * Shows promotions filtered by the selected category.
 */
class PromotionsListController : BaseControllerWithBinding() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false, so the inflated view is not added to the container here.
        return PromotionsListBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass() = PromotionsListInteractor::class.java

    override fun buildRouter() = PromotionsListRouter()

    override fun buildPresenter() = PromotionsListPresenter()

    override fun getLayout(): Int = R.layout.super_app_view_promotions_list
}
