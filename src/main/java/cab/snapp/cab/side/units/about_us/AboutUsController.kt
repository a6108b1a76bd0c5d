package cab.snapp.cab.side.units.about_us

import O6.LayoutResources
import R6.AboutUsBinding
import T6.AboutUsInteractor
import T6.AboutUsPresenter
import T6.AboutUsRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

/**
 * Wires the about-us unit to its layout, interactor class, presenter, router and view binding.
 */
class AboutUsController : BaseControllerWithBinding() {
    override val layout: Int
        get() = LayoutResources.view_about_us

    override val interactorClass: Class<AboutUsInteractor>
        get() = AboutUsInteractor::class.java

    override fun buildPresenter(): AboutUsPresenter = AboutUsPresenter()

    override fun buildRouter(): AboutUsRouter = AboutUsRouter()

    /**
     * Inflated without being attached to container, which may be null.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AboutUsBinding = AboutUsBinding.inflate(inflater, container, false)
}
