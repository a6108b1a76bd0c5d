/*
 * Two badge states, each holding a string equal to its constant's name.
 */
package cab.tallano.retention.userbadging.units.gridbadges

internal enum class BadgeState(val value: String) {
    Disabled(value = "Disabled"),
    Active(value = "Active")
}
