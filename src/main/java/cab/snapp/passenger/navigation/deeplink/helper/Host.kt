/*
 * Pairs each host constant with the literal text kept in its value property.
 */
package cab.snapp.passenger.navigation.deeplink.helper

public enum class Host(public val value: String) {
    RIDE("ride"),
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    GOOGLE("goo.gl"),
    SHORT_CUT("shortcut"),
    INTERCITY("intercity")
}
