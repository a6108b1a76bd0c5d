/*
 * Hands the in-call screen's layout, interactor class, presenter, router and view binding to
 * BaseControllerWithBinding, which calls these overrides. Each build method returns a new instance
 * on every call.
 */
package cab.tallano.call.impl.units.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.InCallBinding
import incall.InCallInteractor
import incall.InCallPresenter
import incall.InCallRouter
import resources.R

internal class InCallController : BaseControllerWithBinding() {
    override fun getLayout(): Int = R.layout.view_in_call

    override fun getInteractorClass(): Class<InCallInteractor> = InCallInteractor::class.java

    override fun buildPresenter(): BasePresenter = InCallPresenter()

    override fun buildRouter(): BaseRouter = InCallRouter()

    /**
     * Inflating with attachToParent false means the root is not added to container here. Container
     * only supplies layout params.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return InCallBinding.inflate(inflater, container, false)
    }
}
