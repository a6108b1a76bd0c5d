/*
 * Wires the subcategory detail screen into the base controller. It supplies the layout resource,
 * the interactor class and an inflated binding. It also builds the presenter and a router that
 * receives the navigation controller from getOvertheMapNavigationController.
 */
package cab.tallano.support.impl.units.support_subcategory_detail

import resources.R

import databinding.SupportSubcategoryDetailBinding

import subcategorydetail.SubcategoryDetailInteractor
import subcategorydetail.SubcategoryDetailPresenter
import subcategorydetail.SubcategoryDetailRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.tallano.arch.protocol.BaseControllerWithBinding

internal class SupportSubcategoryDetailController : BaseControllerWithBinding() {

    override fun getLayout(): Int = R.layout.view_support_subcategory_detail

    override fun getInteractorClass(): Class<SubcategoryDetailInteractor> = SubcategoryDetailInteractor::class.java

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SupportSubcategoryDetailBinding {
        // With attachToParent false, container only provides layout params and the returned root
        // is not yet inside it.
        return SupportSubcategoryDetailBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): SubcategoryDetailPresenter = SubcategoryDetailPresenter()

    override fun buildRouter(): SubcategoryDetailRouter = SubcategoryDetailRouter(getOvertheMapNavigationController())
}
