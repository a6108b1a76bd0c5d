/*
 * Draws the main screen's header: side-menu button with a badge, a passenger-selection button and
 * dialog, a super-app back or home button, and a shrinkable safety button. Clicks are forwarded to
 * the RideStatusPresenter. bind must run before any method that touches binding. unBind disposes
 * subscriptions, cancels the animation and drops the cached dialog and binding.
 */
package cab.tallano.cab.units.mainheader

import app.galdeto.passenger.R
import app.injection.RideStatusPresenter
import databinding.MainHeaderBinding
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import drawables.ResourceDrawables
import io.reactivex.disposables.CompositeDisposable

class MainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    BaseViewWithBinding<RideStatusPresenter, MainHeaderBinding> {
    private var presenter: RideStatusPresenter? = null
    private var _binding: MainHeaderBinding? = null

    /**
     * Throws once unBind has cleared _binding, so view calls arriving after unBind fail here.
     */
    private val binding
        get() = _binding!!

    private var disposables: CompositeDisposable? = null
    var dialog: TallanoDialog2? = null
    var animator: ViewPropertyAnimator? = null

    override fun setPresenter(presenter: RideStatusPresenter) {
        this.presenter = presenter
    }

    override fun bind(mainHeaderBinding: MainHeaderBinding) {
        _binding = mainHeaderBinding
        // A new CompositeDisposable is made on every bind, because the one disposed in unBind
        // cannot accept new subscriptions.
        disposables = CompositeDisposable()
        binding.viewMainHeaderDrawerButton.setOnClickListener {
            presenter?.onSideMenuClicked()
        }
        binding.selectPassengerButton.setOnClickListener {
            presenter?.onSelectPassengerButtonClicked()
        }
    }

    override fun unBind() {
        // Disposing first stops dialog events from reaching the presenter. Clearing dialog lets a
        // later createSelectPassengerDialog build a fresh one.
        disposables?.dispose()
        animator?.cancel()
        animator = null
        dialog = null
        _binding = null
    }

    val rideForFriendButton: View
        get() = binding.selectPassengerButton

    val sideMenuButton: View
        get() = binding.viewMainHeaderDrawerButton

    fun setBadgeNumber(badgeNumber: Int) {
        // Zero and negative counts both hide the badge; any positive count is shown as its decimal
        // text.
        if (badgeNumber > 0) {
            binding.viewMainHeaderDrawerButton.setBadge(100, badgeNumber.toString())
        } else {
            binding.viewMainHeaderDrawerButton.setBadgeVisible(false)
        }
    }

    fun setSelectPassengerButtonTextForMyself() {
        binding.selectPassengerButton.setText(R.string.cab_main_header_for_myself)
        binding.selectPassengerButton.contentDescription = getString(R.string.cab_main_header_for_myself)
    }

    fun setSelectPassengerButtonTextForOthers() {
        binding.selectPassengerButton.setText(R.string.cab_main_header_for_others)
        binding.selectPassengerButton.contentDescription = getString(R.string.cab_main_header_for_others)
    }

    val isRideForFriendButtonVisible: Boolean
        get() = rideForFriendButton.visibility == VISIBLE

    fun createSelectPassengerDialog(selectedItemPosition: Int) {
        // The dialog is built only once per binding. Later calls keep the first
        // selectedItemPosition until unBind clears dialog. Item positions match MYSELF_POSITION 0
        // and OTHERS_POSITION 1.
        if (dialog == null) {
            val items = arrayOf(getString(R.string.cab_main_header_myself), getString(R.string.cab_main_header_others))
            val builder = TallanoDialog2.Builder(context)
                .title(R.string.cab_main_header_ride_request_for)
                .withRadioItemList()
                .selectedPosition(selectedItemPosition)
                .setData(listOf(*items))
            val selectDialog = builder.build()
            val observable = selectDialog.radioItemCheck()
            // If this runs before bind, disposables is null and no subscription is made. The
            // dialog is still cached, so its selections never reach the presenter.
            if (observable != null && disposables != null) {
                disposables?.add(
                    observable
                        .skip(1)
                        .subscribe { radioItem ->
                            presenter?.onPassengersDialogItemSelected(radioItem)
                            selectDialog.dismiss()
                        },
                )
            }
            dialog = selectDialog
            // Registered for every dismissal, including the one after a selection, so the
            // presenter hears about both events.
            selectDialog.setOnDismissListener { presenter?.onPassengersDialogDismissed() }
        }
    }

    fun showSelectPassengerDialog() {
        // Does nothing unless createSelectPassengerDialog has built the dialog.
        dialog?.show()
    }

    fun setBackIconToSuperAppButton() {
        // setBackIconToSuperAppButton and setHomeIconToSuperAppButton differ only in icon,
        // presenter callback and content description. Each replaces the previous click listener.
        binding.viewMainHeaderShowSuperAppButton.visible()
        binding.viewMainHeaderShowSuperAppButton.setIcon(
            ResourceDrawables.getDrawable(binding.viewMainHeaderShowSuperAppButton.context, R.drawable.uikit_ic_chevron_arrow_back_24),
        )
        binding.viewMainHeaderShowSuperAppButton.setOnClickListener {
            presenter?.onBackFromSuperAppButtonClicked()
        }
        animateSuperAppButton()
        binding.viewMainHeaderShowSuperAppButton.contentDescription =
            binding.viewMainHeaderShowSuperAppButton.getString(R.string.description_action_prev_page)
    }

    fun setHomeIconToSuperAppButton() {
        binding.viewMainHeaderShowSuperAppButton.visible()
        binding.viewMainHeaderShowSuperAppButton.setIcon(
            ResourceDrawables.getDrawable(binding.viewMainHeaderShowSuperAppButton.context, R.drawable.uikit_ic_home_rounded_outline_24),
        )
        binding.viewMainHeaderShowSuperAppButton.setOnClickListener {
            presenter?.onShowSuperAppButtonClicked()
        }
        animateSuperAppButton()
        binding.viewMainHeaderShowSuperAppButton.contentDescription = getString(R.string.description_action_home)
    }

    fun animateSuperAppButton() {
        // Scales to 1 on both axes over 400 ms. The animator is stored so that unBind can cancel
        // it; each call overwrites the stored reference.
        animator = binding.viewMainHeaderShowSuperAppButton
            .animate()
            .scaleX(SUPER_APP_BUTTON_ANIMATION_SCALE_X)
            .scaleY(SUPER_APP_BUTTON_ANIMATION_SCALE_Y)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(SUPER_APP_BUTTON_ANIMATION_DURATION.toLong())
            .apply {
                start()
            }
    }

    fun hideBackButton() {
        binding.viewMainHeaderShowSuperAppButton.gone()
    }

    fun hideRideForFriendViews() {
        binding.selectPassengerButton.gone()
    }

    fun showRideForFriendViews() {
        binding.selectPassengerButton.visible()
    }

    fun hideSafetyButton() {
        binding.viewMainHeaderSafetyButton.gone()
    }

    fun makeVisibleSafetyButton() {
        binding.viewMainHeaderSafetyButton.visible()
    }

    fun showSimpleSafetyButton() {
        // Shrinks only if currently extended, so a button that is already compact is left alone.
        if (binding.viewMainHeaderSafetyButton.isExtended) {
            binding.viewMainHeaderSafetyButton.shrink()
        }
        binding.viewMainHeaderSafetyButton.visible()
    }

    fun showExpandedSafetyButton() {
        // Text is set before extending so the extended state shows the safety description.
        binding.viewMainHeaderSafetyButton.setText(
            binding.viewMainHeaderSafetyButton.getString(R.string.cab_main_header_safety_button_desc),
        )
        if (!binding.viewMainHeaderSafetyButton.isExtended) {
            binding.viewMainHeaderSafetyButton.extend()
        }
        binding.viewMainHeaderSafetyButton.visible()
    }

    fun showUI() {
        this.visible()
    }

    fun hideUI() {
        this.gone()
    }

    fun disableUI() {
        // Only direct children are toggled; nested descendants and the header itself are not
        // changed.
        for (child in children) {
            child.disabled()
        }
    }

    fun enableUI() {
        for (child in children) {
            child.enabled()
        }
    }

    fun updateSosMessage(sosMessage: String) {
        // Unlike showExpandedSafetyButton, extend is called without checking isExtended.
        binding.viewMainHeaderSafetyButton.setText(sosMessage)
        binding.viewMainHeaderSafetyButton.extend()
        binding.viewMainHeaderSafetyButton.visible()
    }

    fun setSafetyButtonClickListener(clickListener: OnClickListener) {
        binding.viewMainHeaderSafetyButton.setOnClickListener(clickListener)
    }

    companion object {
        const val MYSELF_POSITION = 0
        const val OTHERS_POSITION = 1
        const val SUPER_APP_BUTTON_ANIMATION_DURATION = 400
        const val SUPER_APP_BUTTON_ANIMATION_SCALE_X = 1f
        const val SUPER_APP_BUTTON_ANIMATION_SCALE_Y = 1f
    }
}
