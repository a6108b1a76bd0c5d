/*
 * Wires the support main screen into the base controller. It supplies the layout id, the
 * interactor class, a new presenter, a router built on the over-the-map navigation controller, and
 * the inflated view binding.
 */
package cab.snapp.support.impl.units.support_main

import cab.snapp.support.impl.R
import databinding.SupportMainBinding
import supportmain.SupportMainInteractor
import supportmain.SupportMainPresenter
import supportmain.SupportMainRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.snapp.arch.protocol.BaseControllerWithBinding

class SupportMainController : BaseControllerWithBinding<SupportMainPresenter, SupportMainBinding, SupportMainRouter, SupportMainInteractor>() {

    override fun getLayout(): Int = R.layout.view_support_main

    override fun getInteractorClass(): Class<SupportMainInteractor> = SupportMainInteractor::class.java

    override fun buildPresenter(): SupportMainPresenter = SupportMainPresenter()

    override fun buildRouter(): SupportMainRouter = SupportMainRouter(getOvertheMapNavigationController())

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): SupportMainBinding {
        // attachToRoot is false, so viewGroup only supplies layout params and the view is not
        // added to it here.
        return SupportMainBinding.inflate(inflater, viewGroup, false)
    }
}
