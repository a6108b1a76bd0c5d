package cab.tallano.authentication.api.model

/**
 * Supported OTP delivery methods.
 */
enum class OtpMethod(val value: String) {
    /**
     * value is the string sent to the server. SMS sends sms_v2, not sms.
     */
    SMS("sms_v2"),
    WhatsApp("whatsapp"),
    VOICE("voice"),
    MissedCall("missed-call"),
    ;

    /**
     * `true` if this method has a dedicated OTP generation endpoint (WhatsApp and SMS).
     */
    val hasDedicatedOtpEndpoint: Boolean
        get() = this == WhatsApp || this == SMS
}
