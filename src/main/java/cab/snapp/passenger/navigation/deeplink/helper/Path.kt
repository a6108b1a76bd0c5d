/*
 * Pairs each path constant with its literal text, which for LOCATION is a single comma.
 */
package cab.snapp.passenger.navigation.deeplink.helper

public enum class Path(public val value: String) {
    HERE("here"),
    SELECTIVE("selective"),
    LOCATION(","),
    VOUCHER("");
}
