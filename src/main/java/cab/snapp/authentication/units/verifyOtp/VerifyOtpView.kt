package cab.snapp.authentication.units.verifyOtp

import res.R
import uiconfig.AuthUiConfig
import extensions.afterTextChanged
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.gone
import extensions.visible
import theme.getColor
import helpers.GuideDialogHelper
import helpers.applyOnSurfaceColor
import helpers.formatRetryCountdown
import cab.snapp.common.helper.glide.glideLoad
import rtl.forceRtl
import branding.applyBranding
import snackbar.SnappSnackbar
import databinding.VerifyOtpBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.pinEntry.SnappPinEntryEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import callbacks.OtpTextChangeListener
import verifyotp.ErrorDialogAction
import verifyotp.ViewActionRunnable
import verifyotp.ViewClickListener
import verifyotp.VerifyOtpPresenter
import java.util.Locale

/**
 *A Custom View (UI Part) For unit verifyOtp
 */

internal class VerifyOtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<VerifyOtpPresenter, VerifyOtpBinding> {
    private var otpInput: SnappPinEntryEditText? = null
    private var binding: VerifyOtpBinding? = null
    internal var presenter: VerifyOtpPresenter? = null
    private var timerText: MaterialTextView? = null
    private var resendSmsButton: TallanoButton? = null
    private var resendVoiceButton: TallanoButton? = null
    private var dialog: TallanoDialog2? = null
    private var subtitleTextView: MaterialTextView? = null
    private var errorText: MaterialTextView? = null
    private var editPhoneButton: MaterialTextView? = null
    private var imageView: AppCompatImageView? = null
    private var resendButton: TallanoButton? = null
    private var resendTimerText: MaterialTextView? = null
    private var subtitleResId: Int? = null
    private var guideDialog: TallanoDialog2? = null

    override fun bind(binding: VerifyOtpBinding?) {
        this.binding = binding
        otpInput = binding?.viewSignupRevampInputOtpEditText
        timerText = binding?.viewSignupRevampTimerOtpText
        resendSmsButton = binding?.viewVerifyOtpResendSms
        resendVoiceButton = binding?.viewVerifyOtpResendVoice
        subtitleTextView = binding?.viewSignupRevampSubtitleTextview
        errorText = binding?.viewSignupRevampInputOtpErrorText
        editPhoneButton = binding?.viewSignupRevampEditPhoneButton
        imageView = binding?.viewSignupRevampImageview
        resendButton = binding?.viewVerifyOtpResend
        resendTimerText = binding?.viewSignupRevampTimerOtpResendText

        otpInput?.afterTextChanged(OtpTextChangeListener(this, 10))
        this.binding?.viewSignupRevampViewToolbar?.setNavigationOnClickListener(ViewClickListener(this, 2))
        resendSmsButton?.setOnClickListener(ViewClickListener(this, 3))
        resendVoiceButton?.setOnClickListener(ViewClickListener(this, 4))
        this.binding?.viewSignupRevampEditPhoneButton?.setOnClickListener(ViewClickListener(this, 5))
        resendButton?.setOnClickListener(ViewClickListener(this, 6))
    }

    override fun unBind() {
        dialog?.cancel()
        dialog = null
        guideDialog?.dismiss()
        guideDialog = null
        binding = null
    }

    /**
     * Set [VerifyOtpPresenter] in the view refrence
     */
    override fun setPresenter(presenter: VerifyOtpPresenter?) {
        this.presenter = presenter
    }

    private fun setOtpMethodImage(iconUrl: String) {
        imageView?.glideLoad(iconUrl)
    }

    fun setOtpText(otp: String?) {
        otpInput?.setText(otp)
    }

    /**
     * Show keyboard on otpEditText
     */
    fun showKeyboard() {
        post(ViewActionRunnable(this, 1))
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard() {
        post(ViewActionRunnable(this, 0))
    }

    /**
     * Show timerText text
     */
    fun showOtpTimeText() {
        timerText?.visible()
    }

    /**
     * Hide timerText text
     */
    fun hideOtpTimeText() {
        timerText?.gone()
    }

    /**
     * Update timerText time Text
     * @param timerText
     */
    fun timerUpdate(timerText: String) {
        this.timerText?.text = timerText
    }

    /**
     * Show error message from a string resource
     */
    fun showErrorMessage(@StringRes error: Int) {
        showErrorMessage(applyBranding(context, getString(error)))
    }

    /**
     * Show Error Message on a snackbar
     * @param message
     */
    fun showErrorMessage(message: String) {
        SnappSnackbar
            .make(this, message, Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay,
                listener = ErrorDialogAction(0),
            ).show()
    }

    /**
     * Shows success message on the bottom of the screen
     */
    fun showSuccessMessage(@StringRes success: Int) {
        SnappSnackbar.make(this, getString(success, ""), Snackbar.LENGTH_LONG)
            .setGravity(Gravity.BOTTOM)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .show()
    }

    /**
     * Method to show general error in the view
     */
    fun showGeneralErrorMessage() {
        SnappSnackbar
            .make(this, getString(R.string.general_server_error), Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay,
                listener = ErrorDialogAction(1),
            ).show()
    }

    /**
     * Show loading state
     */
    fun showLoadingState() {
        resendSmsButton?.enabled(false)
        resendVoiceButton?.enabled(false)
        resendButton?.enabled(false)
        editPhoneButton?.disabled()
        errorText?.text = ""
    }

    /**
     * Hide OtpEditTextLoading state
     */
    fun hideLoading() {
        errorText?.text = ""
        resendSmsButton?.enabled()
        resendVoiceButton?.enabled()
        editPhoneButton?.enabled()
        resendButton?.enabled()
    }

    /**
     * Set OtpEditText error state
     * @param isError
     * @param colorResId
     */
    fun setOtpEditTextError(isError: Boolean, @ColorRes colorResId: Int) {
        if (!isError) {
            errorText?.text = ""
        }
        otpInput?.setError(isError)
        if (resources != null) otpInput?.setTextColor(
            getColor(colorResId),
        )
    }

    /**
     * Set a message in the error message text box to show invalid otp state
     */
    fun invalidOtpState(errorMessage: String? = null) {
        setOtpEditTextError(true, R.color.colorError)
        if (errorMessage.isNullOrBlank()) {
            errorText?.text = getString(R.string.signup_revamp_otp_invalid_code)
        } else {
            errorText?.text = errorMessage
        }
    }

    /**
     * Show resendSmsButton
     */
    fun visibleResendButton() {
        resendSmsButton?.visible()
    }

    /**
     * Show resendVoice method
     */
    fun voiceMethodAvailable() {
        resendVoiceButton?.visible()
    }

    /**
     * Set views in the screen for a voice method type
     * @param phoneNumber in the format that is going to be shown in the text
     */
    fun voiceMethodState(phoneNumber: String) {
        val subtitleResId = subtitleResId
        if (subtitleResId != null) {
            subtitleTextView?.setText(subtitleResId)
        } else {
            val text = applyOnSurfaceColor(
                getString(R.string.verify_otp_subtitle_voice_type, phoneNumber, ""),
                phoneNumber,
                this,
            )
            subtitleTextView?.text = text
        }
    }

    /**
     * Set views in the screen for a sms method type
     * @param phoneNumber in the format that is going to be shown in the text
     */
    fun smsMethodState(phoneNumber: String) {
        val subtitleResId = subtitleResId
        if (subtitleResId != null) {
            subtitleTextView?.setText(subtitleResId)
        } else {
            val text = applyOnSurfaceColor(
                getString(R.string.verify_otp_subtitle_sms_type, phoneNumber, ""),
                phoneNumber,
                this,
            )
            subtitleTextView?.text = text
        }
    }

    /**
     * Updates the text views and button labels based on the provided UI configuration
     */
    fun applyUiConfig(config: AuthUiConfig.VerifyOtpUiConfig) {
        config.title?.let {
            binding?.materialTextView?.setText(it)
            binding?.materialTextView?.contentDescription = context.getString(it)
        }

        subtitleResId = config.subtitle
        config.subtitle?.let {
            subtitleTextView?.setText(it)
        }

        config.actionLabel?.let {
            resendSmsButton?.setText(it)
            resendButton?.text = context.getString(it)
        }
    }

    /**
     * Set the state of views based on the method type is sms
     * @param phoneNumber in the format that is going to be shown in the text
     * @param subtitleText in the format that is going to be shown as sub title in the view
     */
    fun setOtpMethodState(phoneNumber: String, subtitleText: String, iconUrl: String) {
        setOtpMethodImage(iconUrl)
        if (subtitleText.isBlank()) {
            val subtitleResId = subtitleResId
            if (subtitleResId == null) {
                smsMethodState(phoneNumber)
            } else {
                subtitleTextView?.setText(subtitleResId)
            }
        } else {
            val formattedSubtitle = String.format(
                Locale.getDefault(),
                subtitleText,
                phoneNumber.forceRtl(),
            )
            val spannableString = applyOnSurfaceColor(
                formattedSubtitle,
                phoneNumber,
                this,
            )
            subtitleTextView?.text = spannableString
        }
    }

    /**
     * Clear otpEditText new text and error messages
     */
    fun clearInput() {
        setOtpText("")
        errorText?.text = ""
    }

    /**
     * Hiding all views to show only a text in the view for when all the resend method options are not available
     */
    fun allResendMethodsUnavailable() {
        resendSmsButton?.gone()
        resendVoiceButton?.gone()
        resendTimerText?.gone()
        resendButton?.gone()
    }

    /**
     * Show all views related to new resend otp flow
     */
    fun visibleNewResendOtpFlow() {
        resendTimerText?.visible()
        resendButton?.visible()
    }

    /**
     * Shows the Voice-OTP (or generic method) guide dialog with image loaded from url.
     */
    fun showMethodGuide(description: String?, imageUrl: String?) {
        val title = getString(R.string.voice_otp_guide_title)
        Glide.with(this).asDrawable().load(imageUrl)
            .error(R.drawable.voice_otp_guide)
            .into(
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        openGuideDialog(title, description, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val fallback = errorDrawable ?: ContextCompat.getDrawable(
                            context,
                            R.drawable.voice_otp_guide,
                        )
                        if (fallback != null) openGuideDialog(title, description, fallback)
                    }
                },
            )
    }

    /**
     * Replaces any open guide dialog with a new one showing the given title, description and image.
     */
    private fun openGuideDialog(
        title: String,
        description: String?,
        drawable: Drawable,
    ) {
        guideDialog?.dismiss()
        guideDialog?.cancel()
        guideDialog = null

        guideDialog = GuideDialogHelper().showGuideDialog(
            context ?: return,
            title,
            description ?: getString(R.string.voice_otp_guide),
            drawable,
        )?.also { it.show() }
    }

    /**
     * Shows the App-Check retry countdown in the timer text.
     */
    fun showAppCheckRetryCountdown(remainingSeconds: Int) {
        timerText?.text = context.getString(
            R.string.app_check_retry_countdown,
            formatRetryCountdown(remainingSeconds),
        )
        timerText?.visible()
    }

    companion object {

        private const val DEFAULT_STYLE = 0
    }
}
