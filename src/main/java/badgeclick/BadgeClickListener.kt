package badgeclick

import cab.snapp.cab.side.data.profile.Badge
import cab.tallano.cab.side.units.profile.ProfileView

/** A badge of the profile's list was tapped: its details show. */
class BadgeClickListener(private val view: ProfileView, private val code: Int) : (Badge) -> Unit {
    override fun invoke(badge: Badge) {
        view.presenter?.onBadgeClicked(badge)
    }
}
