package nointernet

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import cab.tallano.arch.protocol.BaseInteractor

/**
 * The no-internet unit: on creation it has the dialog shown; "try again" leaves the unit once the
 * device is online again (else the dialog comes back), and the other button opens the device's
 * network settings.
 */
internal class NoInternetInteractor : BaseInteractor<NoInternetRouter, NoInternetPresenter>() {

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onNoInternet()
    }

    fun onTryAgainClicked() {
        if (isOnline()) {
            router?.close()
        } else {
            presenter?.onNoInternet()
        }
    }

    fun onSettingsClicked() {
        activity?.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    private fun isOnline(): Boolean {
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
