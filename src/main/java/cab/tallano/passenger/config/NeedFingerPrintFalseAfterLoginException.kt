/*
 * Exception whose message carries only the raw fingerprint value.
 */
package cab.tallano.passenger.config

class NeedFingerPrintFalseAfterLoginException(
    rawFingerPrint: String,
) : Exception("x-raw-fingerprint=$rawFingerPrint")
