/*
 * Wires the support search screen into the base controller. It names the layout and the interactor
 * class, and it inflates the search binding. It also creates the presenter and a router that gets
 * the navigation controller returned by getOvertheMapNavigationController.
 */
package cab.tallano.support.impl.units.support_search

import resources.R

import databinding.SupportSearchBinding

import supportsearch.SupportSearchInteractor
import supportsearch.SupportSearchPresenter
import supportsearch.SupportSearchRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.tallano.arch.protocol.BaseControllerWithBinding

internal class SupportSearchController : BaseControllerWithBinding() {

    override fun getLayout(): Int = R.layout.view_support_search

    override fun getInteractorClass(): Class<SupportSearchInteractor> = SupportSearchInteractor::class.java

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SupportSearchBinding {
        // Passing false means the view is not attached to container here; container only supplies
        // layout params for the inflated root.
        return SupportSearchBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): SupportSearchPresenter = SupportSearchPresenter()

    override fun buildRouter(): SupportSearchRouter = SupportSearchRouter(getOvertheMapNavigationController())
}
