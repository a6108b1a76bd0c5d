/*
 * Sets up the second-destination screen for BaseControllerWithBinding and can embed an
 * AreaGatewayController fragment in a child container. onCreateView injects mapModule and
 * configDataManager before the base view is built. attachAreaGateway and detachAreaGateway share
 * the areaGatewayController field: attach may be called repeatedly, and detach removes the
 * fragment and clears the field.
 */
package cab.tallano.cab.units.second_destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.map.area_gateway.impl.unit.AreaGatewayController
import cab.tallano.map.area_gateway.impl.unit.Type
import app.core.passenger.data.ConfigDataManager
import app.destination.units.DestinationPresenter
import app.destination.units.DestinationRouter
import databinding.ViewSecondDestinationBinding
import di.CabComponentProvider
import javax.inject.Inject
import mapmodule.MapModule
import app.galdeto.passenger.R
import resources.R as ResourcesR
import seconddestination.SecondDestinationPresenter

class SecondDestinationController : BaseControllerWithBinding() {

    /**
     * Held so that detach removes the same instance attach added; null when none is attached.
     */
    private var areaGatewayController: AreaGatewayController? = null

    @Inject
    lateinit var mapModule: MapModule

    @Inject
    lateinit var configDataManager: ConfigDataManager

    override fun getLayout(): Int {
        return ResourcesR.layout.view_second_destination
    }

    override fun buildPresenter(): BasePresenter {
        return SecondDestinationPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return DestinationRouter()
    }

    override fun getInteractorClass(): Class<DestinationPresenter> {
        return DestinationPresenter::class.java
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return ViewSecondDestinationBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Always reports back as handled; this class takes no other action for it.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun getNavigationController(): NavController {
        return overtheMapNavigationController
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedViewState: Bundle?): View? {
        // Injects the lateinit fields first, so they are set before the base class builds the
        // view.
        CabComponentProvider.getCabComponent(inflater.context).inject(this)
        return super.onCreateView(inflater, parent, savedViewState)
    }

    /**
     * A second call reuses the existing instance, unless its state is already saved (then a fresh
     * one is made), and replaces its arguments with the new map view id and type.
     */
    fun attachAreaGateway(mapViewId: Int, type: Type) {
        if (areaGatewayController == null || areaGatewayController?.isStateSaved == true) {
            areaGatewayController = AreaGatewayController()
        }
        // Fragment.setArguments throws once the fragment's state is saved, which the check above
        // avoids by creating a fresh instance in that case.
        areaGatewayController?.arguments = AreaGatewayController.newDataBundle(mapViewId, type)
        // replace swaps out whatever fragment sits in the container; commitAllowingStateLoss runs
        // even after the host has saved its state, at the risk that the change is lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.view_second_destination_area_gateway_container, areaGatewayController!!).commitAllowingStateLoss()
    }

    fun detachAreaGateway() {
        areaGatewayController?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // Cleared even when nothing was attached, so the next attach creates a new instance.
        areaGatewayController = null
    }
}
