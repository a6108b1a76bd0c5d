/*
 * Assembles the box options unit for its base controller by supplying a layout id, a new presenter
 * and router, an inflated view binding and the interactor class. It overrides back handling to
 * return a fixed result.
 */
package cab.tallano.cab.units.box_options

import F6.LayoutRes
import K6.BoxOptionsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import n7.BoxOptionsInteractor
import n7.BoxOptionsPresenter
import n7.BoxOptionsRouter

class BoxOptionsController : BaseControllerWithBinding<BoxOptionsPresenter, BoxOptionsInteractor, BoxOptionsRouter, BoxOptionsBinding>() {
    override fun getLayout(): Int {
        return F6.LayoutRes.view_box_options
    }

    override fun buildPresenter(): BoxOptionsPresenter {
        return BoxOptionsPresenter()
    }

    override fun buildRouter(): BoxOptionsRouter {
        return BoxOptionsRouter()
    }

    /**
     * Inflates with attachToParent set to false, so the binding's root is not added to container
     * here.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BoxOptionsBinding {
        return BoxOptionsBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<BoxOptionsInteractor> {
        return BoxOptionsInteractor::class.java
    }

    /**
     * Returns true for every back press, whatever the state of the unit.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
