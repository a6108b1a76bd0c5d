/*
 * Runs the reason list of account deletion: the interactor turns the reason strings from its
 * arguments into items for the view. A picked reason goes on, with a copy of the arguments that
 * also holds its title, either to the reason step or to the affects step.
 */
package deleteaccountreasons

import accountsecurity.DeleteAccountArgs
import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_reasons.DeleteAccountReasonsView
import deleteaccountmodels.DeleteAccountReasonItem

/** The reasons the server offers for deleting the account; the one picked goes on to what deleting costs. */
internal class DeleteAccountReasonsInteractor : BaseInteractor<DeleteAccountReasonsRouter, DeleteAccountReasonsPresenter>() {
    override fun onUnitCreated() {
        // A missing list gives an empty one, so the view gets no reasons rather than null.
        val reasons = arguments?.getStringArrayList(DeleteAccountArgs.REASONS).orEmpty()
        presenter?.onReasonsReady(reasons.map { DeleteAccountReasonItem(it) })
    }

    /** A reason with content of its own is detailed on the reason step first; any other goes on to the affects. */
    fun pickReason(reason: DeleteAccountReasonItem) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val contents = arguments?.getSerializable(DeleteAccountArgs.REASON_CONTENTS) as? List<deleteaccount.DeleteAccountReasonContent>
        // A content matches when its reason equals the title; with duplicates, the first one wins.
        val content = contents?.firstOrNull { it.reason == reason.title }
        // Copying leaves this step's own arguments unchanged.
        val next = Bundle(arguments ?: Bundle()).apply { putString(DeleteAccountArgs.REASON, reason.title) }
        if (content != null) {
            router?.routeToReason(next.apply { putSerializable(DeleteAccountArgs.REASON_CONTENT, content) })
        } else {
            router?.routeToAffects(next)
        }
    }

    fun back() {
        router?.navigateUp()
    }
}

internal class DeleteAccountReasonsPresenter : BasePresenter<DeleteAccountReasonsView, DeleteAccountReasonsInteractor>() {
    fun onReasonsReady(reasons: List<DeleteAccountReasonItem>) {
        view?.initView(reasons)
    }

    fun onItemClicked(reason: DeleteAccountReasonItem) {
        interactor?.pickReason(reason)
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

internal class DeleteAccountReasonsRouter : BaseRouter<DeleteAccountReasonsInteractor>() {
    fun routeToReason(arguments: Bundle) =
        navigateTo(R.id.action_deleteAccountReasonsController_to_deleteAccountReasonController, arguments)

    fun routeToAffects(arguments: Bundle) =
        navigateTo(R.id.action_deleteAccountReasonsController_to_deleteAccountAffectsController, arguments)
}
