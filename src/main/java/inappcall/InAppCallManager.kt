package inappcall

import android.content.Context
import app.core.passenger.data.RideDataManager
import app.mqtt.EventManager
import cab.snapp.call.api.model.InAppCallInfo
import cab.tallano.dakal.Dakal
import cab.tallano.dakal.DakalCall
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * In-app (internet) calls with the driver of the ride, through the call engine: it starts and
 * answers them, hands the engine the call signals that arrive among the passenger's real-time
 * events, and keeps the call that waits for the passenger's rating.
 */
class InAppCallManager(
    context: Context,
    private val eventManager: EventManager,
    private val rideDataManager: RideDataManager,
    private val engine: Dakal = Dakal(context),
) {
    var isInitialized: Boolean = false
        private set
    private var events: Disposable? = null
    private var endings: Disposable? = null

    /** The last call that was talked on and ended, until it is rated or left unrated. */
    var callToRate: String? = null
        private set

    val calls: Observable<DakalCall> get() = engine.calls
    val current: DakalCall get() = engine.current

    /** The call as the cab's screens show it. */
    val callInfo: Observable<InAppCallInfo> get() = engine.calls.map { it.toInfo() }.distinctUntilChanged()

    @Synchronized
    fun init() {
        if (isInitialized) return
        isInitialized = true
        events = eventManager.observable
            .filter { it.eventType == EVENT_IN_APP_CALL }
            .subscribe({ engine.onSignal(it.data) }, { })
        var connectedCall: String? = null
        endings = engine.calls.subscribe {
            if (it.phase == DakalCall.Phase.IN_CALL) connectedCall = it.callId
            if (it.phase == DakalCall.Phase.ENDED && it.callId == connectedCall && it.endReason != DakalCall.EndReason.TIMEOUT_IN_CALL) {
                callToRate = it.callId
            }
        }
    }

    @Synchronized
    fun release() {
        isInitialized = false
        events?.dispose()
        endings?.dispose()
        engine.release()
    }

    /** Calls the driver of the current ride; false without a ride or while a call goes on. */
    fun startCall(): Boolean {
        val rideId = rideDataManager.rideId ?: return false
        val driver = rideDataManager.driverInfo
        return engine.call(rideId, driver?.name, driver?.imageUrl)
    }

    fun answer() = engine.answer()

    fun reject() = engine.reject()

    fun hangUp() = engine.hangUp()

    fun toggleMute() = engine.setMuted(!current.muted)

    fun toggleSpeaker() = engine.setSpeaker(!current.speaker)

    /** The call was rated, or the passenger left its rating: it is not asked again. */
    fun ratingDone(callId: String?) {
        if (callId == null || callId == callToRate) callToRate = null
    }

    /** The driver's phone number, for calling through the phone instead. */
    fun driverPhone(): String? = rideDataManager.driverInfo?.cellphone

    companion object {
        /** The passenger event that carries a call signal. */
        const val EVENT_IN_APP_CALL = "in_app_call"

        fun DakalCall.toInfo(): InAppCallInfo {
            val state = when (phase) {
                DakalCall.Phase.IDLE -> InAppCallInfo.State.IDLE
                DakalCall.Phase.CONNECTING -> InAppCallInfo.State.CONNECTING
                DakalCall.Phase.RINGING -> InAppCallInfo.State.RINGING
                DakalCall.Phase.CALLING -> InAppCallInfo.State.CALLING
                DakalCall.Phase.IN_CALL -> InAppCallInfo.State.IN_CALL
                DakalCall.Phase.ENDED -> InAppCallInfo.State.ENDED
            }
            val seconds = if (phase == DakalCall.Phase.IN_CALL) (System.currentTimeMillis() - connectedAt) / 1000 else 0
            return InAppCallInfo(state, seconds)
        }
    }
}
