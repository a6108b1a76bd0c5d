/*
 * Exception whose message records the ad id state and the raw fingerprint.
 */
package cab.tallano.passenger.config

class MissingAdIdException(
    adIdState: String,
    rawFingerPrint: String,
) : Exception("adid=$adIdState, x-raw-fingerprint=$rawFingerPrint")
