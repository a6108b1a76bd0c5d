/*
 * Supplies the base controller with everything it needs to assemble the call picker unit: a
 * freshly inflated CallPickerBinding, new presenter and router instances, the view_call_picker
 * layout id and the interactor class.
 */
package cab.snapp.call.impl.units.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import databinding.CallPickerBinding
import callpicker.CallPickerInteractor
import callpicker.CallPickerPresenter
import callpicker.CallPickerRouter
import resources.R

internal class CallPickerController : BaseControllerWithBinding<CallPickerInteractor, CallPickerRouter, CallPickerPresenter, CallPickerBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the inflated view to the container up to the caller.
        return CallPickerBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): BasePresenter<*, *> = CallPickerPresenter()

    override fun buildRouter(): BaseRouter<*> = CallPickerRouter()

    override fun getLayout(): Int = R.layout.view_call_picker

    override fun getInteractorClass(): Class<CallPickerInteractor> = CallPickerInteractor::class.java
}
