/*
 * Sets up the home pager unit by supplying its layout, view binding, presenter, router and
 * interactor class to the base controller, and acts as a passage host that also forwards the
 * passage declaration to its interactor.
 */
package cab.tallano.superapp.homepager.impl.presentation.unit

import res.R
import databinding.HomePagerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import homepager.HomePagerInteractor
import homepager.HomePagerPresenter
import homepager.HomePagerRouter
import passage.FragmentPassageHost

/**
 * Controller for the HomePager unit.
 */
internal class HomePagerController : BaseControllerWithBinding<HomePagerPresenter, HomePagerRouter, HomePagerInteractor, HomePagerBinding>(),
    FragmentPassageHost {
    override val layout: Int
        get() = R.layout.super_app_view_home_pager

    /**
     * Declares the host's passage and forwards it to the interactor, if there is one.
     */
    override fun declarePassage() {
        // Uses FragmentPassageHost's own declarePassage through a qualified super call. The
        // interactor is told afterwards, and only when it is not null.
        super<FragmentPassageHost>.declarePassage()
        interactor?.declarePassage()
    }

    override fun getInteractorClass(): Class<HomePagerInteractor> = HomePagerInteractor::class.java

    /**
     * attachToParent is false, so the inflated view is not added to parent here; parent only
     * supplies layout params.
     */
    override fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding = HomePagerBinding.inflate(layoutInflater, parent, false)

    override fun buildPresenter(): BasePresenter = HomePagerPresenter()

    override fun buildRouter(): BaseRouter = HomePagerRouter()
}
