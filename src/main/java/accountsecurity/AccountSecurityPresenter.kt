/*
 * Relays the account security screen's taps to the interactor and reflects the interactor's
 * progress on the view. Signing out of all sessions asks for confirmation before the interactor is
 * called. Deleting the account fetches its data right away, with a loading flag and a server-error
 * state that the retry path clears.
 */
package accountsecurity

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.cab.side.units.setting.account_security.AccountSecurityView

/** Shows account security's state and hands the passenger's picks to the interactor. */
internal class AccountSecurityPresenter : BasePresenter<AccountSecurityView, AccountSecurityInteractor>() {
    override fun onReady() {
        view?.enableDeleteAccountFeature(null)
    }

    fun onBackClicked() {
        interactor?.back()
    }

    fun onLogoutActiveSessionsClicked() {
        view?.showLogoutActiveSessionsDialog()
    }

    fun onLogoutActiveSessionsConfirmed() {
        interactor?.logoutActiveSessions()
    }

    fun onLogoutStarted() {
        view?.showLogoutSessionLoading()
    }

    /**
     * Loading and the confirmation dialog are both dismissed before the error shows; the message
     * may be null.
     */
    fun onLogoutFailed(message: String?) {
        view?.hideLogoutSessionLoading()
        view?.closeDialog()
        view?.showServerError(message)
    }

    fun onDeleteAccountClicked() {
        interactor?.fetchDeleteAccountData()
    }

    /**
     * The error dialog is closed first so the new loading state is not hidden behind it.
     */
    fun onDeleteAccountRetryClicked() {
        view?.closeDialog()
        interactor?.fetchDeleteAccountData()
    }

    fun onDeleteAccountLoading(loading: Boolean) {
        view?.onDeleteAccountLoading(loading)
    }

    fun onDeleteAccountDataFailed() {
        view?.onDeleteAccountDataServerError()
    }
}
