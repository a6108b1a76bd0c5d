/*
 * Connects the passkey login screen to the base controller through factory hooks. They return a
 * fresh presenter and router on each call, the generated binding, the interactor's Class object
 * and the screen's layout id, and the class itself keeps no state.
 */
package cab.tallano.passenger.passkey.impl.units.loginByPasskey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.LoginByPasskeyBinding
import loginbypasskey.LoginByPasskeyInteractor
import loginbypasskey.LoginByPasskeyPresenter
import loginbypasskey.LoginByPasskeyRouter
import resources.R

internal class LoginByPasskeyController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return LoginByPasskeyPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return LoginByPasskeyRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // With false the inflated root is not attached; the container only supplies layout
        // parameters.
        return LoginByPasskeyBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<LoginByPasskeyInteractor> {
        return LoginByPasskeyInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_login_by_passkey
    }
}
