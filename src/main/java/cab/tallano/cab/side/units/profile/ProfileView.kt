/*
 * Profile screen view. The presenter drives it through show and hide calls for badges, user rate,
 * accessibility switches and profile details. bind stores a ProfileBinding and wires clicks and
 * switch changes to listener objects, each built with this view and an integer code. Every layout
 * access goes through the nullable binding, so UI calls made before bind or after unBind change
 * nothing. The two dialog fields track the currently open dialogs, so a new request replaces the
 * old one and unBind can dismiss both.
 */
package cab.tallano.cab.side.units.profile

import badgeclick.BadgeClickListener

import app.galdeto.passenger.R

import databinding.ProfileBinding

import profileunit.AccessibilitySwitchListener
import profileunit.BadgesAdapter
import profileunit.ChangeDestinationTouchListener
import app.cab.profile.injection.ProfilePresenter

import extensions.getString
import extensions.gone
import extensions.visible

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.side.data.profile.Badge
import cab.tallano.snappuikit.dialog.TallanoDialog2

import dialogs.BirthdayAndGenderDialogFactory

import logoutaction.LogoutListener

import snackbar.SnappSnackbar

import snackaction.SnackbarActionListener

class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<ProfilePresenter, ProfileBinding> {
    /* ktlint-disable */
    private var binding: ProfileBinding? = null
    /**
     * Readable from the module but written only by setPresenter.
     */
    internal var presenter: ProfilePresenter? = null
        private set
    /**
     * Each dialog field holds the latest dialog of its kind so it can be replaced on a repeat
     * request or dismissed in unBind.
     */
    private var badgeDetailDialog: TallanoDialog2? = null
    private var logoutDialog: TallanoDialog2? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bind(binding: ProfileBinding?) {
        this.binding = binding
        // The five click targets use codes 0 to 4 and the three switches use 0 to 2, so a code is
        // unique only within one listener type.
        binding?.toolbar?.setNavigationOnClickListener(ChangeDestinationTouchListener(this, 1))
        binding?.veiwProfileEditProfileCell?.setOnClickListener(ChangeDestinationTouchListener(this, 2))
        binding?.retryBadgesBtn?.setOnClickListener(ChangeDestinationTouchListener(this, 3))
        binding?.logoutTextCell?.setOnClickListener(ChangeDestinationTouchListener(this, 4))
        binding?.circleImageView?.setOnClickListener(ChangeDestinationTouchListener(this, 0))
        binding?.eyeDisabilitySwitchCell?.setSwitchOnCheckedChangeListener(AccessibilitySwitchListener(this, 0))
        binding?.earDisabilitySwitchCell?.setSwitchOnCheckedChangeListener(AccessibilitySwitchListener(this, 1))
        binding?.movementDisabilitySwitchCell?.setSwitchOnCheckedChangeListener(AccessibilitySwitchListener(this, 2))
    }

    override fun setPresenter(presenter: ProfilePresenter?) {
        this.presenter = presenter
    }

    /**
     * The binding-based updates stop here and open dialogs are dismissed; showErrorMessage and the
     * dialog methods still use this view and its context.
     */
    override fun unBind() {
        binding = null
        badgeDetailDialog?.dismiss()
        badgeDetailDialog = null
        logoutDialog?.dismiss()
        logoutDialog = null
    }

    /* ktlint-disable */
    fun badgesLoadingStartState() {
        binding?.badgesGroup?.gone()
        binding?.badgesRetryGroup?.gone()
        binding?.badgesLoadingGroup?.visible()
        // The shimmer sits in the loading group; badgesLoadingStopState stops it again.
        binding?.badgesShimmer?.loadingShimmer?.startShimmer()
    }

    fun badgesLoadingStopState() {
        // This hides the loading, retry and content groups together, so nothing in the badges
        // section shows until badgesServerError or onBadgesReady makes one group visible.
        hideBadgesSection()
        binding?.badgesShimmer?.loadingShimmer?.stopShimmer()
    }

    fun badgesServerError() {
        // Only the retry group is made visible; the other groups keep whatever state earlier calls
        // left, e.g. gone after badgesLoadingStopState.
        binding?.badgesRetryGroup?.visible()
    }

    fun onBadgesReady(badges: MutableList<Badge>) {
        binding?.badgesGroup?.visible()
        binding?.badgesRc?.apply {
            // Each call builds a new horizontal layout manager and adapter, replacing the previous
            // list instead of updating it.
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = BadgesAdapter(badges, BadgeClickListener(this@ProfileView, 17))
        }
    }

    fun phoneNumber(it: String) {
        binding?.viewProfileDetailCell?.setLabelVisibility(View.VISIBLE)
        binding?.viewProfileDetailCell?.setLabel(it)
    }

    fun userRate(rate: String, isRtl: Boolean) {
        binding?.userRateTxt?.text = rate
        // The arguments are left, top, right and bottom, and 0 means no drawable; in right-to-left
        // layouts the star goes in the right slot, otherwise in the left.
        if (isRtl) {
            binding?.userRateTxt?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_gold, 0)
        } else {
            binding?.userRateTxt?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_gold, 0, 0, 0)
        }
    }

    fun userRateNorRecorded() {
        binding?.userRateTxt?.text = ""
        // Zero in all four slots removes the star along with the text.
        binding?.userRateTxt?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun serverError(it: String) {
        showErrorMessage(it)
    }

    fun generalServerError() {
        showErrorMessage(this.getString(R.string.general_server_error))
    }

    fun userRateStartState() {
        binding?.badgesGroup?.gone()
        binding?.badgesRetryGroup?.gone()
        binding?.badgesLoadingGroup?.visible()
        // Besides the rate shimmer, this also switches the badges section to its loading group,
        // like badgesLoadingStartState, but does not start the badges shimmer.
        binding?.userRateShimmer?.loadingShimmer?.visible()
        binding?.userRateShimmer?.loadingShimmer?.startShimmer()
    }

    fun userRateStopState() {
        binding?.userRateShimmer?.loadingShimmer?.gone()
        binding?.userRateShimmer?.loadingShimmer?.stopShimmer()
    }

    fun setName(name: String) {
        binding?.viewProfileDetailCell?.setTitleText(name)
    }

    fun nameIsEmpty() {
        // A resource string is shown as the title when the presenter has no name to show.
        binding?.viewProfileDetailCell?.setTitleText(this.getString(R.string.no_name))
    }

    // Shows the message at the top of the screen with an OK action.
    fun showErrorMessage(errorMessage: String) {
        SnappSnackbar
            .make(this, errorMessage, 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay, listener = SnackbarActionListener(5))
            .show()
    }

    fun hideBadgesSection() {
        // Called by badgesLoadingStopState and usable alone to clear the whole badges section.
        binding?.badgesLoadingGroup?.gone()
        binding?.badgesRetryGroup?.gone()
        binding?.badgesGroup?.gone()
    }

    fun blindImpairment(enable: Boolean) {
        // This sets the switch registered with code 0 in bind; deafImpairment and
        // wheelCharImpairment do the same for codes 1 and 2.
        binding?.eyeDisabilitySwitchCell?.setSwitchState(enable)
    }

    fun deafImpairment(enable: Boolean) {
        binding?.earDisabilitySwitchCell?.setSwitchState(enable)
    }

    fun wheelCharImpairment(enable: Boolean) {
        binding?.movementDisabilitySwitchCell?.setSwitchState(enable)
    }

    fun impairmentLoadingStart() {
        // The switch content is swapped for its shimmer group; impairmentLoadingStop reverses
        // these same three steps.
        binding?.accessibilityGroup?.gone()
        binding?.accessibilityShimmerGroup?.visible()
        binding?.accessibilityShimmer?.loadingShimmer?.startShimmer()
    }

    fun impairmentLoadingStop() {
        binding?.accessibilityGroup?.visible()
        binding?.accessibilityShimmerGroup?.gone()
        binding?.accessibilityShimmer?.loadingShimmer?.stopShimmer()
    }

    fun disableAccessibility() {
        // Each switch cell and its divider is hidden one by one, together with the section title,
        // the description and the edit-profile divider.
        binding?.eyeDisabilitySwitchCellDivider?.gone()
        binding?.eyeDisabilitySwitchCell?.gone()
        binding?.earDisabilitySwitchCellDivider?.gone()
        binding?.earDisabilitySwitchCell?.gone()
        binding?.movementDisabilitySwitchCellDivider?.gone()
        binding?.movementDisabilitySwitchCell?.gone()
        binding?.accessibilityTitle?.gone()
        binding?.accessibilityDescription?.gone()
        binding?.profileEditProfileCellDivider?.gone()
    }

    fun showBadgeDetail(badge: Badge) {
        // The old badge dialog is hidden and its reference dropped first, so the field only tracks
        // the dialog created next.
        badgeDetailDialog?.hide()
        badgeDetailDialog = null
        val dialog = BirthdayAndGenderDialogFactory()
        // The new dialog is stored only when context is non-null; otherwise the field stays null.
        this.context?.let {
            badgeDetailDialog = dialog.showBadgeDetailDialog(it, badge)
        }
    }

    fun showLogoutConfirm() {
        logoutDialog?.hide()
        logoutDialog = null
        val dialog = BirthdayAndGenderDialogFactory()
        this.context?.let {
            // The logout dialog gets a LogoutListener built with this view and code 18, and the
            // dialog is kept so unBind can dismiss it.
            logoutDialog = dialog.showLogoutWarningDialog(it, LogoutListener(this, 18))
        }
    }
    /* ktlint-enable */
}
