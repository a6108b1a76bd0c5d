/*
 * Sets up the delete-account reason screen by building its presenter and router, naming its
 * interactor class and inflating its view binding. These pieces are handed to
 * BaseControllerWithBinding, which decides when each factory method is called.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.reason

import app.galdeto.passenger.R
import databinding.DeleteAccountReasonBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import androidx.viewbinding.ViewBinding

class DeleteAccountReasonController : BaseControllerWithBinding<DeleteAccountReasonInteractor, DeleteAccountReasonRouter, DeleteAccountReasonPresenter, DeleteAccountReasonBinding>() {
    override fun buildPresenter(): DeleteAccountReasonPresenter {
        return DeleteAccountReasonPresenter()
    }

    override fun buildRouter(): DeleteAccountReasonRouter {
        return DeleteAccountReasonRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing attachToParent as false leaves attaching the inflated root to the container to
        // the caller.
        return DeleteAccountReasonBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<DeleteAccountReasonInteractor> {
        return DeleteAccountReasonInteractor::class.java
    }

    override fun getLayout(): Int = R.layout.view_delete_account_reason
}
