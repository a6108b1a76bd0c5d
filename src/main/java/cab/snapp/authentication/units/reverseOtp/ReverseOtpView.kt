/*
 * Renders the reverse-OTP screen and turns its clicks into presenter calls. bind stores the
 * binding and attaches every click listener, setPresenter supplies their target, and unBind drops
 * both, so listeners that fire afterwards call nothing. The screen switches between a waiting
 * state showing the timer and a fallback state showing the receive-OTP button, while a separate
 * retry countdown only toggles that button's enabled flag. initializeView fills the description
 * and code, and applyUiConfig may then overwrite the title and description.
 */
package cab.snapp.authentication.units.reverseOtp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import authentication.R
import cab.snapp.arch.protocol.BaseViewWithBinding
import com.google.android.material.snackbar.Snackbar
import configs.OtpUiConfigs
import databinding.ReverseOtpBinding
import helpers.formatRetryCountdown
import reverseotp.ReverseOtpPresenter
import snackbar.SnappSnackbar
import text.UiText
import text.setSpannableText
import text.toSpannableString
import theme.getColor
import utils.applyBranding
import utils.copyToClipboard

internal class ReverseOtpView : ConstraintLayout,
    BaseViewWithBinding<ReverseOtpPresenter, ReverseOtpBinding> {
    private var presenter: ReverseOtpPresenter? = null
    private var binding: ReverseOtpBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    /**
     * The shorter constructors chain here with DEFAULT_FLAGS, which is 0, as the default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defAttrStyle: Int) : super(context, attrs, defAttrStyle)

    /**
     * Waiting and fallback states set the same four views to opposite visibilities, so calling one
     * fully undoes the other.
     */
    fun showWaitingState() {
        getBinding().apply {
            reverseOtpTimerLabel.visibility = View.VISIBLE
            reverseOtpTimer.visibility = View.VISIBLE
            reverseOtpFallbackLabel.visibility = View.GONE
            reverseOtpReceiveOtpButton.visibility = View.GONE
        }
    }

    /**
     * Disables the receive-OTP button without hiding it; the text is the remaining seconds passed
     * through formatRetryCountdown into the countdown string.
     */
    fun showAppCheckRetryCountdown(remainingSeconds: Int) {
        getBinding().apply {
            reverseOtpRetryCountdownTxt.text = context.getString(R.string.app_check_retry_countdown, formatRetryCountdown(remainingSeconds))
            reverseOtpRetryCountdownTxt.visibility = View.VISIBLE
            reverseOtpReceiveOtpButton.isEnabled = false
        }
    }

    /**
     * Re-enables the button whichever state is showing; its visibility stays as the state methods
     * set it.
     */
    fun hideAppCheckRetryCountdown() {
        getBinding().apply {
            reverseOtpRetryCountdownTxt.visibility = View.GONE
            reverseOtpReceiveOtpButton.isEnabled = true
        }
    }

    fun showFallbackState() {
        getBinding().apply {
            reverseOtpTimerLabel.visibility = View.GONE
            reverseOtpTimer.visibility = View.GONE
            reverseOtpFallbackLabel.visibility = View.VISIBLE
            reverseOtpReceiveOtpButton.visibility = View.VISIBLE
        }
    }

    fun updateTimer(timerText: String) {
        getBinding().reverseOtpTimer.text = timerText
    }

    /**
     * A null or blank code returns before copying, so no snackbar appears; otherwise the code is
     * copied and a normal snackbar with duration 5000 shows at the top.
     */
    fun copyToClipboard(code: String?) {
        val capturedCode = code?.takeIf { it.isNotBlank() } ?: return
        context.copyToClipboard(capturedCode)
        SnappSnackbar.make(this, R.string.copy_message, 5000).setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_NORMAL).show()
    }

    /**
     * The bot-name link reads reverseOtpCode at click time instead of capturing the code argument,
     * so it follows whatever that view shows; the phone number is bold and the bot name takes the
     * theme's primary colour.
     */
    fun initializeView(phoneNumber: String, code: String) {
        val botName = context.getString(R.string.app_whatsapp_bot)
        val description =
            context.getString(R.string.reverse_otp_description, phoneNumber, botName)
                .toSpannableString(phoneNumber, style = Typeface.BOLD)
                .toSpannableString(
                    text = botName,
                    spanColor = getColor(getBinding().reverseOtpDescription, R.attr.colorPrimary),
                    onClickListener = {
                        presenter?.onCodeClicked(getBinding().reverseOtpCode.text.toString())
                    },
                    isBold = true,
                )
        getBinding().reverseOtpDescription
            .setSpannableText(description)
        getBinding().reverseOtpCode.text = code
    }

    /**
     * Only non-null fields are applied; a subtitle replaces the description, including the
     * clickable text from initializeView if this runs after it.
     */
    fun applyUiConfig(config: OtpUiConfigs.Config) {
        config.title?.let { getBinding().reverseOtpTitle.setText(it) }
        config.subtitle?.let { getBinding().reverseOtpDescription.setText(it) }
    }

    fun showError(message: UiText) {
        SnappSnackbar.make(this, context.applyBranding(message.getText(context)), Snackbar.LENGTH_LONG)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) { }
            .show()
    }

    override fun unBind() {
        binding = null
        presenter = null
    }

    /**
     * Throws if called before bind or after unBind, so every method using it needs a bound view.
     */
    private fun getBinding(): ReverseOtpBinding {
        return binding!!
    }

    /**
     * A null binding makes the getBinding call below throw; the listeners use safe calls on
     * presenter, so clicks before setPresenter are ignored.
     */
    override fun bind(binding: ReverseOtpBinding?) {
        this.binding = binding
        this.getBinding().apply {
            reverseOtpToolbar.setNavigationOnClickListener {
                presenter?.onBackPressed()
            }

            reverseOtpEditPhoneButton.setOnClickListener {
                presenter?.onEditPhoneClicked()
            }

            reverseOtpSendCodeButton.setOnClickListener {
                presenter?.onSendCodeClicked()
            }

            reverseOtpManualCheckButton.setOnClickListener {
                presenter?.onManualCheckClicked()
            }

            reverseOtpCodeContainer.setOnClickListener {
                presenter?.onCodeClicked(reverseOtpCode.text.toString())
            }

            reverseOtpReceiveOtpButton.setOnClickListener {
                presenter?.onReceiveOtpCallClicked()
            }
        }
    }

    override fun setPresenter(presenter: ReverseOtpPresenter?) {
        this.presenter = presenter
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
