package signup

/** A code handed to the sign-up flow from outside (a link that carries it), kept until the code screen takes it. */
class DeepLinkHandler {
    private var pendingCode: String? = null

    @Synchronized
    fun setPendingCode(code: String) {
        pendingCode = code
    }

    /** The pending code, once; null when none is pending. */
    @Synchronized
    fun takePendingCode(): String? = pendingCode.also { pendingCode = null }
}
