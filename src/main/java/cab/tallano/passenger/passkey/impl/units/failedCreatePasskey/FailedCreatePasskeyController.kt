/*
 * Connects the failed-create-passkey screen to the base controller by overriding its factory
 * hooks. They return a new presenter and router on each call, a generated binding, the
 * interactor's Class object and the screen's layout id. The class keeps no state, so each hook's
 * result depends only on its arguments.
 */
package cab.tallano.passenger.passkey.impl.units.failedCreatePasskey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.FailedCreatePasskeyBinding
import failedcreatepasskey.FailedCreatePasskeyInteractor
import failedcreatepasskey.FailedCreatePasskeyPresenter
import failedcreatepasskey.FailedCreatePasskeyRouter
import resources.R

internal class FailedCreatePasskeyController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return FailedCreatePasskeyPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return FailedCreatePasskeyRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves the inflated root unattached. The container only supplies layout
        // parameters, and adding the view is left to the caller.
        return FailedCreatePasskeyBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<FailedCreatePasskeyInteractor> {
        return FailedCreatePasskeyInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_failed_create_passkey
    }
}
