/*
 * Wraps the underlying failure as its cause and puts the raw fingerprint in the message.
 */
package cab.tallano.passenger.config

class SendAdIdFailedException(
    rawFingerPrint: String,
    cause: Throwable,
) : Exception("x-raw-fingerprint=$rawFingerPrint", cause)
