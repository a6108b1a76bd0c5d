package logoutaction

import cab.tallano.cab.side.units.profile.ProfileView

/** The sign-out warning's confirmation: the profile's presenter signs the passenger out. */
class LogoutListener(private val view: ProfileView, private val code: Int) : () -> Unit {
    override fun invoke() {
        view.presenter?.onLogoutConfirmed()
    }
}
