/*
 * Gives the base controller what it needs to build the call rating unit: a CallRateBinding
 * inflated without attaching to its container, new presenter and router objects, the
 * view_call_rate layout id and the interactor class.
 */
package cab.snapp.call.impl.units.rate

import resources.R
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import databinding.CallRateBinding
import callrate.CallRateInteractor
import callrate.CallRatePresenter
import callrate.CallRateRouter

internal class CallRateController : BaseControllerWithBinding<CallRateInteractor, CallRateRouter, CallRatePresenter, CallRateBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The false flag leaves attaching the view to the container up to the caller.
        return CallRateBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): BasePresenter<*, *> = CallRatePresenter()

    override fun buildRouter(): BaseRouter<*> = CallRateRouter()

    override fun getLayout(): Int = R.layout.view_call_rate

    override fun getInteractorClass(): Class<CallRateInteractor> = CallRateInteractor::class.java
}
