/*
 * Supplies the incoming-call screen's layout, interactor class, presenter, router and view binding
 * to BaseControllerWithBinding, which calls these overrides. Each build method creates a fresh
 * instance whenever it is called.
 */
package cab.tallano.call.impl.units.incoming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.IncomingCallBinding
import incoming.IncomingCallInteractor
import incoming.IncomingCallPresenter
import incoming.IncomingCallRouter
import resources.R

internal class IncomingCallController : BaseControllerWithBinding() {
    override fun getLayout(): Int = R.layout.view_incoming_call

    override fun getInteractorClass(): Class<IncomingCallInteractor> = IncomingCallInteractor::class.java

    override fun buildPresenter(): BasePresenter = IncomingCallPresenter()

    override fun buildRouter(): BaseRouter = IncomingCallRouter()

    /**
     * Inflating with attachToParent false leaves the root detached. The container is used only for
     * layout params.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return IncomingCallBinding.inflate(inflater, container, false)
    }
}
