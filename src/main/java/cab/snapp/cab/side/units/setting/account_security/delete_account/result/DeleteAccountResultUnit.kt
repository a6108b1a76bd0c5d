/*
 * Shows the last screen of account deletion and restarts the app signed out. On creation the
 * interactor builds the content from a fixed title string and the affects list passed in its
 * arguments, and the presenter hands it to the view. Going back does not return to earlier steps:
 * it starts the launcher in a cleared task and finishes the current activity.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.result

import android.content.Intent
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import accountsecurity.DeleteAccountArgs
import deleteaccount.DeleteAccountSuccessContent

/** The account is deleted: what went with it; confirming starts the app again, signed out. */
class DeleteAccountResultInteractor : BaseInteractor<DeleteAccountResultRouter, DeleteAccountResultPresenter>() {
    override fun onUnitCreated() {
        // Without an attached activity the title can't be resolved, so no content is shown.
        val activity = activity ?: return
        // The affects list is null when the arguments lack it.
        presenter?.onContentReady(DeleteAccountSuccessContent(
            activity.getString(R.string.delete_account_result_title),
            arguments?.getStringArrayList(DeleteAccountArgs.AFFECTS)
        ))
    }

    fun restartSignedOut() {
        val activity = activity ?: return
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so no deletion step can be reached
        // again.
        activity.startActivity(Intent(activity, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}

class DeleteAccountResultPresenter : BasePresenter<DeleteAccountResultView, DeleteAccountResultInteractor>() {
    fun onContentReady(content: DeleteAccountSuccessContent) {
        view?.initData(content)
    }

    /**
     * Back becomes a signed-out restart rather than a navigateUp.
     */
    fun navigateBack() {
        interactor?.restartSignedOut()
    }
}

class DeleteAccountResultRouter : BaseRouter<DeleteAccountResultInteractor>()

/** The lines of the deletion result. */
typealias DeleteAccountResultAdapter = deleteaccountaffects.AffectsListAdapter
