/*
 * Chat participant with a required role; name, avatar, car and plate are optional and mutable.
 */
package app.event.user

data class User(
    val type: UserRole,
    var name: String? = null,
    var avatar: String? = null,
    var carName: String? = null,
    var plateNumber: PlateNumber? = null
)
