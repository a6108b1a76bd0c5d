/*
 * Maps each verification mode to an integer code: normal is 1 and two-step is 2.
 */
package cab.tallano.authentication.api.model

enum class VerificationMode(val modeValue: Int) {
    NormalVerification(1),
    TwoStepVerification(2),
}
