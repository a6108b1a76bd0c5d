/*
 * Wires the safety center unit into the shared architecture base. It supplies the interactor
 * class, the view binding, the layout and a new presenter and router each time the base asks for
 * them.
 */
package cab.tallano.safety.impl.units.safety_center

import resources.R
import databinding.SafetyCenterBinding
import safetycenter.SafetyCenterInteractor
import safetycenter.SafetyCenterPresenter
import safetycenter.SafetyCenterRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

class SafetyCenterController : BaseControllerWithBinding<SafetyCenterPresenter, SafetyCenterRouter, SafetyCenterInteractor, SafetyCenterBinding>() {

    override fun getInteractorClass() = SafetyCenterInteractor::class.java

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SafetyCenterBinding {
        // Passes false so the inflater does not attach the view to container, leaving that to the
        // caller.
        return SafetyCenterBinding.inflate(inflater, container, false)
    }

    override fun getLayout() = R.layout.view_safety_center

    override fun buildPresenter() = SafetyCenterPresenter()

    override fun buildRouter() = SafetyCenterRouter()
}
