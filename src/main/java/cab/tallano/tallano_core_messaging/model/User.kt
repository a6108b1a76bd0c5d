/*
 * Message sender with a fixed type; name and avatar are optional and mutable.
 */
package cab.tallano.tallano_core_messaging.model

import cab.snapp.tallano_core_messaging.model.UserType

data class User(
    val type: UserType,
    var name: String? = null,
    var avatar: String? = null
)
