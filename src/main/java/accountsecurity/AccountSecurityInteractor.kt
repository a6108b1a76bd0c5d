package accountsecurity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.rider.app_starter.LauncherActivity
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.cab.side.data.BalyNetworkSideApiService
import cab.snapp.cab.side.data.BalyNetworkSideApiServiceImp
import cab.snapp.cab.side.data.SideApiService
import kotlinx.coroutines.launch

/**
 * Account security: signs the passenger out of every session, and starts deleting the account
 * with what the server says deleting it offers (its reasons) and costs (its affects).
 */
internal class AccountSecurityInteractor : BaseInteractor<AccountSecurityRouter, AccountSecurityPresenter>() {
    private val api: SideApiService by lazy {
        BalyNetworkSideApiServiceImp(BalyNetwork.create(BalyNetworkSideApiService::class.java))
    }

    fun logoutActiveSessions() {
        presenter?.onLogoutStarted()
        viewModelScope.launch {
            when (val result = api.forceLogout()) {
                is NetworkResult.Success -> signedOut()
                is NetworkResult.Failure -> presenter?.onLogoutFailed(messageOf(result.error))
            }
        }
    }

    fun fetchDeleteAccountData() {
        presenter?.onDeleteAccountLoading(true)
        viewModelScope.launch {
            val result = api.getDeleteAccountData()
            presenter?.onDeleteAccountLoading(false)
            when (result) {
                is NetworkResult.Success -> router?.routeToDeleteAccountReasons(Bundle().apply {
                    putStringArrayList(DeleteAccountArgs.REASONS, ArrayList(result.value.reasons.orEmpty()))
                    putStringArrayList(DeleteAccountArgs.AFFECTS, ArrayList(result.value.affects.orEmpty()))
                    putSerializable(DeleteAccountArgs.REASON_CONTENTS, ArrayList(result.value.reasonContents.orEmpty()))
                })
                is NetworkResult.Failure -> presenter?.onDeleteAccountDataFailed()
            }
        }
    }

    /** Every session has ended: this device's account goes too, and the app starts again. */
    private fun signedOut() {
        AppComponentFactory.getAppComponent()!!.userAccountManager.removeAccount()
        val activity = activity ?: return
        activity.startActivity(Intent(activity, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun back() {
        router?.navigateUp()
    }

    private fun messageOf(error: NetworkErrorException): String? = (error as? NetworkErrorException.ServerErrorException)?.msgError
}

/** The arguments the deletion screens hand on: the server's reasons and affects, and the reason picked. */
object DeleteAccountArgs {
    const val REASONS = "delete_account_reasons"
    const val AFFECTS = "delete_account_affects"
    const val REASON = "delete_account_reason"
    /** The reasons that ask for more (a free text, or an action) before the affects: their contents. */
    const val REASON_CONTENTS = "delete_account_reason_contents"
    /** The content of the reason being detailed. */
    const val REASON_CONTENT = "delete_account_reason_content"
}
