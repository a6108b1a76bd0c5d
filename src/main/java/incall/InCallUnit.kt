package incall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.call.impl.core.models.ErrorType
import cab.tallano.call.impl.units.incall.InCallView
import cab.tallano.dakal.DakalCall
import call.getCallComponent
import callpicker.CallPickerRouter
import callrate.CallRateInteractor
import callstate.CallState
import inappcall.InAppCallManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retryerror.RetryErrorInteractor
import java.util.concurrent.TimeUnit

/**
 * The in-app call with the driver while it goes on: mute, speaker, end, or go on by phone. When
 * it ends the talked call asks for its rating, and a failed one offers to call again.
 */
class InCallInteractor : BaseInteractor<InCallRouter, InCallPresenter>() {
    var callManager: InAppCallManager? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (callManager == null) activity?.getCallComponent()?.inject(this)
        val manager = callManager ?: return
        // The talk's clock moves each second; the call's own changes show at once.
        addDisposable(Observable.combineLatest(manager.calls, Observable.interval(0, 1, TimeUnit.SECONDS)) { call, _ -> call }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCall(it) }, { }))
    }

    private var ended = false

    private fun onCall(call: DakalCall) {
        if (ended) return
        if (call.phase == DakalCall.Phase.ENDED || call.phase == DakalCall.Phase.IDLE) {
            ended = true
            when (call.endReason) {
                DakalCall.EndReason.TIMEOUT_IN_CALL -> router?.routeToRetryError(ErrorType.TimeoutInCall(call.maxDuration))
                DakalCall.EndReason.FAILED, DakalCall.EndReason.NO_ANSWER, DakalCall.EndReason.REJECTED ->
                    router?.routeToRetryError(ErrorType.Default)
                else -> if (call.connectedAt > 0) router?.routeToRate(call.callId) else router?.navigateUp()
            }
            return
        }
        presenter?.onCall(call)
    }

    fun toggleSpeaker() = callManager?.toggleSpeaker()

    fun toggleMute() = callManager?.toggleMute()

    fun endCall() = callManager?.hangUp()

    /** The call goes on by phone: the in-app one ends without asking a rating. */
    fun switchCall() {
        ended = true
        callManager?.hangUp()
        router?.dial(activity, callManager?.driverPhone())
    }

    /** Back to the screen under the call; the call goes on and its strip leads back. */
    fun minimize() = router?.navigateUp()
}

class InCallPresenter : BasePresenter<InCallView, InCallInteractor>() {
    fun onCall(call: DakalCall) {
        val view = view ?: return
        view.setCalleeName(call.peerName.orEmpty())
        view.setCalleeImage(call.peerImage.orEmpty())
        view.setCallStateInfo(
            when (call.phase) {
                DakalCall.Phase.CALLING -> CallState.CallingState
                DakalCall.Phase.IN_CALL -> CallState.ConnectedState((System.currentTimeMillis() - call.connectedAt) / 1000)
                DakalCall.Phase.ENDED -> CallState.EndedState
                else -> CallState.ConnectingState
            }
        )
        view.setMute(call.muted)
        view.setSpeaker(call.speaker)
    }

    fun onMinimizeClicked() {
        interactor?.minimize()
    }

    fun onSpeakerClicked() {
        interactor?.toggleSpeaker()
    }

    fun onMuteClicked() {
        interactor?.toggleMute()
    }

    fun onSwitchCallClicked() {
        interactor?.switchCall()
    }

    fun onEndCallClicked() {
        interactor?.endCall()
    }
}

class InCallRouter : BaseRouter<InCallInteractor>() {
    private val leave get() = NavOptions.Builder().setPopUpTo(R.id.inCallController, true).build()

    fun routeToRate(callId: String?) =
        navigateTo(R.id.callRateController, Bundle().apply { putString(CallRateInteractor.ARG_CALL_ID, callId) }, leave)

    fun routeToRetryError(error: ErrorType) =
        navigateTo(R.id.retryErrorController, Bundle().apply { putParcelable(RetryErrorInteractor.ARG_ERROR_TYPE, error) }, leave)

    fun dial(context: android.content.Context?, phone: String?) {
        context ?: return
        context.startActivity(CallPickerRouter.dialIntent(phone).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        navigateUp()
    }
}

/** The in-call screen's clicks: 0 back (the call goes on), 1 speaker, 2 mute, 3 go on by phone, 4 end. */
class InCallClickListener(private val view: InCallView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = view.presenter ?: return
        when (id) {
            0 -> presenter.onMinimizeClicked()
            1 -> presenter.onSpeakerClicked()
            2 -> presenter.onMuteClicked()
            3 -> presenter.onSwitchCallClicked()
            else -> presenter.onEndCallClicked()
        }
    }
}
