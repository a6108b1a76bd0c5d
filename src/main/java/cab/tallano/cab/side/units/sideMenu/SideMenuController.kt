/*
 * Assembles the side menu unit for its base controller by supplying a layout id, a new presenter
 * and router, an inflated view binding and the interactor class. Its navigation controller is
 * taken from the over-the-map navigation controller rather than a controller of its own.
 */
package cab.tallano.cab.side.units.sideMenu

import app.galdeto.passenger.R
import databinding.SideMenuBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import cab.snapp.arch.protocol.BaseControllerWithBinding

class SideMenuController : BaseControllerWithBinding<SideMenuPresenter, SideMenuInteractor, SideMenuRouter, SideMenuBinding>() {

    override fun getLayout(): Int {
        return R.layout.view_side_menu
    }

    override fun buildPresenter(): SideMenuPresenter {
        return SideMenuPresenter()
    }

    override fun buildRouter(): SideMenuRouter {
        return SideMenuRouter()
    }

    /**
     * Inflates with attachToParent set to false, so the binding's root is not added to container
     * here.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SideMenuBinding {
        return SideMenuBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<SideMenuInteractor> {
        return SideMenuInteractor::class.java
    }

    override fun getNavigationController(): NavController {
        // Requires getOvertheMapNavigationController to return non-null at this point, because a
        // null result throws NullPointerException.
        return getOvertheMapNavigationController()!!
    }
}
