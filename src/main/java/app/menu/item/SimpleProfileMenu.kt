/*
 * Profile menu entry of a given menu type with an optional badge; its view holder type defaults to
 * 1.
 */
package app.menu.item

import cab.tallano.passenger.data.models.Badge

data class SimpleProfileMenu(val menuType: ProfileMenuType, val badge: Badge? = null, @get:JvmName("viewType") val viewHolderType: Int = VIEW_TYPE) : MenuItem2 {
    override fun getViewHolderType(): Int = viewHolderType

    companion object {
        const val VIEW_TYPE = 1
    }
}
