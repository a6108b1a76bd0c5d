/*
 * Gives its base controller the pieces of the delete-account impact screen: the layout resource, a
 * newly built presenter and router, the interactor's class object, and a binding inflated without
 * being attached to its parent.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_affects

import app.galdeto.passenger.R
import androidx.viewbinding.ViewBinding
import databinding.DeleteAccountAffectsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import deleteaccountaffects.DeleteAccountAffectsInteractor
import deleteaccountaffects.DeleteAccountAffectsPresenter
import deleteaccountaffects.DeleteAccountAffectsRouter
import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class DeleteAccountAffectsController :
    BaseControllerWithBinding<DeleteAccountAffectsPresenter, DeleteAccountAffectsBinding, DeleteAccountAffectsInteractor, DeleteAccountAffectsRouter>() {
    override fun getLayout() = R.layout.view_delete_account_affects

    override fun buildPresenter(): DeleteAccountAffectsPresenter {
        return DeleteAccountAffectsPresenter()
    }

    override fun buildRouter(): DeleteAccountAffectsRouter {
        return DeleteAccountAffectsRouter()
    }

    /**
     * Returns the class rather than an instance, so creating the interactor is left to the caller.
     */
    override fun getInteractorClass(): Class<out DeleteAccountAffectsInteractor> {
        return DeleteAccountAffectsInteractor::class.java
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DeleteAccountAffectsBinding.inflate(inflater, container, false)
    }
}
