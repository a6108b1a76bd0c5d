/*
 * Sets up the about-us screen for the base controller by supplying its layout, interactor class,
 * presenter, router and a view binding. The binding is inflated without being attached to the
 * container, so the parent view adds it.
 */
package cab.snapp.cab.side.units.about_us

import app.galdeto.passenger.R
import databinding.AboutUsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

class AboutUsController : BaseControllerWithBinding<AboutUsInteractor, AboutUsRouter, AboutUsPresenter, AboutUsBinding>() {
    override fun getLayout(): Int = R.layout.view_about_us

    override fun getInteractorClass(): Class<AboutUsInteractor> = AboutUsInteractor::class.java

    override fun buildPresenter(): AboutUsPresenter = AboutUsPresenter()

    override fun buildRouter(): AboutUsRouter = AboutUsRouter()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AboutUsBinding = AboutUsBinding.inflate(inflater, container, false)
}
