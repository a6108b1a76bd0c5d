/*
 * Renders the passkey login screen and turns presenter calls into view changes. bind stores the
 * binding and attaches listeners to the passkey, OTP and locale buttons; only after that may
 * initViews, the loading toggles, setLanguageSummary or the error methods run. Every error path
 * ends in showError(String), which shows a top-anchored error snackbar whose okay action dismisses
 * it.
 */
package cab.tallano.passenger.passkey.impl.units.loginByPasskey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import branding.applyBranding
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import clicks.SpanClickListener
import databinding.LoginByPasskeyBinding
import extensions.getString
import locale.LocaleItem
import loginbypasskey.LoginByPasskeyClickListener
import loginbypasskey.LoginByPasskeyPresenter
import resources.R
import snackbar.SnappSnackbar
import spans.forceRtl
import spans.setSpannableText
import spans.toSpannableString
import theme.ThemeColors

internal class LoginByPasskeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<LoginByPasskeyPresenter, LoginByPasskeyBinding> {
    internal var presenter: LoginByPasskeyPresenter? = null

    private var binding: LoginByPasskeyBinding? = null
    /**
     * binding!! throws NullPointerException outside the bind-to-unBind window, so every method
     * below requires bind to have run first.
     */
    private val bind get() = binding!!

    var pendingMessageRes: Int? = null
    var languageSummaryRes: Int = 0
    var dialog: TallanoDialog2? = null
    var passkeyDisposable: io.reactivex.disposables.Disposable? = null
    var otpDisposable: io.reactivex.disposables.Disposable? = null

    private var supportedLocales: List<LocaleItem>? = null

    /**
     * Formats the wrong-number string with the edit label as its argument. The same label is then
     * coloured with the theme's colorSecondary and made a clickable span tied to this view with
     * the value 20. The phone number is shown after forceRtl.
     */
    fun initViews(phoneNumber: String) {
        bind.editPhoneNumberTXT.setSpannableText(
            text = getContext().getString(R.string.wrong_number, getString(R.string.edit, "")).toSpannableString(
                firstPart = getString(R.string.edit, ""),
                foregroundColor = ThemeColors.getColor(this, R.attr.colorSecondary),
                clickListener = SpanClickListener(this@LoginByPasskeyView, 20),
            ),
        )
        bind.loginByPasskeyPhoneNumberTXT.text = phoneNumber.forceRtl()
    }

    fun loading(isLoading: Boolean) {
        // While loading, the button animates and ignores taps until loading(false) restores it.
        // The early return keeps the idle branch from undoing this.
        if (isLoading) {
            bind.loginByPasskeyBTN.startAnimating()
            bind.loginByPasskeyBTN.isClickable = false
            return
        }
        bind.loginByPasskeyBTN.stopAnimating()
        bind.loginByPasskeyBTN.isClickable = true
    }

    /**
     * Same toggle as loading, applied to the OTP button, so the busy states of the two buttons are
     * independent.
     */
    fun loginOtpLoading(isLoading: Boolean) {
        if (isLoading) {
            bind.loginByOTPBTN.startAnimating()
            bind.loginByOTPBTN.isClickable = false
            return
        }
        bind.loginByOTPBTN.stopAnimating()
        bind.loginByOTPBTN.isClickable = true
    }

    /**
     * Stores the resource, sets the locale button's text and shows the button. Nothing in this
     * class hides it again.
     */
    fun setLanguageSummary(@StringRes localeRes: Int) {
        languageSummaryRes = localeRes
        bind.loginByPasskeyChangeLocaleBTN.text = context.getString(languageSummaryRes)
        bind.loginByPasskeyChangeLocaleBTN.visibility = View.VISIBLE
    }

    fun setSupportedLocales(supportedLocales: List<LocaleItem>) {
        this.supportedLocales = supportedLocales
    }

    fun showError(message: String) {
        SnappSnackbar
            .make(this, message, 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay, listener = { it.dismiss() })
            .setGravity(Gravity.TOP)
            .show()
    }

    /**
     * Only this overload runs the text through applyBranding. A String passed directly to
     * showError is shown as given.
     */
    fun showError(@StringRes messageRes: Int) {
        showError(context.applyBranding(getString(messageRes)))
    }

    fun deviceNotSecureError() {
        showError(getString(R.string.login_by_passkey_error))
    }

    /**
     * A null message falls back to the too-many-requests resource, so
     * showErrorTooManyRequest(null) shows that resource's text. Any non-null string is shown
     * unchanged.
     */
    fun showErrorTooManyRequest(message: String?) {
        showError(
            message ?: getString(R.string.login_by_passkey_too_many_requests_otp)
        )
    }

    fun showRateLimitError() {
        showError(getString(R.string.login_by_passkey_rate_limit_error))
    }

    fun showGeneralError() {
        showError(getString(R.string.login_by_passkey_general_error))
    }


    override fun unBind() {
        binding = null
    }

    override fun bind(binding: LoginByPasskeyBinding) {
        this.binding = binding
        // Each button gets its own listener instance, built from this view and a distinct integer.
        bind.loginByPasskeyBTN.setOnClickListener(LoginByPasskeyClickListener(this, 0))
        bind.loginByOTPBTN.setOnClickListener(LoginByPasskeyClickListener(this, 1))
        bind.loginByPasskeyChangeLocaleBTN.setOnClickListener(LoginByPasskeyClickListener(this, 2))
    }

    override fun setPresenter(presenter: LoginByPasskeyPresenter) {
        this.presenter = presenter
    }
}
