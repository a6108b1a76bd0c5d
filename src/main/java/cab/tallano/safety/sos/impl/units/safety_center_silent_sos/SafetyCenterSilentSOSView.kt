/*
 * Drives the silent SOS screen: a presenter calls the public show and hide methods to switch
 * loading shimmers, the GPS cell, the status line, the text-to-agent views and dialogs, and user
 * taps are passed back through presenter callbacks wired in bind. Everything goes through the
 * binding, so bind must come before any other call and nothing may touch the views after unBind.
 * Once shown, the cancel button fills over a fixed duration, and either that fill ending or a tap
 * submits the request through the presenter, then unlocks the text-to-agent chip. The
 * text-to-agent dialog and the request-solved dialog are each held in a field and rebuilt on
 * demand, and each disposes its own click subscriptions when it is dismissed.
 */
package cab.tallano.safety.sos.impl.units.safety_center_silent_sos

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import branding.BrandingUtils
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import databinding.SafetyCenterSilentSOSBinding
import dialogs.DialogManager
import extensions.disabled
import extensions.enabled
import extensions.getDrawable
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import res.R
import silentsos.SafetyCenterSilentSOSPresenter
import snackbar.SnappSnackbar
import theme.ThemeColors

internal class SafetyCenterSilentSOSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<SafetyCenterSilentSOSPresenter, SafetyCenterSilentSOSBinding> {
    /**
     * Set through setPresenter. Every call on it is null-safe, so events that arrive before it is
     * set are dropped.
     */
    private var presenter: SafetyCenterSilentSOSPresenter? = null
    private var binding: SafetyCenterSilentSOSBinding? = null
    /**
     * Throws NullPointerException outside the bind to unBind window, because binding is nulled in
     * unBind.
     */
    private val safeBinding: SafetyCenterSilentSOSBinding
        get() = binding!!

    /**
     * Cleared to null by dismissTextToAgentDialog, so the next showTextToAgentDialog builds a new
     * dialog.
     */
    private var textToAgentDialog: TallanoDialog2? = null

    private var editedText: String? = null
    private var dialogHelper: DialogManager? = null
    /**
     * The most recently inflated dialog content. It is the anchor for
     * showErrorSnackBarWithTopOffset and is detached from its parent when the dialog is dismissed.
     */
    private var textToAgentDialogView: View? = null
    private var requestSolvedDialog: TallanoDialog2? = null

    /**
     * Theme colors are resolved once, when the view is constructed, and reused by every state
     * method below.
     */
    private val onSurfaceColor = ThemeColors.getColor(this, R.attr.colorOnSurface)
    private val primaryColor = ThemeColors.getColor(this, R.attr.colorPrimary)
    private val onSurfaceMediumColor = ThemeColors.getColor(this, R.attr.colorOnSurfaceMedium)
    private val onSurfaceWeakColor = ThemeColors.getColor(this, R.attr.colorOnSurfaceWeak)

    private val snackBarTopOffset: Int
        get() {
            // Looks up the platform's status bar height and adds 16 pixels, so the snackbar sits
            // below the status bar. For example, a 63 px status bar gives an offset of 79.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(resId)
            return statusBarHeight + 16
        }

    /**
     * Undoes showLoading step for step: it hides and stops the three shimmers, ends the cell
     * loading states, and re-enables the cancel button and stops its animation.
     */
    fun hideLoading() {
        with(safeBinding) {
            largeTextShimmer.largeTextShimmer.gone()
            largeTextShimmer2.largeTextShimmer.gone()
            smallTextShimmer.smallTextShimmer.gone()
            largeTextShimmer.largeTextShimmer.hideShimmer()
            largeTextShimmer2.largeTextShimmer.hideShimmer()
            smallTextShimmer.smallTextShimmer.hideShimmer()

            silentSOSGPS.hideLoading()
            silentSOSRideInfo.hideLoading()
            silentSOSCancelButton.enabled(true)
            silentSOSCancelButton.stopAnimating()
        }
    }

    fun showLoading() {
        with(safeBinding) {
            largeTextShimmer.largeTextShimmer.visible()
            largeTextShimmer2.largeTextShimmer.visible()
            smallTextShimmer.smallTextShimmer.visible()
            largeTextShimmer.largeTextShimmer.showShimmer(true)
            largeTextShimmer2.largeTextShimmer.showShimmer(true)
            smallTextShimmer.smallTextShimmer.showShimmer(true)
            silentSOSGPS.showLoading(R.layout.common_cell_shimmer_medium)
            silentSOSRideInfo.showLoading(R.layout.common_cell_shimmer_medium)
            // The cancel button stays disabled and animating in progress mode until hideLoading
            // runs.
            silentSOSCancelButton.enabled(false)
            silentSOSCancelButton.switchProgressMode(1)
            silentSOSCancelButton.startAnimating()
        }
    }

    /**
     * When GPS is on, the cell becomes a non-clickable confirmation with a check icon and no
     * button text. When it is off, the cell is clickable, shows an error caption with a chevron
     * and an activate button, and an error snackbar appears on every call with false. Taps on the
     * cell reach presenter.onTurnOnGpsButtonClicked through the listeners set in bind.
     */
    fun setGPSButtonCellPreview(isGPSOn: Boolean) {
        with(safeBinding) {
            if (isGPSOn) {
                silentSOSGPS.isClickable = false
                silentSOSGPS.isFocusable = false
                silentSOSGPS.setCaptionText(
                    BrandingUtils.applyBranding(
                        this@SafetyCenterSilentSOSView.context,
                        this@SafetyCenterSilentSOSView.getString(R.string.cab_silent_sos_stay_in_app)
                    )
                )
                silentSOSGPS.setCaptionTextColor(onSurfaceMediumColor)
                silentSOSGPS.setButtonText("")
                silentSOSGPS.setOptionalIconDrawable(
                    this@SafetyCenterSilentSOSView.getDrawable(R.drawable.uikit_ic_check_circle_24)
                )
                silentSOSGPS.setOptionalIconTint(primaryColor)
                silentSOSGPS.setOptionalIconVisibility(VISIBLE)
            } else {
                silentSOSGPS.isClickable = true
                silentSOSGPS.isFocusable = true
                showErrorSnackBar(R.string.cab_silent_sos_gps_error_description)
                silentSOSGPS.setCaptionText(this@SafetyCenterSilentSOSView.getString(R.string.cab_silent_sos_turn_on_gps))
                silentSOSGPS.setCaptionTextColor(
                    ThemeColors.getColor(
                        root,
                        R.attr.colorError
                    )
                )
                silentSOSGPS.setOptionalIconDrawable(
                    this@SafetyCenterSilentSOSView.getDrawable(R.drawable.uikit_ic_chevron_arrow_next_24)
                )
                silentSOSGPS.setOptionalIconTint(onSurfaceMediumColor)
                silentSOSGPS.setOptionalIconVisibility(VISIBLE)
                silentSOSGPS.setButtonText(this@SafetyCenterSilentSOSView.getString(R.string.cab_silent_sos_activate))
            }
        }
    }

    /**
     * Locks the text-to-agent chip while the countdown runs; enableTextToAgentChatBox unlocks it
     * again once the request is submitted.
     */
    fun showCancelButton() {
        with(safeBinding) {
            silentSOSCancelButton.visibility = VISIBLE
            silentSOSTextGroup.visible()
            silentSOSEditTextGroup.gone()
            silentSOSTextToAgentChip.isClickable = false
            silentSOSTextTitle.setTextColor(onSurfaceWeakColor)
            silentSOSTextToAgentChip.setTextColor(onSurfaceWeakColor)
            silentSOSTextToAgentChip.disabled()
            silentSOSCancelButton.switchProgressMode(0)
            // Fills the cancel button over the countdown; the request goes out once filling is done
            silentSOSCancelButton.post {
                // The posted block can run after unBind has nulled the binding, so it returns
                // early instead of dereferencing safeBinding.
                if (binding == null) return@post
                safeBinding.silentSOSCancelButton.setFillingColor(Color.BLACK)
                safeBinding.silentSOSCancelButton.setFillingDuration(FILLING_BUTTON_DURATION)
                safeBinding.silentSOSCancelButton.setInitialPassedDuration(0)
                safeBinding.silentSOSCancelButton.startAnimating()
                // The listener is set after startAnimating. If the fill completes,
                // onCancelSilentSOS runs and submits the request.
                safeBinding.silentSOSCancelButton.setFillingListener { onCancelSilentSOS() }
            }
        }
    }

    fun hideCancelButton() {
        with(safeBinding) {
            // Clearing the listener first keeps a fill that finishes later from submitting the
            // request.
            silentSOSCancelButton.setFillingListener(null)
            silentSOSCancelButton.visibility = GONE
        }
    }
    fun showDescriptionMessage() {
        with(safeBinding) {
            silentSosDescription.visible()
        }
    }

    fun hideDescriptionMessage() {
        with(safeBinding) {
            silentSosDescription.gone()
        }
    }

    /**
     * Shares its text view with showUpdatingBySmsTextView. Whichever is called last wins.
     */
    fun setStatusMessage(message: String) {
        with(safeBinding) {
            silentSOSRequestState.text = message
            silentSOSRequestState.visible()
        }
    }

    /**
     * Inflates fresh content on every call. A new dialog is built when none is held or the held
     * one is showing. A blank or null initial value opens the dialog with send disabled.
     */
    fun showTextToAgentDialog(initialValue: String?) {
        val disposables = CompositeDisposable()
        val layoutInflater = LayoutInflater.from(context)

        textToAgentDialogView = layoutInflater.inflate(R.layout.dialog_silent_sos_text_to_agent, rootView as ViewGroup, false)
        val editText = textToAgentDialogView?.findViewById<TextInputEditText>(R.id.dialogSilentSOSTextToAgentEditText)

        if (textToAgentDialog?.isShowing != false && textToAgentDialogView != null) {
            textToAgentDialog = TallanoDialog2.Builder(context)
                .title(R.string.cab_silent_sos_text_to_agent_title)
                .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
                .positiveBtnText(context.getString(R.string.cab_silent_sos_text_to_agent_dialog_button))
                .withCustomView()
                .view(textToAgentDialogView!!)
                .cancelable(true).showCancel(true)
                .build()
        }
        if (initialValue.isNullOrBlank()) {
            textToAgentDialog?.disablePositiveButton()
        } else {
            // The text is set before the watcher is attached, so this prefill does not trigger
            // afterTextChanged. The send button is therefore left in whatever state the dialog
            // builder gave it.
            editText?.setText(initialValue)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps send enabled only while the field holds non-blank text. For example, typing "
            // " keeps it disabled, and typing "a" enables it.
            override fun afterTextChanged(text: Editable?) {
                if (text.toString().isBlank()) {
                    textToAgentDialog?.disablePositiveButton()
                } else {
                    textToAgentDialog?.enablePositiveButton()
                }
            }
        })

        textToAgentDialog?.positiveClick()?.subscribe {
            presenter?.onSendTextToAgentClicked(editText?.text.toString())
        }?.also(disposables::add)
        textToAgentDialog?.cancelClick()?.subscribe { dismissTextToAgentDialog() }?.also(disposables::add)
        // Cancel, back and outside taps all end here. dismissTextToAgentDialog may run twice, once
        // from cancelClick and once from this listener; the second run finds the dialog no longer
        // showing and only detaches the view.
        textToAgentDialog?.setOnDismissListener {
            /**
             * Pressing the back button should behave like tapping the cancel button.
             * Since the dialog is being dismissed anyway, we can proceed with the same logic here as in the cancel method.
             */
            if (!disposables.isDisposed) {
                dismissTextToAgentDialog()
            }
            // Releases both click subscriptions so that a later dialog cannot trigger stale
            // handlers.
            disposables.dispose()
        }
        textToAgentDialog?.show()
    }

    fun showUpdatingBySmsTextView() {
        with(safeBinding) {
            silentSOSRequestState.visible()
            silentSOSRequestState.text = getString(R.string.cab_silent_sos_disconnected_mqtt)
        }
    }

    fun hideStatusMessage() {
        with(safeBinding) {
            // Uses invisible rather than gone, so the status line keeps its space in the layout.
            silentSOSRequestState.invisible()
        }
    }

    fun showTextSentToAgentSuccessfullySnackBar() {
        SnappSnackbar.make(
            safeBinding.root,
            this@SafetyCenterSilentSOSView.getString(R.string.cab_silent_sos_Text_sent_successfully),
            Snackbar.LENGTH_SHORT
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .show()
    }

    /**
     * Anchors on the dialog content, so it appears over the open dialog. If no dialog has been
     * inflated yet, nothing is shown.
     */
    fun showErrorSnackBarWithTopOffset(@StringRes messageResId: Int) {
        textToAgentDialogView?.let { dialogView ->
            SnappSnackbar.make(
                dialogView,
                getString(messageResId), Snackbar.LENGTH_LONG
            )
                .setPrimaryAction(
                    R.string.cab_silent_sos_okay_button
                ) {}
                .setGravity(Gravity.TOP)
                .setType(SnappSnackbar.TYPE_ERROR)
                .setTopOffset(snackBarTopOffset)
                .show()
        }
    }

    fun showErrorSnackBar(@StringRes messageResId: Int) {
        SnappSnackbar.make(
            safeBinding.root,
            getString(messageResId), Snackbar.LENGTH_LONG
        )
            .setPrimaryAction(
                R.string.cab_silent_sos_okay_button
            ) {}
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    /**
     * Both no-location and no-permission dialogs are delegated to dialogHelper and do nothing
     * while it is null, which is before bind and after detach.
     */
    fun showNoLocationDialog(positiveClickListener: View.OnClickListener, negativeClickListener: View.OnClickListener) {
        if (context != null) {
            val currentDialog = dialogHelper
            currentDialog?.showNoLocationDialog(context, positiveClickListener, negativeClickListener)
        }
    }

    fun showNoPermissionDialog(positiveClickListener: View.OnClickListener, negativeClickListener: View.OnClickListener) {
        val currentDialog = dialogHelper
        currentDialog?.showNoPermissionDialog(context, positiveClickListener, negativeClickListener)
    }

    /**
     * Builds and shows the dialog only if none is held or the held one is not showing, so repeated
     * calls while it is visible are ignored.
     */
    fun showRequestSolvedDialog(positiveBtnClickAction: () -> Unit, negativeBtnClickAction: () -> Unit) {
        val disposables = CompositeDisposable()
        if (requestSolvedDialog == null || requestSolvedDialog?.isShowing != true) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dialog_silent_sos_full_screen, safeBinding.root as ViewGroup, false)
            requestSolvedDialog = TallanoDialog2.Builder(context)
                .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
                .positiveBtnText(R.string.cab_silent_sos_resolved_state_positive_button)
                .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                .negativeBtnText(R.string.cab_silent_sos_okay_button)
                .withCustomView()
                .view(dialogView)
                .fullScreen(true)
                .cancelable(false)
                .showCancel(true)
                .build()
            val title = getString(R.string.cab_silent_sos_resolved_state_title)
            val description = getString(R.string.cab_silent_sos_resolved_state_description)
            val titleTv = dialogView.findViewById<MaterialTextView>(R.id.dialogSilentSOSFullScreenTitle)
            val descriptionTv = dialogView.findViewById<MaterialTextView>(R.id.dialogSilentSOSFullScreenDescription)
            titleTv.text = title
            descriptionTv.text = description
            requestSolvedDialog?.positiveClick()?.subscribe {
                positiveBtnClickAction.invoke()
            }?.also(disposables::add)
            requestSolvedDialog?.negativeClick()?.subscribe {
                negativeBtnClickAction.invoke()
            }?.also(disposables::add)
            // Routes a cancel to the same action as the negative button.
            requestSolvedDialog?.setOnCancelListener {
                negativeBtnClickAction.invoke()
            }
            // Disposes the button subscriptions on every dismissal, and each new dialog gets its
            // own CompositeDisposable.
            requestSolvedDialog?.setOnDismissListener {
                disposables.dispose()
            }
            requestSolvedDialog?.show()
        }
    }

    /**
     * Switches back from the edit group to the send group, the reverse of
     * showViewOfEditingTextToAgent.
     */
    fun showViewOfSendingTextToAgent() {
        safeBinding.silentSOSTextGroup.visible()
        safeBinding.silentSOSEditTextGroup.gone()
    }

    fun showViewOfEditingTextToAgent(message: String) {
        safeBinding.silentSOSTextGroup.gone()
        safeBinding.silentSOSEditTextGroup.visible()
        safeBinding.silentSOSYourTextContent.text = message
        editedText = message
    }

    override fun setPresenter(presenter: SafetyCenterSilentSOSPresenter) {
        this.presenter = presenter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the dialog manager, so the dialog methods do nothing until bind creates a new one.
        dialogHelper = null
    }

    /**
     * Clears the filling listener before nulling the binding, so a fill still in progress cannot
     * call back into a view without a binding.
     */
    override fun unBind() {
        with(safeBinding) {
            silentSOSCancelButton.setFillingListener(null)
            binding = null
        }
    }

    /**
     * Every window-focus query also asks the presenter to refresh location availability, so the
     * refresh runs as often as the framework or callers query focus.
     */
    override fun hasWindowFocus(): Boolean {
        presenter?.onUpdateLocationAvailability()
        return super.hasWindowFocus()
    }

    /**
     * Detaching the view from its parent and clearing the dialog field lets the next
     * showTextToAgentDialog start from a freshly built dialog.
     */
    fun dismissTextToAgentDialog() {
        if (textToAgentDialog?.isShowing == true) {
            textToAgentDialog?.dismiss()
        }
        (textToAgentDialogView?.parent as? ViewGroup)?.removeView(textToAgentDialogView)
        textToAgentDialog = null
    }

    /**
     * Dismisses every dialog held by dialogHelper, not only the no-location one.
     */
    fun cancelNoLocationDialog() {
        if (context != null) {
            val currentDialog = dialogHelper
            currentDialog?.dismissAll()
        }
    }

    fun enableTextToAgentChatBox() {
        with(safeBinding) {
            silentSOSTextToAgentChip.isClickable = true
            silentSOSTextTitle.setTextColor(onSurfaceColor)
            silentSOSTextToAgentChip.setTextColor(onSurfaceMediumColor)
            silentSOSTextToAgentChip.enabled()
        }
    }

    /**
     * Must run before any other method that touches views, since safeBinding is read right after
     * binding is assigned.
     */
    override fun bind(binding: SafetyCenterSilentSOSBinding) {
        this.binding = binding
        // A ColorStateList takes the first state set that matches. Enabled uses the medium color,
        // and any other state falls through to the negated entry and uses the weak color.
        binding.silentSOSTextToAgentChip.chipIconTint = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                onSurfaceMediumColor,
                onSurfaceWeakColor
            )
        )

        with(safeBinding) {
            toolbar.setNavigationOnClickListener { presenter?.onBackButtonClicked() }
            silentSOSGPS.setOnClickListener { presenter?.onTurnOnGpsButtonClicked() }
            silentSOSGPS.setButtonOnClickListener { presenter?.onTurnOnGpsButtonClicked() }
            silentSOSTextToAgentChip.setOnClickListener { onTextToAgentChipClicked() }
            silentSOSEditYourTextButton.setOnClickListener { presenter?.onEditTextButtonClicked() }
            // A tap goes through the same path as the fill completing, so tapping submits the
            // request at once.
            silentSOSCancelButton.setOnClickListener { onCancelSilentSOS() }
        }
        // Created last, after all listeners are attached. Dialog calls made before this point are
        // ignored.
        dialogHelper = DialogManager()
    }

    private fun onTextToAgentChipClicked() {
        // Ignores taps while showCancelButton has made the chip non-clickable. It opens the dialog
        // empty, so send starts disabled.
        if (safeBinding.silentSOSTextToAgentChip.isClickable) showTextToAgentDialog(null)
    }

    /**
     * Unlocks the chip, submits the request through the presenter, and clears the filling listener
     * so that a tap followed by the fill finishing cannot submit twice.
     */
    private fun onCancelSilentSOS() {
        enableTextToAgentChatBox()
        presenter?.onSubmitSOSRequest()
        safeBinding.silentSOSCancelButton.setFillingListener(null)
        safeBinding.silentSOSCancelButton.stopAnimating()
        safeBinding.silentSOSCancelButton.visibility = GONE
    }

    companion object {
        /**
         * Passed to setFillingDuration in showCancelButton, and starts from zero elapsed through
         * setInitialPassedDuration(0).
         */
        const val FILLING_BUTTON_DURATION: Int = 5_000
    }
}
