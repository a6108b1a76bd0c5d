package cab.tallano.core.authentication.funnel

/**
 * Phone input validity states in the login flow.
 */
enum class PhoneInputState(val value: String) {
    /**
     * Entries run from no input up to Valid, and this order sets their ordinals.
     */
    NotEntered("not_entered"),
    Incomplete("incomplete"),
    Invalid("invalid"),
    Valid("valid"),
}
