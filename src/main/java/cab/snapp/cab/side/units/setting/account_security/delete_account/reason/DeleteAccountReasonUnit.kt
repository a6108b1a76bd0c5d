/*
 * Runs the reason step of account deletion as an interactor, presenter and router. On creation the
 * interactor reads the reason content from its arguments, and the presenter picks the free text
 * layout for Other or the action layout for anything else. Continuing copies the incoming
 * arguments, adds the chosen reason and navigates to the affects step. For Logout, the presenter
 * can start a forced sign-out of all sessions; on success the local account is removed and the app
 * restarts at the launcher in a fresh task.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.reason

import accountsecurity.DeleteAccountArgs
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.cab.side.data.BalyNetworkSideApiService
import cab.snapp.cab.side.data.BalyNetworkSideApiServiceImp
import cab.snapp.cab.side.units.setting.account_security.data.model.ReasonKey
import kotlinx.coroutines.launch

/**
 * The reason step of deleting the account, for a reason that asks for more: a free text of the
 * passenger's own words, or (signing out everywhere) an action offered in place of deleting.
 */
class DeleteAccountReasonInteractor : BaseInteractor<DeleteAccountReasonRouter, DeleteAccountReasonPresenter>() {
    /**
     * Built lazily, so the service is only created once a forced logout is requested.
     */
    private val api by lazy { BalyNetworkSideApiServiceImp(BalyNetwork.create(BalyNetworkSideApiService::class.java)) }

    override fun onUnitCreated() {
        super.onUnitCreated()
        @Suppress("DEPRECATION")
        val content = arguments?.getSerializable(DeleteAccountArgs.REASON_CONTENT) as? deleteaccount.DeleteAccountReasonContent
        // ReasonKey.of gives null for a missing or unknown key, which the presenter sends to the
        // actionable layout with a null key.
        presenter?.onContent(content, ReasonKey.of(content?.key))
    }

    /** Goes on to what deleting costs, with [reason] as the reason given. */
    fun continueWith(reason: String) {
        // The arguments are copied rather than edited, so this unit's own Bundle keeps its
        // original REASON; with no arguments the copy starts from an empty Bundle.
        router?.routeToAffects(Bundle(arguments ?: Bundle()).apply { putString(DeleteAccountArgs.REASON, reason) })
    }

    fun logoutActiveSessions() {
        viewModelScope.launch {
            // Only a server error carries a message; every other failure passes null to the
            // presenter.
            when (val result = api.forceLogout()) {
                is NetworkResult.Success -> {
                    presenter?.onLoggedOut()
                    // The server has ended the sessions, so the local account is dropped before
                    // restarting; the !! throws if getAppComponent returns null.
                    AppComponentFactory.getAppComponent()!!.userAccountManager.removeAccount()
                    // If the unit has lost its activity, the account is still removed but no
                    // restart happens.
                    val activity = activity ?: return@launch
                    // NEW_TASK with CLEAR_TASK discards the existing back stack, so the launcher
                    // starts signed out with nothing to go back to.
                    activity.startActivity(Intent(activity, LauncherActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    activity.finish()
                }
                is NetworkResult.Failure -> presenter?.onLogoutFailed((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    fun back() {
        router?.navigateUp()
    }
}

class DeleteAccountReasonPresenter : BasePresenter<DeleteAccountReasonView, DeleteAccountReasonInteractor>() {
    /**
     * Set from onContent; until then it is null and the submit check behaves as for a non-Other
     * reason.
     */
    private var key: ReasonKey? = null
    private var text = ""

    fun onContent(content: deleteaccount.DeleteAccountReasonContent?, key: ReasonKey?) {
        this.key = key
        if (key == ReasonKey.Other) view?.onInformativeState(content) else view?.onActionableState(content, key)
    }

    fun onTextChanged(text: String) {
        this.text = text
        // The view gets the raw length, spaces included, unlike the trimmed check on submit.
        view?.updateTextFieldRemainText(text.length)
    }

    /** A free text needs at least [MIN_REASON_LENGTH] letters. */
    fun deleteAccountBtnClick() {
        // Length is counted after trimming: "  hello  " counts 5 and is rejected, while 10 letters
        // with spaces around them pass.
        if (key == ReasonKey.Other && text.trim().length < MIN_REASON_LENGTH) {
            view?.reasonWordLengthError(MIN_REASON_LENGTH)
            return
        }
        // For Other the trimmed text becomes the reason; any other key forwards the REASON already
        // in the arguments, or an empty string when none is set.
        interactor?.continueWith(if (key == ReasonKey.Other) text.trim() else interactor?.arguments?.getString(DeleteAccountArgs.REASON).orEmpty())
    }

    fun cancelBtnClick() {
        interactor?.back()
    }

    fun handleBack() {
        interactor?.back()
    }

    fun reasonMoreDetailsBtnClick() {
        // The extra details tap only does something for Logout; other keys ignore it.
        if (key == ReasonKey.Logout) view?.showLogoutActiveSessionsDialog()
    }

    fun onLogoutActiveSessionsConfirm() {
        view?.showLogoutSessionLoading()
        interactor?.logoutActiveSessions()
    }

    fun onLoggedOut() {
        // Only the dialog is hidden here; the interactor goes on to remove the account and restart
        // the app.
        view?.hideLogoutSessionDialog()
    }

    /**
     * The loading and the dialog are both closed before the error shows; the message may be null.
     */
    fun onLogoutFailed(message: String?) {
        view?.hideLogoutSessionLoading()
        view?.hideLogoutSessionDialog()
        view?.showServerError(message)
    }

    companion object {
        const val MIN_REASON_LENGTH = 10
    }
}

class DeleteAccountReasonRouter : BaseRouter<DeleteAccountReasonInteractor>() {
    /**
     * Follows the navigation action to the affects step, carrying the Bundle that continueWith
     * built.
     */
    fun routeToAffects(arguments: Bundle) =
        navigateTo(R.id.action_deleteAccountReasonController_to_deleteAccountAffectsController, arguments)
}
