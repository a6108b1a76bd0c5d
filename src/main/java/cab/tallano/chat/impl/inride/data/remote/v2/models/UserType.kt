/*
 * Chat participant roles with integer codes: passenger 1, driver 2.
 */
package cab.tallano.chat.impl.inride.data.remote.v2.models

enum class UserType(val value: Int) {
    PASSENGER(1),
    DRIVER(2)
}
