/*
 * Drives one in-app call at a time through its phases and publishes each new DakalCall on a
 * BehaviorSubject, so calls and current always hold the latest. Apart from call's first check and
 * onSignal's parsing, the work is launched on one daemon thread. That thread keeps media,
 * pendingCandidates, begun, timer and polling confined to it. A reply to send can carry the other
 * side's signals. Those, polled signals and pushed signals all pass through handle. A single timer
 * guards the current phase, and end tears down the timer, polling and media once per call.
 */
package cab.tallano.dakal

import android.content.Context
import android.media.AudioManager
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.tallano.dakal.internal.signaling.Signal
import cab.tallano.dakal.internal.signaling.SignalingApi
import cab.tallano.dakal.internal.webRTC.WebRtcClient
import cab.tallano.dakal.internal.webRTC.model.CustomIceCandidate
import cab.tallano.dakal.internal.webRTC.model.SignalType
import cab.tallano.dakal.internal.webRTC.model.Timeout
import cab.tallano.dakal.internal.webRTC.model.asCallState
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import cab.tallano.dakal.internal.webRTC.model.CallState
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The in-app call engine: one call at a time with the other side of a ride. Signals go to the
 * signalling server and the other side's come back from it (an incoming call's first signal comes
 * through the app's real-time events, [onSignal]); the media path is WebRTC's peer connection.
 * Every change of the call runs on the engine's own thread and is published on [calls].
 */
class Dakal internal constructor(
    context: Context,
    private val timeouts: Map<Timeout, Long> = DEFAULT_TIMEOUTS,
    private val pollIntervalMs: Long = 300,
) {
    /**
     * The as? cast gives null if the service is not an AudioManager. Speaker changes are then only
     * recorded in the state.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private val factory = PeerConnectionFactory()
    private val gson = Gson()
    /**
     * Created on first use, at the first send or poll.
     */
    private val api: SignalingApi by lazy { BalyNetwork.create(SignalingApi::class.java) }
    /**
     * One thread runs every launched job in turn. SupervisorJob keeps one failing job from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { Thread(it, "dakal").apply { isDaemon = true } }.asCoroutineDispatcher())
    /**
     * Starts as an idle DakalCall with no id, so the !! in current always holds.
     */
    private val state = BehaviorSubject.createDefault(DakalCall())
    private var media: WebRtcClient? = null
    /**
     * Local ICE candidates found before the start or answer signal has gone out. flushCandidates
     * sends them once begun is true.
     */
    private var pendingCandidates = mutableListOf<CustomIceCandidate>()
    private var begun = false
    private var timer: Job? = null
    private var polling: Job? = null

    val calls: Observable<DakalCall> get() = state.hide()
    val current: DakalCall get() = state.value!!

    /** Calls the other side of [rideId]; false while another call is going on. */
    fun call(rideId: String, peerName: String?, peerImage: String?): Boolean {
        // This check and the publish below run on the caller's thread. A second call made right
        // after the first sees CONNECTING and is refused.
        if (current.isOngoing) return false
        val call = DakalCall(UUID.randomUUID().toString(), rideId, peerName, peerImage, incoming = false, phase = DakalCall.Phase.CONNECTING)
        state.onNext(call)
        scope.launch {
            // openMedia resets begun and the queue, so candidates the offer produces are queued
            // until BEGIN is out.
            val offer = openMedia(call.callId!!).offer()
            startTimer(Timeout.ACK)
            // If the server cannot be reached, failEnds ends the call as FAILED. Signals in the
            // reply are handled before this returns, so a BEGIN_ACK may already have moved the
            // phase to CALLING.
            send(Signal(SignalType.BEGIN, call.callId, rideId, sdp = offer), failEnds = true)
            // From here on, new candidates are trickled directly.
            begun = true
            flushCandidates()
            startPolling()
        }
        return true
    }

    /** A signal that reached the app by its real-time events (an incoming call begins so). */
    fun onSignal(data: JsonElement?) {
        // Null or unparsable data is dropped quietly.
        val signal = data?.let { runCatching { gson.fromJson(it, Signal::class.java) }.getOrNull() } ?: return
        scope.launch { handle(signal) }
    }

    fun answer() = scope.launch {
        val call = current
        // Only a ringing incoming call can be answered. Any other call of answer does nothing.
        if (!call.incoming || call.phase != DakalCall.Phase.RINGING) return@launch
        // The answer SDP comes from the client opened when the BEGIN arrived. Without that client
        // the call ends as FAILED.
        val answer = media?.answer() ?: return@launch end(DakalCall.EndReason.FAILED)
        update { it.copy(phase = DakalCall.Phase.CONNECTING) }
        // Replaces the ringing timer with the DISCONNECT one, 15 000 ms by default.
        startTimer(Timeout.DISCONNECT)
        send(Signal(SignalType.ACCEPT, call.callId, call.rideId, sdp = answer), failEnds = true)
        begun = true
        flushCandidates()
    }

    fun reject() = scope.launch {
        val call = current
        if (call.phase != DakalCall.Phase.RINGING || !call.incoming) return@launch
        // failEnds is off, so the call still ends as REJECTED if this send fails.
        send(Signal(SignalType.REJECT, call.callId, call.rideId))
        end(DakalCall.EndReason.REJECTED)
    }

    fun hangUp() = scope.launch {
        val call = current
        // Any phase except IDLE and ENDED counts, so this also stops a call that is still
        // connecting or ringing.
        if (!call.isOngoing) return@launch
        send(Signal(SignalType.FINISH, call.callId, call.rideId))
        end(DakalCall.EndReason.HANG_UP)
    }

    fun setMuted(muted: Boolean) = scope.launch {
        if (!current.isOngoing) return@launch
        // The flag is recorded even when no media client exists.
        media?.setMicrophoneEnabled(!muted)
        update { it.copy(muted = muted) }
    }

    fun setSpeaker(on: Boolean) = scope.launch {
        if (!current.isOngoing) return@launch
        // end turns the speakerphone off again when this flag is set.
        audioManager?.isSpeakerphoneOn = on
        update { it.copy(speaker = on) }
    }

    private suspend fun handle(signal: Signal) {
        val call = current
        // BEGIN is the only signal that can start a call. Every other signal must match the
        // current call.
        if (signal.type == SignalType.BEGIN) {
            if (call.isOngoing) {
                // A different call arriving during ours is refused. A repeat of our own BEGIN is
                // ignored.
                if (signal.callId != call.callId) send(Signal(SignalType.REJECT, signal.callId, signal.rideId))
                return
            }
            // A BEGIN without an offer is dropped before any state changes.
            val offer = signal.sdp ?: return
            state.onNext(DakalCall(signal.callId, signal.rideId, signal.callerName, signal.callerImage, incoming = true,
                phase = DakalCall.Phase.RINGING, maxDuration = signal.maxDuration ?: 0))
            // The offer is set as the remote description so that answer can create the reply from
            // it.
            openMedia(signal.callId!!).setRemote(offer)
            startTimer(Timeout.RINGING)
            // begun stays false until answer, so candidates found while ringing are queued.
            send(Signal(SignalType.BEGIN_ACK, signal.callId, signal.rideId))
            // Polling starts while ringing, so the caller's FINISH or timeout is seen before any
            // answer.
            startPolling()
            return
        }
        // Signals for another call, or arriving after ours is over, are ignored.
        if (signal.callId != call.callId || !call.isOngoing) return
        when (signal.type) {
            SignalType.BEGIN_ACK -> if (!call.incoming && call.phase == DakalCall.Phase.CONNECTING) {
                // A maxDuration in the signal replaces the one held. 0 means no limit.
                update { it.copy(phase = DakalCall.Phase.CALLING, maxDuration = signal.maxDuration ?: it.maxDuration) }
                startTimer(Timeout.CALLING)
            }
            SignalType.ACCEPT -> if (!call.incoming && call.phase == DakalCall.Phase.CALLING) {
                signal.sdp?.let { media?.setRemote(it) }
                // The phase is checked again after setRemote, in case the call moved on meanwhile.
                if (current.phase == DakalCall.Phase.CALLING) {
                    update { it.copy(phase = DakalCall.Phase.CONNECTING) }
                    startTimer(Timeout.DISCONNECT)
                }
            }
            SignalType.TRICKLE -> signal.candidate?.let { media?.addCandidate(it) }
            SignalType.REJECT -> end(DakalCall.EndReason.REJECTED)
            SignalType.FINISH -> end(DakalCall.EndReason.REMOTE_HANG_UP)
            SignalType.TIMEOUT_RINGING -> end(DakalCall.EndReason.NO_ANSWER)
            SignalType.TIMEOUT_IN_CALL -> end(DakalCall.EndReason.TIMEOUT_IN_CALL)
            SignalType.DISCONNECT -> end(DakalCall.EndReason.FAILED)
            else -> Unit
        }
    }

    /**
     * The previous client is closed and the queue and begun are reset before the new client
     * exists.
     */
    private fun openMedia(callId: String): WebRtcClient {
        media?.close()
        pendingCandidates = mutableListOf()
        begun = false
        return WebRtcClient(factory, { candidate ->
            scope.launch {
                // Each callback captures its callId and is dropped once another call is current.
                if (current.callId != callId) return@launch
                if (begun) send(Signal(SignalType.TRICKLE, callId, current.rideId, candidate = candidate)) else pendingCandidates += candidate
            }
        }, { connection -> scope.launch { onMediaState(callId, connection) } }).also { media = it }
    }

    private suspend fun flushCandidates() {
        val call = current
        // The queue is swapped before sending, because send can handle signals that call openMedia
        // and replace the list.
        val waiting = pendingCandidates
        pendingCandidates = mutableListOf()
        for (candidate in waiting) send(Signal(SignalType.TRICKLE, call.callId, call.rideId, candidate = candidate))
    }

    private suspend fun onMediaState(callId: String, connection: PeerConnection.PeerConnectionState) {
        if (current.callId != callId || !current.isOngoing) return
        when (connection) {
            PeerConnection.PeerConnectionState.CONNECTED -> {
                update { it.copy(phase = DakalCall.Phase.IN_CALL, connectedAt = System.currentTimeMillis()) }
                // The INCALL timer gets maxDuration itself, not the map's value. For example, 600
                // 000 fires after 600 000 ms. With 0, only the pending timer is cancelled.
                if (current.maxDuration > 0) startTimer(Timeout.INCALL, current.maxDuration) else timer?.cancel()
            }
            PeerConnection.PeerConnectionState.FAILED, PeerConnection.PeerConnectionState.DISCONNECTED -> {
                // The other side is told first, then this side ends as FAILED.
                send(Signal(SignalType.DISCONNECT, callId, current.rideId))
                end(DakalCall.EndReason.FAILED)
            }
            else -> Unit
        }
    }

    /** The timeout runs while the call stays in the state it belongs to. */
    private fun startTimer(timeout: Timeout, duration: Long = timeouts[timeout] ?: 0) {
        // Only one timer exists at a time. Starting one cancels the previous.
        timer?.cancel()
        val callId = current.callId
        timer = scope.launch {
            // A timeout missing from the map gets 0 ms and fires on the thread's next turn.
            delay(duration)
            val call = current
            // The timer acts only if the same call is still going on and its phase maps to the
            // timeout's state. CONNECTING maps to Idle, while RINGING and CALLING both map to
            // Ringing.
            if (call.callId != callId || !call.isOngoing || call.phase.engineState() != timeout.asCallState()) return@launch
            when (timeout) {
                Timeout.RINGING, Timeout.CALLING -> {
                    // Both ringing timeouts report TIMEOUT_RINGING, on the caller's side too.
                    send(Signal(SignalType.TIMEOUT_RINGING, callId, call.rideId))
                    end(DakalCall.EndReason.NO_ANSWER)
                }
                Timeout.INCALL -> {
                    send(Signal(SignalType.TIMEOUT_IN_CALL, callId, call.rideId))
                    end(DakalCall.EndReason.TIMEOUT_IN_CALL)
                }
                else -> {
                    // The other timeouts, such as ACK and DISCONNECT, tell the other side
                    // DISCONNECT and end the call as FAILED.
                    send(Signal(SignalType.DISCONNECT, callId, call.rideId))
                    end(DakalCall.EndReason.FAILED)
                }
            }
        }
    }

    private fun startPolling() {
        polling?.cancel()
        polling = scope.launch {
            // The loop stops on cancel or once the call is over. Each round waits pollIntervalMs,
            // 300 ms by default, before fetching.
            while (isActive && current.isOngoing) {
                delay(pollIntervalMs)
                val result = api.receive(SignalingApi.signalsUrl())
                // A failed poll is skipped, and the next round tries again.
                if (result is NetworkResult.Success) result.value.signals.orEmpty().forEach { handle(it) }
            }
        }
    }

    /** Sends a signal and handles what the other side left in the meantime. */
    private suspend fun send(signal: Signal, failEnds: Boolean = false) {
        // A thrown error counts the same as a Failure result.
        when (val result = runCatching { api.send(SignalingApi.signalsUrl(), signal) }.getOrNull()) {
            is NetworkResult.Success -> result.value.signals.orEmpty().forEach { handle(it) }
            else -> if (failEnds && current.callId == signal.callId) end(DakalCall.EndReason.FAILED)
        }
    }

    private fun end(reason: DakalCall.EndReason) {
        // Repeated calls do nothing, so every path that ends a call may call this.
        if (!current.isOngoing) return
        timer?.cancel()
        polling?.cancel()
        media?.close()
        media = null
        // The speakerphone is reset only if this call turned it on.
        if (current.speaker) audioManager?.isSpeakerphoneOn = false
        // muted and speaker stay on the ended call. The next call starts from a fresh DakalCall.
        update { it.copy(phase = DakalCall.Phase.ENDED, endReason = reason) }
    }

    /**
     * Builds the next state from the current one. Every use runs on the engine's thread.
     */
    private inline fun update(change: (DakalCall) -> DakalCall) = state.onNext(change(current))

    /** Ends a call that is going on and stops the engine's work. */
    fun release() {
        // hangUp's own check makes this do nothing when no call is going on.
        hangUp()
    }

    companion object {
        /**
         * Times are in ms. INCALL has no entry because its timer always gets the call's
         * maxDuration.
         */
        internal val DEFAULT_TIMEOUTS = mapOf(
            Timeout.ACK to 10_000L,
            Timeout.RINGING to 45_000L,
            Timeout.CALLING to 45_000L,
            Timeout.DISCONNECT to 15_000L,
        )
    }
}

/** The engine's call: who, which way, how far it got, and how it ended. */
data class DakalCall(
    val callId: String? = null,
    val rideId: String? = null,
    val peerName: String? = null,
    val peerImage: String? = null,
    val incoming: Boolean = false,
    val phase: Phase = Phase.IDLE,
    val muted: Boolean = false,
    val speaker: Boolean = false,
    /** When the media connected (ms since the epoch); 0 before. */
    val connectedAt: Long = 0,
    /** The longest talk the server allows (ms); 0 for no limit. */
    val maxDuration: Long = 0,
    val endReason: EndReason? = null,
) {
    /**
     * CONNECTING: our offer is on its way, or the call was accepted and the media is connecting;
     * RINGING: a call rings here; CALLING: ours rings at the other side.
     */
    enum class Phase { IDLE, CONNECTING, RINGING, CALLING, IN_CALL, ENDED }

    /**
     * NO_ANSWER comes from either ringing timeout or the other side's TIMEOUT_RINGING. FAILED
     * covers send failures, media drops and DISCONNECT.
     */
    enum class EndReason { HANG_UP, REMOTE_HANG_UP, REJECTED, NO_ANSWER, FAILED, TIMEOUT_IN_CALL }

    /**
     * Every phase from CONNECTING to IN_CALL counts as ongoing.
     */
    val isOngoing: Boolean get() = phase != Phase.IDLE && phase != Phase.ENDED
}

/** Where the call stands in the engine's terms (which timeouts apply). */
internal fun DakalCall.Phase.engineState(): CallState = when (this) {
    // Both ringing phases share one state, so a RINGING or CALLING timeout can fire in either of
    // them.
    DakalCall.Phase.RINGING, DakalCall.Phase.CALLING -> CallState.Ringing
    DakalCall.Phase.IN_CALL -> CallState.InCall
    else -> CallState.Idle
}
