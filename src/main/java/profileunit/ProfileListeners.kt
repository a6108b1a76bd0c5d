package profileunit

import android.view.View
import android.widget.CompoundButton
import cab.tallano.cab.side.units.profile.ProfileView

/**
 * The profile's taps, one listener type told apart by [code]: 0 (the photo) and 2 (edit profile)
 * open the profile editor, 1 back, 3 retry the badges, 4 sign out.
 */
class ChangeDestinationTouchListener(private val view: ProfileView, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = view.presenter ?: return
        when (code) {
            0, 2 -> presenter.onEditProfileClicked()
            1 -> presenter.onBackClicked()
            3 -> presenter.onRetryBadgesClicked()
            4 -> presenter.onLogoutClicked()
        }
    }
}

/** The accessibility switches: 0 sight, 1 hearing, 2 movement. */
class AccessibilitySwitchListener(private val view: ProfileView, private val code: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        view.presenter?.onImpairmentChanged(code, checked)
    }
}
