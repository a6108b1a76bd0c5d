/*
 * Binds the recovery screen's widgets from the view binding and forwards the user's actions to the
 * presenter: back, continue and each email edit. It also exposes the methods the presenter calls
 * to change the screen, such as loading state, button enablement, title and subtitle text, error
 * snackbars and two guide dialogs. Listeners reach the presenter through a nullable reference, so
 * any event before setPresenter is dropped. Each dialog field holds at most one live dialog, and
 * unBind dismisses both.
 */
package cab.snapp.authentication.units.recover

import snackbar.SnappSnackbar
import helpers.GuideDialogHelper
import helpers.applyOnSurfaceColor
import extensions.disabled
import extensions.enabled
import extensions.getString
import resources.R
import databinding.RecoverAccountBinding
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import recovery.RecoverAccountDialogListener
import recovery.RecoverAccountPresenter

internal class RecoverAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<RecoverAccountPresenter, RecoverAccountBinding> {

    /**
     * Set through setPresenter. Each callback uses ?. so it does nothing while this is null.
     */
    private var presenter: RecoverAccountPresenter? = null
    private var emailInput: TextInputEditText? = null
    private var continueButton: TallanoButton? = null
    private var titleText: MaterialTextView? = null
    private var subtitleText: MaterialTextView? = null
    /**
     * Holds only the most recently shown dialog, which lets the show methods and unBind dismiss
     * it.
     */
    private var emailRegisteredDialog: TallanoDialog2? = null
    private var emailNotVerifiedDialog: TallanoDialog2? = null

    @SuppressLint("RtlHardcoded")
    override fun bind(binding: RecoverAccountBinding?) {
        emailInput = binding?.viewSignupRevampSignupRecoverEmailInput
        continueButton = binding?.viewSignupRevampSignupRecoverNext
        titleText = binding?.viewSignupRevampSignupRecoverTitle
        subtitleText = binding?.viewSignupRevampSignupRecoverSubtitle

        binding?.viewSignupRecoverAccountViewToolbar?.setNavigationOnClickListener { presenter?.requestBack() }

        continueButton?.setOnClickListener { presenter?.requestVerifyRecoverAccount() }
        // The button starts disabled and stays that way until the presenter calls
        // enableContinueBtn.
        continueButton?.disabled()

        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not used within this scope.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // not used within this scope.
            }

            override fun afterTextChanged(s: Editable) {
                // This fires on every edit, including the setText calls in loginState and
                // recoverState, so a pre-filled email is also reported to the presenter.
                presenter?.reportEmailChange(s)
            }
        })
    }

    override fun unBind() {
        // Dismissing and then dropping the references keeps no dialog window open after the view
        // is unbound.
        emailNotVerifiedDialog?.dismiss()
        emailRegisteredDialog?.dismiss()
        emailNotVerifiedDialog = null
        emailRegisteredDialog = null
    }

    override fun setPresenter(presenter: RecoverAccountPresenter?) {
        this.presenter = presenter
    }

    fun disableContinueBtn() {
        continueButton?.disabled()
    }

    fun enableContinueBtn() {
        continueButton?.enabled()
    }

    /**
     * Shows a long error snackbar at the top. The OK action's lambda is empty, so tapping it adds
     * no behaviour of its own.
     */
    fun showMessageDialog(message: String) {
        SnappSnackbar
            .make(this, message, Snackbar.LENGTH_LONG)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    /**
     * Reverses showLoading. It stops the button animation and lets the user edit the email again,
     * but leaves the button's enabled state unchanged.
     */
    fun hideLoading() {
        continueButton?.stopAnimating()
        emailInput?.enabled()
    }

    /**
     * Differs from recoverState only in the title and subtitle strings. An empty string fills the
     * subtitle's second format argument.
     */
    fun loginState(emailAddress: String?, phoneNumber: String) {
        titleText?.setText(R.string.signup_revamp_sign_in_title)
        val signInSubtitle = getString(R.string.signup_revamp_sign_in_subtitle, phoneNumber, "")
        subtitleText?.text = applyOnSurfaceColor(signInSubtitle, phoneNumber, this)
        emailInput?.setText(emailAddress)
    }

    fun recoverState(emailAddress: String?, phoneNumber: String) {
        emailInput?.setText(emailAddress)
        titleText?.setText(R.string.signup_revamp_recover_title)
        val recoverSubtitle = getString(R.string.signup_revamp_recover_subtitle, phoneNumber, "")
        subtitleText?.text = applyOnSurfaceColor(recoverSubtitle, phoneNumber, this)
    }

    fun showEmailNotVerifiedDialog() {
        // Closing and clearing any earlier dialog first means repeated calls leave only one on
        // screen.
        emailNotVerifiedDialog?.dismiss()
        emailNotVerifiedDialog?.cancel()
        emailNotVerifiedDialog = null

        // If context is null, the method returns here, so the field stays null and no dialog is
        // shown.
        emailNotVerifiedDialog = GuideDialogHelper().showEmailNotVerifiedDialog(
            context ?: return,
            object : RecoverAccountDialogListener {
                // In this dialog only cancel navigates back, and confirm has no effect.
                override fun onCancelButtonClicked() {
                    presenter?.requestBack()
                }

                override fun onConfirmButtonClicked() {
                    // not used in this scope!
                }
            }
        )

        emailNotVerifiedDialog?.show()
    }

    fun showEmailRegisteredDialog() {
        emailRegisteredDialog?.dismiss()
        emailRegisteredDialog?.cancel()
        emailRegisteredDialog = null

        emailRegisteredDialog = GuideDialogHelper().showEmailNotRegisteredDialog(
            context ?: return,
            object : RecoverAccountDialogListener {
                override fun onCancelButtonClicked() {
                    // not used in this scope!
                }

                // In this dialog the roles are reversed from the not-verified dialog: confirm goes
                // back and cancel does nothing.
                override fun onConfirmButtonClicked() {
                    presenter?.requestBack()
                }
            }
        )

        emailRegisteredDialog?.show()
    }

    fun showError(message: String) {
        showMessageDialog(message)
    }

    fun showGeneralError() {
        showMessageDialog(getString(R.string.general_server_error))
    }

    /**
     * Pairs with hideLoading. Disabling the email input stops edits while a request is running.
     */
    fun showLoading() {
        continueButton?.startAnimating()
        emailInput?.disabled()
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }
}
