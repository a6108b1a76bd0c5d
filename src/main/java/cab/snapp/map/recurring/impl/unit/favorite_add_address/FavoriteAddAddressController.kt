/*
 * Plugs the favorite-add-address unit into the base controller. It gives the base class a new
 * presenter and router, names the interactor class, the layout and the view binding to use, and
 * places the unit on the over-the-map navigation controller.
 */
package cab.snapp.map.recurring.impl.unit.favorite_add_address

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.NavController

import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter

import app.galdeto.passenger.R

import databinding.FavoriteAddAddressBinding


import androidx.viewbinding.ViewBinding

internal class FavoriteAddAddressController : BaseControllerWithBinding<FavoriteAddAddressInteractor, FavoriteAddAddressRouter, FavoriteAddAddressPresenter, FavoriteAddAddressBinding>() {
    override fun buildPresenter(): BasePresenter<*, *> = FavoriteAddAddressPresenter()
    override fun buildRouter(): BaseRouter<*> = FavoriteAddAddressRouter()
    /**
     * Returns true on every call; nothing in this controller's state changes the answer.
     */
    override fun handleBack(): Boolean = true
    override fun getInteractorClass(): Class<FavoriteAddAddressInteractor> = FavoriteAddAddressInteractor::class.java
    override fun getLayout(): Int = R.layout.recurring_view_favorite_add_address
    override fun getNavigationController(): NavController? = getOvertheMapNavigationController()
    /**
     * Passing false for attachToParent leaves the inflated root detached; the container only
     * supplies layout params.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FavoriteAddAddressBinding.inflate(inflater, container, false)
    }
}
