package app.menu.item

import cab.tallano.passenger.data.models.Badge

/**
 * View type 1 keeps these rows distinct from UserProfileMenu rows.
 */
data class SimpleProfileMenu(val menuType: MenuType, val badge: Badge? = null, override val viewHolderType: Int = VIEW_TYPE) : MenuItem2 {
    companion object {
        const val VIEW_TYPE = 1
    }
}
