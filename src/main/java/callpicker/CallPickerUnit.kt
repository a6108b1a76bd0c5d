/*
 * Runs the driver-call picker. The interactor asks the call API whether an in-app call is
 * possible, and the presenter turns the answer, plus whether the device is on a VPN, into the
 * in-app button's loading, enabled and error states. Dialing opens the phone's dialer and closes
 * the picker. An in-app call needs the microphone permission; without it the router opens the
 * permission screen, whose result comes back through the back-stack entry's saved state and is
 * read when the picker's unit is created.
 */
package callpicker

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.call.impl.units.picker.CallPickerView
import cab.tallano.call.impl.core.repository.CallApiService
import call.getCallComponent
import inappcall.InAppCallManager
import kotlinx.coroutines.launch
import permission.CallPermissionInteractor

/**
 * Calling the driver: through the phone, or in the app when the server serves in-app calls now
 * (asking for the microphone first when the app may not use it).
 */
class CallPickerInteractor : BaseInteractor<CallPickerRouter, CallPickerPresenter>() {
    var callApi: CallApiService? = null
    var callManager: InAppCallManager? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injection runs only while callManager is still null, so values set beforehand are kept.
        if (callManager == null) activity?.getCallComponent()?.inject(this)
        // remove reads the permission result once and clears it, so a later creation of the unit
        // does not start a second call.
        val granted = router?.navigationController?.currentBackStackEntry?.savedStateHandle
            ?.remove<Boolean>(CallPermissionInteractor.KEY_MIC_PERMISSION_GRANTED)
        // With the permission just granted, the call starts at once and the availability check is
        // skipped.
        if (granted == true) return startVoipCall()
        checkAvailability()
    }

    private fun checkAvailability() {
        val api = callApi ?: return
        presenter?.onAvailabilityLoading()
        viewModelScope.launch {
            when (val result = api.callAvailable()) {
                is NetworkResult.Success -> presenter?.onAvailability(result.value.available, isOnVpn())
                is NetworkResult.Failure -> presenter?.onAvailabilityFailed()
            }
        }
    }

    private fun isOnVpn(): Boolean {
        val connectivity = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // False when the service or the active network is missing; true only when the active
        // network has VPN transport.
        return connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    fun dial() {
        router?.dial(activity, callManager?.driverPhone())
    }

    fun createVoipCall() {
        val activity = activity ?: return
        // The elvis to Unit gives both branches the Unit type; the call starts here only when the
        // permission is already held.
        if (!micGranted(activity)) return router?.routeToPermission() ?: Unit
        startVoipCall()
    }

    private fun startVoipCall() {
        // On success the in-call screen replaces the picker, while a refused start shows the error
        // with the flag true.
        if (callManager?.startCall() == true) router?.routeToInCall() else presenter?.onCallNotStarted()
    }

    fun close() = router?.navigateUp()

    companion object {
        fun micGranted(context: Context) =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}

class CallPickerPresenter : BasePresenter<CallPickerView, CallPickerInteractor>() {
    fun dialClick() {
        interactor?.dial()
    }

    fun createVoipCall() {
        interactor?.createVoipCall()
    }

    fun onCloseClicked() {
        interactor?.close()
    }

    fun onAvailabilityLoading() {
        view?.hideError()
        view?.setInAppCallButtonEnabled(false)
        view?.setInAppCallButtonLoading(true)
    }

    /** Unavailable on a VPN tells of the VPN, otherwise of the driver. */
    fun onAvailability(available: Boolean, onVpn: Boolean) {
        view?.setInAppCallButtonLoading(false)
        view?.setInAppCallButtonEnabled(available)
        if (available) view?.hideError() else view?.showError(!onVpn)
    }

    fun onAvailabilityFailed() {
        view?.setInAppCallButtonLoading(false)
        view?.setInAppCallButtonEnabled(false)
        view?.showRetrySnackBar()
    }

    fun onCallNotStarted() {
        view?.showError(true)
    }
}

class CallPickerRouter : BaseRouter<CallPickerInteractor>() {
    fun routeToPermission() = navigateTo(R.id.callPermissionController)

    /**
     * Pops back to and including the picker, so leaving the in-call screen does not return to it.
     */
    fun routeToInCall() = navigateTo(R.id.inCallController, Bundle(), NavOptions.Builder().setPopUpTo(R.id.callPickerController, true).build())

    /** The phone's dialer with the driver's number; the picker closes. */
    fun dial(context: Context?, phone: String?) {
        context ?: return
        // NEW_TASK lets startActivity work even when the given Context is not an Activity.
        context.startActivity(dialIntent(phone).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        navigateUp()
    }

    companion object {
        /**
         * A null phone becomes an empty number, giving the bare tel: URI. ACTION_DIAL only fills
         * in the dialer and places no call.
         */
        fun dialIntent(phone: String?) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.orEmpty()))
    }
}
