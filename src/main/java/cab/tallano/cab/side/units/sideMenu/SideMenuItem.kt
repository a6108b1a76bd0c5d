package cab.tallano.cab.side.units.sideMenu

import androidx.annotation.StringRes

/** One row of the cab side menu: what it opens, its title, and an optional line under it (the passenger's name). */
data class SideMenuItem(val type: Type, @StringRes val title: Int, val subtitle: String? = null) {
    enum class Type { PROFILE, RIDE_HISTORY, VOUCHERS, SETTINGS, ABOUT }
}
