/*
 * Assembles the cab service type footer unit for the shared controller base. It builds a new
 * presenter and router, inflates the binding without attaching it to the container, and reports
 * the interactor class to the base. The layout id is final. On destroy it lets the base run first,
 * then detaches the interactor if the base still holds one.
 */
package cab.tallano.cab.units.footer.cab_service_type

import resources.R
import databinding.CabServiceTypeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cabservicetypeunit.CabServiceTypeInteractor
import cabservicetypeunit.CabServiceTypePresenter
import cabservicetypeunit.CabServiceTypeRouter
import androidx.viewbinding.ViewBinding

class CabServiceTypeController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return CabServiceTypePresenter()
    }

    override fun buildRouter(): BaseRouter {
        return CabServiceTypeRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return CabServiceTypeBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<out CabServiceTypeInteractor> {
        return CabServiceTypeInteractor::class.java
    }

    final override fun getLayout(): Int {
        return R.layout.view_cab_service_type
    }

    /**
     * Reports true for every back press, whatever the unit's state.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The nullable cast lets a null interactor skip onDetach, which runs only after
        // super.onDestroy has finished.
        val controllerInteractor = getControllerInteractor() as CabServiceTypeInteractor?
        if (controllerInteractor != null) {
            controllerInteractor.onDetach()
        }
    }
}
