/*
 * Supplies the sort-favorite-addresses screen's pieces to the shared controller base: its
 * interactor class, its layout resource, a presenter, a router and a view binding for that layout.
 * Each build method creates a new object on every call.
 */
package cab.tallano.map.recurring.impl.unit.sort_favorite_addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding
import databinding.ViewSortFavoriteAddressesBinding
import app.galdeto.passenger.R
import sortfavorites.SortFavoriteAddressesInteractor
import sortfavorites.SortFavoriteAddressesPresenter
import sortfavorites.SortFavoriteAddressesRouter

class SortFavoriteAddressesController : BaseControllerWithBinding() {
    override fun getInteractorClass(): Class<SortFavoriteAddressesInteractor> = SortFavoriteAddressesInteractor::class.java

    final override fun getLayout(): Int = R.layout.view_sort_favorite_addresses

    override fun buildPresenter(): SortFavoriteAddressesPresenter = SortFavoriteAddressesPresenter()

    override fun buildRouter(): BaseRouter = SortFavoriteAddressesRouter()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the inflated root to the caller, and container only
        // supplies layout parameters.
        return ViewSortFavoriteAddressesBinding.inflate(inflater,container,false)
    }
}
