/*
 * Assembles the delete-account result screen for BaseControllerWithBinding from its presenter,
 * router, interactor class and view binding. handleBack returns true for every back press. Leaving
 * the screen instead goes through the view's confirm button, which calls presenter.navigateBack.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.result

import app.galdeto.passenger.R
import databinding.DeleteAccountResultBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import androidx.viewbinding.ViewBinding

class DeleteAccountResultController : BaseControllerWithBinding<DeleteAccountResultPresenter, DeleteAccountResultRouter, DeleteAccountResultInteractor, DeleteAccountResultBinding>() {
    override fun handleBack(): Boolean {
        return true
    }

    override fun buildPresenter(): DeleteAccountResultPresenter {
        return DeleteAccountResultPresenter()
    }

    override fun buildRouter(): DeleteAccountResultRouter {
        return DeleteAccountResultRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing attachToParent as false leaves attaching the inflated root to the container to
        // the caller.
        return DeleteAccountResultBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<DeleteAccountResultInteractor> {
        return DeleteAccountResultInteractor::class.java
    }

    override fun getLayout(): Int = R.layout.view_delete_account_result
}
