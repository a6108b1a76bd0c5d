/*
 * Hosts the change-destination screen as a binding-based controller and manages an area-gateway
 * fragment embedded inside it. The base class gets its router, presenter, layout and binding from
 * the overrides here, and navigation goes through the over-the-map controller. attachAreaGateway
 * and detachAreaGateway work as a pair: attach places the gateway in the view's container through
 * the child fragment manager, and detach removes it and drops the reference. Dependency fields are
 * injected in onCreateView before the base view is created.
 */
package cab.snapp.cab.units.change_destination

import res.R
import databinding.ChangeDestinationBinding
import cabdi.CabComponentProvider
import app.core.passenger.data.ConfigDataManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.map.area_gateway.impl.unit.AreaGatewayController
import cab.snapp.map.area_gateway.impl.unit.Type
import javax.inject.Inject
import mapmodule.MapModule
import changedestination.ChangeDestinationInteractor
import changedestination.ChangeDestinationPresenter
import changedestination.ChangeDestinationRouter

class ChangeDestinationController : BaseControllerWithBinding<ChangeDestinationInteractor, ChangeDestinationRouter, ChangeDestinationPresenter, ChangeDestinationBinding>() {

@Inject
lateinit var configDataManager: ConfigDataManager

@Inject
lateinit var mapModule: MapModule


/**
 * Holds the embedded gateway between attach and detach calls; null means none is currently
 * attached.
 */
private var areaGateway: AreaGatewayController? = null

override val interactorClass: Class<ChangeDestinationInteractor> get() = ChangeDestinationInteractor::class.java

override val navigationController: NavController
get() {
    return getOvertheMapNavigationController()
}

public override fun buildRouter(): BaseRouter {
    return ChangeDestinationRouter()
}

public override fun buildPresenter(): BasePresenter {
    return ChangeDestinationPresenter()
}

public override fun getLayout(): Int {
    return R.layout.view_change_destination
}

override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
    return ChangeDestinationBinding.inflate(inflater, parent, false)
}

override fun onViewAttached() {}

override fun onViewDetached() {}

/**
 * Reuses a single AreaGatewayController across calls unless its state is already saved, in which
 * case a fresh instance is created. Each call resets its arguments and replaces
 * the container contents. The commit allows state loss, so calling after the state is saved does
 * not throw.
 */
fun attachAreaGateway(mapViewId: Int, type: Type) {
    if (areaGateway == null || areaGateway?.isStateSaved == true) {
        areaGateway = AreaGatewayController()
    }

    areaGateway?.arguments = AreaGatewayController.newDataBundle(mapViewId, type)

    // replace swaps out whatever fragment is already in the container, so repeated attaches do not
    // stack gateways on top of each other.
    childFragmentManager
        .beginTransaction()
        .replace(R.id.view_change_destination_area_gateway_container, areaGateway!!)
        .commitAllowingStateLoss()
}

fun detachAreaGateway() {
    if (areaGateway != null) {
        childFragmentManager
            .beginTransaction()
            .remove(areaGateway!!)
            .commitAllowingStateLoss()
    }

    // The reference is cleared even when nothing was attached, so the next attachAreaGateway call
    // always creates a fresh instance.
    areaGateway = null
}


public override fun handleBack(): Boolean {
    return true
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedViewState: Bundle?): View {

    // Injection runs before super.onCreateView, so configDataManager and mapModule are set before
    // the base class builds the view. If the application or the component is null, both fields
    // stay uninitialized and reading them throws.
    activity?.application?.let {
        CabComponentProvider.getCabComponent(it)?.inject(this)
    }

    return super.onCreateView(inflater, container, savedViewState)
}

}
