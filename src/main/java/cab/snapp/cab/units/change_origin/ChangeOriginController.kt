/*
 * Plugs the change-origin screen into the binding-based controller framework. The base class gets
 * its router, presenter, layout and view binding from these overrides and navigates through the
 * over-the-map controller.
 */
package cab.snapp.cab.units.change_origin

import res.R
import databinding.ChangeOriginBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import changeorigin.ChangeOriginInteractor
import changeorigin.ChangeOriginPresenter
import changeorigin.ChangeOriginRouter

class ChangeOriginController : BaseControllerWithBinding<ChangeOriginInteractor, ChangeOriginRouter, ChangeOriginPresenter, ChangeOriginBinding>() {

override fun getInteractorClass(): Class<ChangeOriginInteractor> = ChangeOriginInteractor::class.java

override fun getNavigationController(): NavController = getOvertheMapNavigationController()

public override fun buildRouter(): BaseRouter<*> {
    return ChangeOriginRouter()
}

public override fun buildPresenter(): BasePresenter<*, *> {
    return ChangeOriginPresenter()
}

public override fun getLayout(): Int {
    return R.layout.view_change_origin
}

/**
 * Inflates without attaching to the parent, which leaves the base class to add the root view.
 */
override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
    return ChangeOriginBinding.inflate(inflater, parent, false)
}

/**
 * Always returns true from back handling and does no other work here.
 */
public override fun handleBack(): Boolean {
    return true
}
}
