/*
 * Maps each WebAuthn residentKey option to the lowercase string that the standard uses for it.
 */
package cab.snapp.passenger.passkey.impl.data.model

internal enum class ResidentKeyEnum(val value: String) {
    RESIDENT_KEY_DISCOURAGED("discouraged"),
    RESIDENT_KEY_REQUIRED("required"),
    RESIDENT_KEY_PREFERRED("preferred")
}
