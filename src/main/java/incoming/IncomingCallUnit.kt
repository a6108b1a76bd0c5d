/*
 * Shows an incoming in-app call and lets the passenger answer or decline it. The interactor
 * follows the call manager's stream of calls. While an incoming call rings, the presenter fills in
 * the caller's name and picture. Once the passenger has answered and the call goes on, the router
 * swaps this screen for the in-call one, and any other state closes it. Answering checks the
 * microphone first; without it the router opens the permission screen, and a grant left in the
 * saved state answers when this unit is next created.
 */
package incoming

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.call.impl.units.incoming.IncomingCallView
import cab.tallano.dakal.DakalCall
import call.getCallComponent
import callpicker.CallPickerInteractor
import inappcall.InAppCallManager
import io.reactivex.android.schedulers.AndroidSchedulers
import permission.CallPermissionInteractor

/**
 * The driver calls in the app: answer (the microphone asked for first when the app may not use
 * it) and talk, or decline. A call that stops ringing closes the screen.
 */
class IncomingCallInteractor : BaseInteractor<IncomingCallRouter, IncomingCallPresenter>() {
    var callManager: InAppCallManager? = null
    private var answered = false

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (callManager == null) activity?.getCallComponent()?.inject(this)
        val manager = callManager ?: return
        // remove reads the permission screen's result once, so a later recreation of this unit
        // does not answer a second time.
        val granted = router?.navigationController?.currentBackStackEntry?.savedStateHandle
            ?.remove<Boolean>(CallPermissionInteractor.KEY_MIC_PERMISSION_GRANTED)
        if (granted == true) answer()
        addDisposable(manager.calls.observeOn(AndroidSchedulers.mainThread()).subscribe({ onCall(it) }, { }))
    }

    private fun onCall(call: DakalCall) {
        when {
            call.phase == DakalCall.Phase.RINGING && call.incoming -> presenter?.onCall(call)
            // This case only fires once answer has set answered; until then, any call that is not
            // ringing and incoming closes the screen.
            answered && call.isOngoing -> router?.routeToInCall()
            else -> router?.close()
        }
    }

    fun answer() {
        val activity = activity ?: return
        if (!CallPickerInteractor.micGranted(activity)) return router?.routeToPermission() ?: Unit
        // Set before answering so that the call's next emission moves to the in-call screen
        // instead of closing this one.
        answered = true
        callManager?.answer()
    }

    fun reject() {
        // Nothing closes here; the call's next emission, no longer ringing, closes the screen
        // through onCall.
        callManager?.reject()
    }
}

class IncomingCallPresenter : BasePresenter<IncomingCallView, IncomingCallInteractor>() {
    fun onCall(call: DakalCall) {
        view?.setCalleeName(call.peerName.orEmpty())
        view?.setCalleeImage(call.peerImage.orEmpty())
    }

    fun onRejectClicked() {
        interactor?.reject()
    }

    fun onAnswerClicked() {
        interactor?.answer()
    }
}

class IncomingCallRouter : BaseRouter<IncomingCallInteractor>() {
    fun routeToPermission() = navigateTo(R.id.callPermissionController)

    fun routeToInCall() {
        // The call keeps emitting while it goes on, so only the first emission, made while this
        // screen is current, navigates; the pop then takes this screen off the back stack.
        if (navigationController?.currentDestination?.id != R.id.incomingCallController) return
        navigateTo(R.id.inCallController, Bundle(), NavOptions.Builder().setPopUpTo(R.id.incomingCallController, true).build())
    }

    fun close() {
        if (navigationController?.currentDestination?.id == R.id.incomingCallController) navigateUp()
    }
}

/** The incoming call's clicks: 0 decline, 1 answer. */
class IncomingCallClickListener(private val view: IncomingCallView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 1) view.presenter?.onAnswerClicked() else view.presenter?.onRejectClicked()
    }
}
