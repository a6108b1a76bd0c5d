package app.menu.item

import cab.tallano.passenger.data.models.Badge

/**
 * View type 0 keeps this row distinct from SimpleProfileMenu rows.
 */
data class UserProfileMenu(val fullName: String?, val cellPhone: String?, val badge: Badge? = null, override val viewHolderType: Int = VIEW_TYPE) : MenuItem2 {
    companion object {
        const val VIEW_TYPE = 0
    }
}
