/*
 * Renders the profile-setup form for name and email and forwards its input to the presenter. bind
 * stores the binding, caches into fields the views the other methods use, attaches listeners and
 * sets the status bar colour; setPresenter must come before any listener fires, since most of them
 * dereference the presenter with !!. Text changes feed the presenter's checkName and checkEmail,
 * and the presenter answers through the error, continue-button and loading methods here.
 * showRecoverDialog keeps at most one recovery dialog referenced, replacing any earlier one.
 */
package cab.snapp.authentication.units.setupProfile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import authentication.R
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.textfield.SnappTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import databinding.SetupProfileBinding
import extensions.afterTextChanged
import extensions.disabled
import extensions.enabled
import extensions.getString
import helpers.GuideDialogHelper
import helpers.applyOnSurfaceColor
import setupprofile.SetupProfilePresenter
import snackbar.SnappSnackbar
import statusbar.StatusBarUtils
import theme.getColor
import utils.applyBranding

internal class SetupProfileView : ConstraintLayout, BaseViewWithBinding<SetupProfilePresenter, SetupProfileBinding?> {
    private var fullNameEditText: TextInputEditText? = null
    private var emailEditText: TextInputEditText? = null
    private var fullNameLayout: SnappTextInputLayout? = null
    var emailEditTextLayout: TextInputLayout? = null
    private var continueButton: TallanoButton? = null
    private var loginAccountButton: MaterialTextView? = null
    private var recoverDialog: TallanoDialog2? = null
    private var presenter: SetupProfilePresenter? = null
    private var binding: SetupProfileBinding? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, DEFAULT_FLAGS)

    /**
     * The two-argument constructor passes DEFAULT_FLAGS, which is 0, as the default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defAttrStyle: Int) : super(context, attrs, defAttrStyle)

    /**
     * Only the binding is cleared; the cached view fields and the presenter stay set.
     */
    override fun unBind() {
        binding = null
    }

    @SuppressLint("RtlHardcoded", "ResourceType")
    override fun bind(binding: SetupProfileBinding?) {
        this.binding = binding
        fullNameEditText = binding?.viewSignupRevampInputFullNameClearableEditText
        emailEditText = binding?.viewSignupRevampInputEmailClearableEditText
        fullNameLayout = binding?.viewSignupRevampInputFullNameTextInputLayout
        emailEditTextLayout = binding?.viewSignupRevampInputEmailTextInputLayout
        continueButton = binding?.viewSignupRevampNextStepBtn
        loginAccountButton = binding?.viewSignupRevampLoginAccountBtn
        // Both dismiss and cancel are called, then the reference is dropped, so a later
        // showRecoverDialog starts from nothing; the account's recovery opens as from the dialog.
        loginAccountButton?.setOnClickListener {
            recoverDialog?.dismiss()
            recoverDialog?.cancel()
            recoverDialog = null
            presenter?.onRecoverAccountClicked()
        }

        // Passes the current name and email text with an empty callback.
        continueButton?.setOnClickListener {
            presenter!!.requestNextStep(fullNameEditText!!.text.toString(), emailEditText!!.text.toString()) {}
        }

        binding?.viewSignupProfileViewToolbar?.setNavigationOnClickListener {
            presenter!!.onBackPress()
        }

        // The status bar colour is set to the surface colour only when the view's context is an
        // Activity; in any other context it is left alone.
        val context = context
        if (context is Activity) {
            StatusBarUtils.setStatusBarColorCompat(
                context,
                getColor(this, R.attr.colorSurface),
            )
        }

        // Editing the name re-validates it and clears any email error, and editing the email
        // clears the name error before validating, so at most the field being edited keeps a shown
        // error.
        fullNameEditText?.afterTextChanged {
            presenter!!.checkName(fullNameEditText!!.text.toString())
            hideEmailError()
        }

        emailEditText?.afterTextChanged {
            hideNameError()
            presenter!!.checkEmail(emailEditText!!.text.toString())
            presenter!!.isContinueClickable
        }
    }

    override fun setPresenter(presenter: SetupProfilePresenter?) {
        this.presenter = presenter
    }

    /**
     * Disables both inputs and both buttons while the continue button animates; hideLoading
     * reverses each step but also re-enables the continue button even if disableContinueButton had
     * disabled it before loading.
     */
    fun showLoading() {
        continueButton?.startAnimating()
        emailEditText?.disabled()
        fullNameEditText?.disabled()
        continueButton?.disabled()
        loginAccountButton?.disabled()
    }

    fun enableContinueButton() {
        continueButton?.enabled()
    }

    fun disableContinueButton() {
        continueButton?.disabled()
    }

    fun hideLoading() {
        continueButton?.stopAnimating()
        continueButton?.enabled()
        emailEditText?.enabled()
        fullNameEditText?.enabled()
        loginAccountButton?.enabled()
    }

    fun emailIsMandatory() {
        emailEditTextLayout?.setHint(R.string.signup_revamp_email_address_mandatory)
    }

    fun emailIsOptional() {
        emailEditTextLayout?.setHint(R.string.signup_revamp_email_address)
    }

    /**
     * Each error method turns error display on before setting its text, and the hide methods clear
     * the text before turning it off.
     */
    fun nameLengthError() {
        fullNameLayout?.isErrorEnabled = true
        fullNameLayout?.setError(getString(R.string.name_length_error))
    }

    fun emailMandatoryError() {
        emailEditTextLayout?.isErrorEnabled = true
        emailEditTextLayout?.setError(getString(R.string.signup_revamp_email_format_is_invalid))
    }

    fun emailInvalidError() {
        emailEditTextLayout?.isErrorEnabled = true
        emailEditTextLayout?.setError(getString(R.string.signup_revamp_email_is_wrong))
    }

    fun hideNameError() {
        fullNameLayout?.setError(null)
        fullNameLayout?.isErrorEnabled = false
    }

    fun hideEmailError() {
        emailEditTextLayout?.setError(null)
        emailEditTextLayout?.isErrorEnabled = false
    }

    /**
     * Error-type snackbar with an OK action and duration 8000, shared by server and general
     * errors.
     */
    private fun showMessageDialog(message: String) {
        SnappSnackbar.make(this, message, 8000).setType(SnappSnackbar.TYPE_ERROR).setPrimaryAction(R.string.okay) {}.show()
    }

    /**
     * A null server message shows nothing, unlike showGeneralError, which always shows the general
     * error string.
     */
    fun showServerError(message: String?) {
        if (message != null) {
            showMessageDialog(message)
        }
    }

    fun showGeneralError() {
        val generalError = getString(R.string.general_server_error)
        showMessageDialog(generalError)
    }

    /**
     * Any earlier dialog is dismissed and cancelled first so only the newest is kept; the subtitle
     * is the formatted string passed through applyBranding and then, with the phone number,
     * through applyOnSurfaceColor, and the dialog's action calls onRecoverAccountClicked just as
     * the login-account button does.
     */
    fun showRecoverDialog(userPhoneNumber: String) {
        recoverDialog?.dismiss()
        recoverDialog?.cancel()
        recoverDialog = null
        val spannableText = applyOnSurfaceColor(
            context.applyBranding(
                getString(
                    R.string.signup_revamp_profile_dialog_subtitle,
                    userPhoneNumber,
                    "",
                ),
            ),
            userPhoneNumber,
            this,
        )

        val dialogHelper = GuideDialogHelper()
        recoverDialog = context?.let {
            dialogHelper.showRecoverAccountDialog(
                spannableText,
                it,
            ) { presenter?.onRecoverAccountClicked() }
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
