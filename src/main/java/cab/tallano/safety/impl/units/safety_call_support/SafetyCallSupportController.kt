/*
 * Supplies the safety call-support screen's parts to BaseControllerWithBinding:
 * SafetyCallSupportPresenter, SafetyCallSupportRouter, SafetyCallSupportInteractor as interactor
 * class, the view_safety_call_support layout and a SafetyCallSupportBinding.
 */
package cab.tallano.safety.impl.units.safety_call_support

import androidx.viewbinding.ViewBinding
import safetybinding.SafetyCallSupportBinding
import app.galdeto.passenger.R
import app.safety.callsupport.SafetyCallSupportInteractor
import app.safety.callsupport.SafetyCallSupportPresenter
import app.safety.callsupport.SafetyCallSupportRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

class SafetyCallSupportController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter = SafetyCallSupportPresenter()
    override fun buildRouter(): BaseRouter = SafetyCallSupportRouter()
    override fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // Passing false leaves attaching to the caller; parent only supplies layout parameters.
        return SafetyCallSupportBinding.inflate(layoutInflater, parent, false)
    }

    override fun getInteractorClass() = SafetyCallSupportInteractor::class.java
    /**
     * final stops subclasses of this controller from replacing the layout.
     */
    final override fun getLayout(): Int = R.layout.view_safety_call_support
}
