/*
 * Pairs each URI scheme constant with the lowercase scheme text kept in value.
 */
package cab.snapp.passenger.navigation.deeplink.helper

public enum class Scheme(public val value: String) {
    BALY("baly"), GEO("geo"), HTTPS("https")
}
