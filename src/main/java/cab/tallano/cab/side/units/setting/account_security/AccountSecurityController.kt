/*
 * Supplies its base controller with everything the account security screen needs: the layout
 * resource, a new presenter and router on each call, the interactor as a class object rather than
 * an instance, and an inflated view binding.
 */
package cab.tallano.cab.side.units.setting.account_security

import androidx.viewbinding.ViewBinding
import databinding.AccountSecurityBinding
import app.galdeto.passenger.R
import accountsecurity.AccountSecurityInteractor
import accountsecurity.AccountSecurityPresenter
import accountsecurity.AccountSecurityRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class AccountSecurityController :
    BaseControllerWithBinding<AccountSecurityPresenter, AccountSecurityRouter, AccountSecurityBinding, AccountSecurityInteractor>() {
    override fun getLayout() = R.layout.view_account_security

    override fun buildPresenter(): AccountSecurityPresenter {
        return AccountSecurityPresenter()
    }

    override fun buildRouter(): AccountSecurityRouter {
        return AccountSecurityRouter()
    }

    override fun getInteractorClass(): Class<out AccountSecurityInteractor> {
        return AccountSecurityInteractor::class.java
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // False means the inflated root is not added to container here, and container may be null.
        return AccountSecurityBinding.inflate(inflater, container, false)
    }
}
