/*
 * Sets up the area gateway screen as a dialog by supplying its layout, presenter, router,
 * interactor class and view binding. It also writes its arguments into a Bundle and reads them
 * back. The key strings used by newDataBundle must match the ones the two readers look up.
 */
package cab.tallano.map.area_gateway.impl.unit

import res.R
import databinding.AreaGatewayBinding
import areagateway.AreaGatewayPresenter
import areagateway.AreaGatewayRouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding

class AreaGatewayController : BaseControllerWithBinding() {
    init {
        showsDialog = true
    }

    public override fun getLayout(): Int = R.layout.pin_location_layout_area_gateway

    override fun buildPresenter(): AreaGatewayPresenter {
        return AreaGatewayPresenter()
    }

    public override fun buildRouter(): AreaGatewayRouter {
        return AreaGatewayRouter()
    }

    override fun getInteractorClass(): Class<AreaGatewayInteractor> {
        return AreaGatewayInteractor::class.java
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): AreaGatewayBinding {
        return AreaGatewayBinding.inflate(inflater, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newDataBundle(mapId: Int, type: Type): Bundle {
            val data = Bundle()
            data.putInt("Map Id", mapId)
            data.putString("Type", type.name)
            return data
        }

        @JvmStatic
        fun getMapIdFromArgs(bundle: Bundle): Int {
            // A bundle without the map id yields 0.
            return if (bundle.containsKey("Map Id")) {
                bundle.getInt("Map Id")
            } else {
                0
            }
        }

        @JvmStatic
        fun getTypeFromArgs(bundle: Bundle): Type {
            // A missing type falls back to ORIGIN, but a stored name that matches no Type constant
            // makes valueOf throw.
            return Type.valueOf(bundle.getString("Type", "ORIGIN"))
        }
    }
}
