/*
 * Provides the call-permission screen's layout, interactor class, presenter, router and view
 * binding to BaseControllerWithBinding, which invokes these overrides. The presenter and router
 * are newly constructed on each call.
 */
package cab.tallano.call.impl.units.permission

import resources.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.CallPermissionBinding
import permission.CallPermissionInteractor
import permission.CallPermissionPresenter
import permission.CallPermissionRouter

internal class CallPermissionController : BaseControllerWithBinding() {
    override fun getLayout(): Int = R.layout.view_call_permission

    override fun getInteractorClass(): Class<CallPermissionInteractor> = CallPermissionInteractor::class.java

    override fun buildPresenter(): BasePresenter = CallPermissionPresenter()

    override fun buildRouter(): BaseRouter = CallPermissionRouter()

    /**
     * Passing false for attachToParent means the inflated root is not added to container. Only the
     * container's layout params are used.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return CallPermissionBinding.inflate(inflater, container, false)
    }
}
