/*
 * Plugs the search screen into BaseControllerWithBinding by supplying the binding, layout id,
 * router, interactor class and presenter that the base controller asks for.
 */
package cab.tallano.map.search.impl.unit

import app.galdeto.passenger.R
import databinding.SearchViewBinding
import app.passenger.search.router.SearchInteractor
import app.passenger.search.router.SearchController as SearchPresenter
import app.passenger.search.router.SearchRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

class SearchController : BaseControllerWithBinding() {

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // Passing false returns the inflated root without attaching it to group.
        return SearchViewBinding.inflate(inflater, group, false)
    }

    override fun getLayout(): Int {
        return R.layout.search_view_search
    }

    override fun buildRouter(): BaseRouter {
        return SearchRouter()
    }

    /**
     * Only the class is returned, so the base controller creates the interactor.
     */
    override fun getInteractorClass(): Class<SearchInteractor> {
        return SearchInteractor::class.java
    }

    /**
     * SearchPresenter is the imported alias of app.passenger.search.router.SearchController, not
     * this class.
     */
    override fun buildPresenter(): BasePresenter? {
        return SearchPresenter()
    }

    companion object {
        const val RIDE_FOR_FRIEND = "Ride For Friend"
    }
}
