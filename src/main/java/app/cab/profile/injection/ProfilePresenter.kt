/*
 * Turns the profile interactor's results into view calls and forwards the view's clicks to the
 * interactor. The rating and badge loading states are switched on and off together, and logout
 * takes two steps: onLogoutClicked only asks the view for a confirmation, and onLogoutConfirmed
 * starts the logout.
 */
package app.cab.profile.injection

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.cab.side.data.profile.Badge
import cab.tallano.cab.side.units.profile.ProfileView
import java.util.Locale

/** Presenter of the cab side's profile. */
class ProfilePresenter : BasePresenter<ProfileView, ProfileInteractor>() {

    fun onProfileReady(name: String?, phone: String?) {
        if (name.isNullOrBlank()) view?.nameIsEmpty() else view?.setName(name)
        phone?.let { view?.phoneNumber(it) }
    }

    /**
     * needs must hold at least three flags, in the interactor's order of sight, hearing and
     * movement.
     */
    fun onImpairmentsReady(needs: List<Boolean>) {
        view?.impairmentLoadingStop()
        view?.blindImpairment(needs[0])
        view?.deafImpairment(needs[1])
        view?.wheelCharImpairment(needs[2])
    }

    fun onRatingLoading() {
        view?.userRateStartState()
        view?.badgesLoadingStartState()
    }

    /** A rate of null: no driver has rated the passenger yet. */
    fun onRatingReady(rate: Double?, badges: List<Badge>) {
        view?.userRateStopState()
        view?.badgesLoadingStopState()
        if (rate == null) {
            view?.userRateNorRecorded()
        } else {
            val locale = Locale.getDefault()
            val rtl = android.text.TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL
            // The rate is shown with one decimal in the default locale, e.g. 4.86 becomes "4.9" in
            // that locale's digits and separator, and whether that locale reads right to left is
            // passed along.
            view?.userRate(String.format(locale, "%.1f", rate), rtl)
        }
        if (badges.isNotEmpty()) view?.onBadgesReady(badges.toMutableList())
    }

    fun onRatingFailed() {
        view?.userRateStopState()
        view?.badgesLoadingStopState()
        view?.badgesServerError()
    }

    fun onError(message: String?) {
        // A null or blank message falls back to the general server error.
        if (message.isNullOrBlank()) view?.generalServerError() else view?.serverError(message)
    }

    fun onEditProfileClicked() {
        interactor?.editProfile()
    }

    fun onBackClicked() {
        interactor?.back()
    }

    fun onRetryBadgesClicked() {
        interactor?.fetchRating()
    }

    fun onBadgeClicked(badge: Badge) {
        interactor?.showBadge(badge)
        view?.showBadgeDetail(badge)
    }

    fun onLogoutClicked() {
        view?.showLogoutConfirm()
    }

    fun onLogoutConfirmed() {
        interactor?.logout()
    }

    fun onImpairmentChanged(index: Int, needed: Boolean) {
        interactor?.updateImpairment(index, needed)
    }
}
