/*
 * Two badge states, each carrying its own name as a string value.
 */
package cab.tallano.retention.userbadging.units.home

enum class BadgeState(val value: String) {
    Disabled("Disabled"),
    Active("Active"),
}
