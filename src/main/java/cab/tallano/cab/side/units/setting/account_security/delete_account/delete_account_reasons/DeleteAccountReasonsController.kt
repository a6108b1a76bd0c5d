/*
 * Supplies the delete-account reasons screen to a generic controller base: its layout resource, a
 * view binding inflated for it, new presenter and router instances, and the interactor class. Each
 * override is a one-line factory, and the controller keeps no state of its own.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_reasons

import databinding.DeleteAccountReasonsBinding
import app.galdeto.passenger.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import deleteaccountreasons.DeleteAccountReasonsInteractor
import deleteaccountreasons.DeleteAccountReasonsPresenter
import deleteaccountreasons.DeleteAccountReasonsRouter

/**
 * Builds the reasons screen's presenter and router and names the interactor class. The view
 * comes from the type arguments.
 */
internal class DeleteAccountReasonsController : BaseControllerWithBinding<
    DeleteAccountReasonsPresenter,
    DeleteAccountReasonsView,
    DeleteAccountReasonsInteractor,
    DeleteAccountReasonsRouter
    >() {
    override fun getLayout(): Int = R.layout.view_delete_account_reasons

    // With attachToParent set to false, the binding is inflated without adding its root to group,
    // so where it is placed is left to the caller.
    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DeleteAccountReasonsBinding.inflate(inflater, group, false)

    override fun buildPresenter() = DeleteAccountReasonsPresenter()

    override fun buildRouter() = DeleteAccountReasonsRouter()

    override fun getInteractorClass() = DeleteAccountReasonsInteractor::class.java
}
