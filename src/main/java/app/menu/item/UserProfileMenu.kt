/*
 * Profile header entry with name, phone and optional badge; its view holder type defaults to 0,
 * unlike the simple entry's 1.
 */
package app.menu.item

import cab.tallano.passenger.data.models.Badge

data class UserProfileMenu(val fullName: String?, val cellPhone: String?, val badge: Badge? = null, @get:JvmName("viewType") val viewHolderType: Int = VIEW_TYPE) : MenuItem2 {
    override fun getViewHolderType(): Int = viewHolderType

    companion object {
        const val VIEW_TYPE = 0
    }
}
