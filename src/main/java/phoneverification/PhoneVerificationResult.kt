package phoneverification

/**
 * What the phone-verification host hands back to the screen that started it, for the request id
 * that screen passed in.
 */
sealed class PhoneVerificationResult {
    abstract val requestId: String

    /** The new number is verified and is the passenger's number now. */
    data class Completed(override val requestId: String, val cellphone: String) : PhoneVerificationResult()

    /** The verification can't go on (see [reason]). */
    data class Failed(override val requestId: String, val reason: FailureReason) : PhoneVerificationResult()

    /** The passenger left the flow. */
    data class Cancelled(override val requestId: String) : PhoneVerificationResult()

    enum class FailureReason { USER_BLOCKED }
}

/** The request the host is started with: the number to verify and the caller's request id. */
data class PhoneVerificationInput(val requestId: String, val cellphone: String)

/** Writes a result into the host's result intent and reads it back. */
object ResultEncoder {
    const val EXTRA_REQUEST_ID = "phone_verification.request_id"
    const val EXTRA_CELLPHONE = "phone_verification.cellphone"
    private const val EXTRA_OUTCOME = "phone_verification.outcome"
    private const val EXTRA_REASON = "phone_verification.reason"

    @JvmStatic
    fun encode(result: PhoneVerificationResult): android.content.Intent {
        val intent = android.content.Intent().putExtra(EXTRA_REQUEST_ID, result.requestId)
        when (result) {
            is PhoneVerificationResult.Completed ->
                intent.putExtra(EXTRA_OUTCOME, "completed").putExtra(EXTRA_CELLPHONE, result.cellphone)
            is PhoneVerificationResult.Failed ->
                intent.putExtra(EXTRA_OUTCOME, "failed").putExtra(EXTRA_REASON, result.reason.name)
            is PhoneVerificationResult.Cancelled -> intent.putExtra(EXTRA_OUTCOME, "cancelled")
        }
        return intent
    }

    /** The result in the intent; a missing one reads as cancelled. */
    @JvmStatic
    fun decode(intent: android.content.Intent?, requestId: String): PhoneVerificationResult {
        val id = intent?.getStringExtra(EXTRA_REQUEST_ID) ?: requestId
        return when (intent?.getStringExtra(EXTRA_OUTCOME)) {
            "completed" -> PhoneVerificationResult.Completed(id, intent.getStringExtra(EXTRA_CELLPHONE).orEmpty())
            "failed" -> PhoneVerificationResult.Failed(
                id, PhoneVerificationResult.FailureReason.valueOf(intent.getStringExtra(EXTRA_REASON)!!))
            else -> PhoneVerificationResult.Cancelled(id)
        }
    }
}

/** Starts the phone-verification host for a result. */
class PhoneVerificationContract :
    androidx.activity.result.contract.ActivityResultContract<PhoneVerificationInput, PhoneVerificationResult>() {
    private var requestId = ""

    override fun createIntent(context: android.content.Context, input: PhoneVerificationInput): android.content.Intent {
        requestId = input.requestId
        return android.content.Intent(context, app.rider.authentication.activities.PhoneVerificationActivity::class.java)
            .putExtra(ResultEncoder.EXTRA_REQUEST_ID, input.requestId)
            .putExtra(ResultEncoder.EXTRA_CELLPHONE, input.cellphone)
    }

    override fun parseResult(resultCode: Int, intent: android.content.Intent?): PhoneVerificationResult =
        ResultEncoder.decode(intent, requestId)
}

/** Told how each phone-verification flow ended: "completed", "cancelled" or [endedByFailure]. */
fun interface PhoneVerificationFlowListener {
    fun onFlowExited(outcome: String)

    companion object {
        fun endedByFailure(reason: String): String = "failed_" + reason.lowercase()
    }
}

/** Counts the open phone-verification hosts, as they are created and destroyed. */
class PhoneVerificationHostLifecycle {
    private var openHosts = 0

    @Synchronized
    fun onHostCreated() {
        openHosts++
    }

    @Synchronized
    fun onHostDestroyed() {
        if (openHosts > 0) openHosts--
    }
}
