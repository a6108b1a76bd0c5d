/*
 * Runs the delete-account OTP screen: code entry, a countdown to expiry, submit and retry buttons,
 * an inline invalid-code error, error snackbars and a final confirmation dialog. User actions go
 * out to the presenter, and the presenter calls the public init and show methods back to switch
 * states. Every method that touches views must run between bind and unBind, since the binding
 * accessor throws outside that window.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.otp

import app.galdeto.passenger.R
import databinding.DeleteAccountOtpBinding
import textextensions.forceRtl
import snackbar.SnappSnackbar
import extensions.getString
import extensions.gone
import extensions.visible
import deleteaccountmodels.ConfirmDeleteAccountData
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.snackbar.Snackbar
import deleteaccountotp.DeleteAccountOtpPresenter
import dialogfactory.BirthdayAndGenderDialogFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class DeleteAccountOtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    BaseViewWithBinding<DeleteAccountOtpPresenter, DeleteAccountOtpBinding> {
    companion object

    @set:JvmName("assignPresenter")
    private var presenter: DeleteAccountOtpPresenter? = null

    private var binding: DeleteAccountOtpBinding? = null

    /**
     * Held so that unBind can cancel the countdown.
     */
    private var timer: OtpCountDownTimer? = null

    /**
     * Kept so that a later call can hide the dialog already shown before it builds a new one.
     */
    private var confirmDialog: TallanoDialog2? = null

    private val getBinding: DeleteAccountOtpBinding
        get() = binding!!

    fun hideLoading() {
        getBinding.viewDeleteAccountOtpPositiveBtn.stopAnimating()
    }

    /**
     * remainTime is the countdown length in milliseconds. Submit is shown and retry hidden while
     * the code is still valid.
     */
    fun initActiveOtpState(remainTime: Long) {
        getBinding.viewDeleteAccountOtpRetryBtn.gone()
        getBinding.viewDeleteAccountOtpPositiveBtn.visible()
        timer = OtpCountDownTimer(remainTime, this)
        timer?.start()
    }

    /**
     * The label that held the countdown now gets the not-received text, and retry replaces submit.
     */
    fun initExpireOtpState() {
        getBinding.viewDeleteAccountOtpRetryBtn.visible()
        getBinding.viewDeleteAccountOtpPositiveBtn.gone()
        getBinding.viewDeleteAccountOtpExpireTXT.text = getString(R.string.otp_not_received)
        removeOtpErrorState()
        // Emptying the field fires the text watcher, so the presenter also receives an empty code.
        getBinding.viewDeleteAccountOtpPinET.setText("")
    }

    /**
     * removeOtpErrorState undoes both the label and the field's error state.
     */
    fun initOtpInvalidState() {
        getBinding.viewDeleteAccountOtpErrorTXT.visible()
        getBinding.viewDeleteAccountOtpPinET.setError(true)
        getBinding.viewDeleteAccountOtpErrorTXT.text = getString(R.string.invalid_otp_code)
    }

    fun initView(cellphone: String) {
        getBinding.viewDeleteAccountOtpPinET.focus()

        getBinding.toolbar.setNavigationOnClickListener {
            presenter?.onBackClicked()
        }

        with(getBinding.viewDeleteAccountOtpPinET) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        presenter?.onOtpCodeChanged(s.toString())
                    }
                }
            )
        }

        getBinding.viewDeleteAccountOtpPositiveBtn.setOnClickListener {
            presenter?.onNextClicked()
        }

        // The bold span runs from the first place the forceRtl-processed number appears in the
        // formatted sentence to that index plus its length.
        val forcedCellphone = forceRtl(cellphone)
        val formattedCellphone = context.getString(R.string.target_cellphone_otp)
        val parsedText = String.format(formattedCellphone, forcedCellphone)
        val spannableTXT = SpannableStringBuilder(parsedText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                parsedText.indexOf(forcedCellphone),
                parsedText.indexOf(forcedCellphone) + forcedCellphone.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        getBinding.viewOtpDeleteAccountPhoneTXT.text = spannableTXT

        getBinding.viewDeleteAccountOtpRetryBtn.setOnClickListener {
            presenter?.onGenerateOtpClicked()
        }
    }

    fun removeOtpErrorState() {
        getBinding.viewDeleteAccountOtpErrorTXT.gone()
        getBinding.viewDeleteAccountOtpPinET.setError(false)
    }

    /**
     * Only the newest confirmation dialog is kept. Confirming in it calls
     * onConfirmDeleteAccountClicked.
     */
    fun showConfirmDeleteAccountDialog(data: ConfirmDeleteAccountData) {
        confirmDialog?.hide()
        confirmDialog = null
        val dialogFactory = BirthdayAndGenderDialogFactory()
        confirmDialog = context?.let {
            dialogFactory.showConfirmDeleteAccountDialog(
                it,
                data
            ) {
                presenter?.onConfirmDeleteAccountClicked()
            }
        }
    }

    /**
     * Shows a short error snackbar at the top of the view. Its okay action runs no code of its
     * own.
     */
    fun showErrorMessage(message: String) {
        SnappSnackbar.make(
            this,
            message,
            Snackbar.LENGTH_SHORT
        ).setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay
            ) {
            }
            .show()
    }

    fun showGeneralErrorMessage() {
        SnappSnackbar.make(
            this,
            getString(R.string.general_server_error),
            Snackbar.LENGTH_SHORT
        )
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay
            ) {
            }
            .show()
    }

    /**
     * Retry stays hidden while the submit button animates, until hideLoading stops it.
     */
    fun showLoading() {
        getBinding.viewDeleteAccountOtpRetryBtn.gone()
        getBinding.viewDeleteAccountOtpPositiveBtn.startAnimating()
    }

    override fun bind(binding: DeleteAccountOtpBinding?) {
        this.binding = binding
    }

    /**
     * The timer is cancelled before the binding is cleared, so no later tick reads the binding and
     * throws.
     */
    override fun unBind() {
        timer?.cancel()
        timer = null
        binding = null
    }

    override fun setPresenter(presenter: DeleteAccountOtpPresenter?) {
        this.presenter = presenter
    }

    /**
     * Counts down time milliseconds in ticks of 1000 ms. It holds the view so it can write its
     * label and reach its presenter.
     */
    class OtpCountDownTimer(time: Long, private val view: DeleteAccountOtpView) :
        CountDownTimer(
            time,
            1000
        ) {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remainder into whole minutes and leftover seconds. For 125000 ms,
            // toSeconds gives 125 and toMinutes gives 2, and 125 minus 120 leaves 5, shown as
            // 02:05.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            // Locale.US keeps the digits ASCII whatever the device locale is.
            val parsedTime = java.lang.String.format(Locale.US, "%02d:%02d", minutes, seconds)
            val formatted = view.context.getString(R.string.otp_expire_time)
            view.getBinding.viewDeleteAccountOtpExpireTXT.text = java.lang.String.format(
                formatted,
                parsedTime
            )
        }

        /**
         * Changes no views itself and only notifies the presenter, if one is set.
         */
        override fun onFinish() {
            view.presenter?.onOtpTimerFinish()
        }
    }
}
