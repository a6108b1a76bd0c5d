/*
 * Binds the OTP entry screen and sends each code edit to the presenter for validation. The back
 * button also goes through the presenter. The presenter drives the display through methods that
 * toggle the code field, set the subtitle from the email, and show or clear an inline invalid-code
 * error. Snackbars report login and server errors. The inline error is switched on by
 * showInvalidCodeError and off by hideOtpError, which restore each other's text, error flag and
 * colour.
 */
package cab.snapp.authentication.units.recover.verify

import snackbar.SnappSnackbar
import extensions.afterTextChanged
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.showSoftKeyboard
import theme.ThemeColors
import helpers.applyOnSurfaceColor
import resources.R
import databinding.VerifyRecoverAccountBinding
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.snappuikit.pinEntry.SnappPinEntryEditText
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import verifyrecovery.VerifyRecoverAccountPresenter

internal class VerifyRecoverAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<VerifyRecoverAccountPresenter, VerifyRecoverAccountBinding> {
    private var presenter: VerifyRecoverAccountPresenter? = null
    private var otpEditText: SnappPinEntryEditText? = null
    private var errorText: MaterialTextView? = null
    private var subtitleText: MaterialTextView? = null

    override fun bind(binding: VerifyRecoverAccountBinding?) {
        otpEditText = binding?.viewSignupRevampConfirmRecoverAccountInputOtpEditText
        errorText = binding?.viewSignupRevampConfirmRecoverAccountInputOtpErrorText
        subtitleText = binding?.viewSignupRevampConfirmRecoverAccountSubtitleText

        binding?.viewSignupRevampConfirmRecoverViewToolbar?.setNavigationOnClickListener { presenter?.requestBack() }

        // Opens the keyboard on bind so the code can be typed straight away.
        otpEditText?.showSoftKeyboard()
        // Every text change passes the current value to requestValidateOtpCode, so validation runs
        // on partial codes too.
        otpEditText?.afterTextChanged { presenter?.requestValidateOtpCode(it) }
    }

    override fun unBind() {
        // not used within this scope!
    }

    override fun setPresenter(presenter: VerifyRecoverAccountPresenter?) {
        this.presenter = presenter
    }

    fun disableCodeEditText() {
        otpEditText?.disabled()
    }

    fun enableCodeEditText() {
        otpEditText?.enabled()
    }

    fun showMessageDialog(message: String) {
        SnappSnackbar
            .make(this, message, Snackbar.LENGTH_LONG)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    /**
     * Clears the error message, drops the field's error flag and restores the normal text colour,
     * undoing showInvalidCodeError.
     */
    fun hideOtpError() {
        errorText?.setText(null)

        otpEditText?.setError(false)
        otpEditText?.setTextColor(
            ThemeColors.getColor(
                this,
                R.attr.colorOnSurface
            )
        )
    }

    fun loginError() {
        showMessageDialog(getString(R.string.signup_revamp_view_log_in_error))
    }

    fun setEmail(email: String?) {
        // A null email leaves the subtitle as the layout defines it.
        if (email != null) {
            val recoverSubtitle =
                getString(R.string.signup_revamp_recover_confirm_subtitle, email, "")
            subtitleText?.text = applyOnSurfaceColor(recoverSubtitle, email, this)
        }
    }

    fun showError(s: String) {
        showMessageDialog(s)
    }

    fun showGeneralServerError() {
        showMessageDialog(getString(R.string.general_server_error))
    }

    /**
     * Wrong otp.
     */
    fun showInvalidCodeError() {
        // Sets the inline message, the error flag and the error colour together. Only hideOtpError
        // clears them.
        errorText?.text = getString(R.string.signup_confirm_recover_account_invalid_otp_error)

        otpEditText?.setError(true)
        otpEditText?.setTextColor(
            ThemeColors.getColor(
                this,
                R.attr.colorError
            )
        )
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }
}
