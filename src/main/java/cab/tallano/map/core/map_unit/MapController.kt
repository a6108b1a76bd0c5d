/*
 * Supplies the map unit's parts to the base controller. Each build call returns a new MapPresenter
 * or MapRouter, alongside the MapInteractor class, the map layout resource and a ViewMapBinding.
 */
package cab.tallano.map.core.map_unit

import Qb.R
import Sb.ViewMapBinding
import Ub.MapInteractor
import Ub.MapPresenter
import Ub.MapRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

class MapController : BaseControllerWithBinding() {

    override fun buildPresenter(): BasePresenter {
        return MapPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return MapRouter()
    }

    override fun getInteractorClass(): Class<MapInteractor> {
        return MapInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.view_unit_map
    }

    /**
     * Passing false means inflating does not add the root to viewGroup, and viewGroup may be null.
     */
    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return ViewMapBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * Returning false reports back presses as not handled by this unit.
     */
    override fun handleBack(): Boolean {
        return false
    }
}
