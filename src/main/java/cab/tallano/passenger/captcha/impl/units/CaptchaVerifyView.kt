/*
 * Draws the captcha screen from the states passed to initView: a loading shimmer, the decoded
 * image with its code field, inline invalid-code errors, a read button and a server-error group
 * with a retry button. Taps and text edits go to the presenter. bind must run before any state is
 * shown, and after unBind every getBinding call throws.
 */
package cab.tallano.passenger.captcha.impl.units

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import captcha.R
import captchabinding.CaptchaVerifyLayoutBinding
import captchastate.CaptchaUiState
import captchaverify.CaptchaVerifyPresenter
import viewutils.KeyboardUtils
import viewutils.TextWatcherUtils
import extensions.disabled
import extensions.enabled
import extensions.getString
import extensions.gone
import extensions.visible

class CaptchaVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<CaptchaVerifyPresenter, CaptchaVerifyLayoutBinding> {
    /**
     * Click handlers need this to be non-null, while the text watcher skips its call when it is
     * null.
     */
    private var presenter: CaptchaVerifyPresenter? = null
    private var binding: CaptchaVerifyLayoutBinding? = null
    override fun setPresenter(presenter: CaptchaVerifyPresenter?) {
        this.presenter = presenter
    }

    /**
     * Throws a NullPointerException if called before bind or after unBind.
     */
    private fun getBinding(): CaptchaVerifyLayoutBinding {
        return binding!!
    }

    override fun bind(binding: CaptchaVerifyLayoutBinding?) {
        this.binding = binding
        getBinding().btnConfirm.setOnClickListener { presenter!!.confirmClicked() }
        getBinding().refreshCaptchaBtn.setOnClickListener { presenter!!.onRefreshClicked() }
        getBinding().readCaptchaBtn.setOnClickListener { presenter!!.onReadClicked() }
        getBinding().closeCaptchaBtn.setOnClickListener { presenter!!.onCloseClicked() }
        getBinding().btnGenerateCaptchaTryAgain.setOnClickListener { presenter!!.onGenerateAgainClicked() }
        // Text changes reach the presenter through a null-safe call, so edits made before a
        // presenter is set are ignored.
        binding?.captchaEditText?.let {
            TextWatcherUtils.afterTextChanged(it) {
                presenter?.onValueChanged()
            }
        }
    }

    override fun unBind() {
        binding = null
    }

    companion object {
        /**
         * showCaptchaImage queues this call with post. Because it reads the binding, it throws if
         * unBind runs before the queued call executes.
         */
        fun showCaptchaKeyboard(captchaVerifyView: CaptchaVerifyView) {
            KeyboardUtils.showSoftKeyboard(captchaVerifyView.getBinding().captchaEditText)
        }
    }

    /**
     * Initializes the view state with the given state.
     *
     * @param captchaUiState captcha module View state
     */
    internal fun initView(captchaUiState: CaptchaUiState) {
        // Each state changes only the widgets it names and leaves the rest as they were, so what
        // is on screen depends on the order in which states arrive.
        when (captchaUiState) {
            is CaptchaUiState.InvalidCaptcha -> {
                // The error is set after showCaptchaImage because that method clears it. A null
                // captcha URL leaves the screen unchanged.
                captchaUiState.captchaUrl?.let {
                    showCaptchaImage(it)
                    getBinding().captchaTextInputLayout.isErrorEnabled = true
                    getBinding().captchaTextInputLayout.error = getString(R.string.captcha_invalid)
                }
            }

            is CaptchaUiState.CaptchaReadable -> {
                // The read button is shown after showCaptchaImage because that method hides it.
                captchaUiState.captchaUrl?.let {
                    showCaptchaImage(it)
                    getBinding().readCaptchaBtn.visible()
                }
            }

            is CaptchaUiState.InvalidCaptchaReadable -> {
                captchaUiState.captchaUrl?.let {
                    showCaptchaImage(it)
                    getBinding().captchaTextInputLayout.isErrorEnabled = true
                    getBinding().captchaTextInputLayout.error = getString(R.string.captcha_invalid)
                    getBinding().readCaptchaBtn.visible()
                }
            }

            is CaptchaUiState.CaptchaImage -> {
                captchaUiState.captchaUrl?.let { showCaptchaImage(it) }
            }

            is CaptchaUiState.Loading -> {
                getBinding().captchaTitle.visible()
                getBinding().shimmer.root.visible()
                getBinding().enterCaptchaGroup.gone()
                getBinding().generateCaptchaServerErrorGroup.gone()
                getBinding().shimmer.root.startAnimation()
            }

            is CaptchaUiState.ConfirmLoading -> getBinding().btnConfirm.startAnimating()
            is CaptchaUiState.ServerError -> {
                showServerError()
            }

            is CaptchaUiState.ReadDisabled -> {
                getBinding().readCaptchaBtn.disabled()
            }

            is CaptchaUiState.ReadEnabled -> {
                getBinding().readCaptchaBtn.enabled()
            }

            is CaptchaUiState.ConfirmDisabled -> {
                getBinding().btnConfirm.disabled()
            }

            is CaptchaUiState.ConfirmEnabled -> {
                getBinding().btnConfirm.enabled()
                getBinding().captchaTextInputLayout.error = null
                getBinding().captchaTextInputLayout.isErrorEnabled = false
            }

            is CaptchaUiState.Failure -> {
                showServerError()
            }
        }
    }

    /**
     * Prepares the entry area for a new captcha: it stops the confirm animation, replaces the
     * shimmer with the input group, empties and focuses the field, clears errors, then shows the
     * decoded image.
     */
    fun showCaptchaImage(base64: String) {
        getBinding().btnConfirm.stopAnimating()
        getBinding().enterCaptchaGroup.visible()
        getBinding().captchaTitle.visible()
        getBinding().shimmer.root.gone()
        getBinding().shimmer.root.stopAnimation()
        getBinding().captchaEditText.setText("")
        getBinding().captchaEditText.requestFocus()
        // The keyboard request is queued so that it runs after the current UI work, once focus has
        // been handled.
        post { showCaptchaKeyboard(this) }
        getBinding().captchaTextInputLayout.error = null
        getBinding().captchaTextInputLayout.isErrorEnabled = false

        // Only this exact spelling of the data-URL prefix is removed; any other text reaches the
        // decoder unchanged.
        val base64Image = if (base64.contains("data:image/JPEG;base64,")) {
            base64.replace("data:image/JPEG;base64,", "")
        } else {
            base64
        }
        val imageBytes = base64Image.toByteArray()
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for unreadable bytes, which leaves the image view empty.
        val decodedString = Base64.decode(imageBytes, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        getBinding().captchaImg.setImageBitmap(decodedByte)
        getBinding().readCaptchaBtn.gone()
    }

    /** The numbers typed so far. */
    fun captchaValue(): String = getBinding().captchaEditText.text.toString()

    /**
     * Used for both the ServerError and Failure states; the group it shows holds the retry button
     * that calls onGenerateAgainClicked.
     */
    fun showServerError() {
        getBinding().generateCaptchaServerErrorGroup.visible()
        getBinding().enterCaptchaGroup.gone()
        getBinding().shimmer.root.gone()
        getBinding().captchaTitle.gone()
    }
}
