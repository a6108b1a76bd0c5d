/*
 * Builds a bottom sheet around view_promo_dialog and fills its field with the given code. It
 * reports submit, cancel and dismiss to the listener along with the field's text. The success
 * message shows only for an applied voucher. The error line starts hidden, and showError reveals
 * it with a given string.
 */
package promodialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import cab.snapp.cab.units.footer.promo_dialog.PromoDialogState
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

/**
 * The voucher sheet: the passenger types a code and submits it; closing it by cancel or dismiss
 * reports the code in the field.
 */
class PromoDialog private constructor(
    context: Context,
    promoCode: String?,
    promoDialogState: PromoDialogState,
    private val listener: PromoDialogListener,
    cancelable: Boolean,
) : BottomSheetDialog(context) {

    /**
     * onSubmitClicked gets a non-null, trimmed code, while cancel and dismiss get the field's raw
     * text.
     */
    interface PromoDialogListener {
        fun onSubmitClicked(promoCode: String)
        fun onCancel(promoCode: String?)
        fun onDismiss(promoCode: String?)
        fun onRemoveVoucherClicked(promoCode: String?)
    }

    private val root: View = LayoutInflater.from(context).inflate(R.layout.view_promo_dialog, null, false)
    private val input: EditText = root.findViewById(R.id.view_promo_dialog_enter_promo_et)
    private val error: TextView = root.findViewById(R.id.view_promo_dialog_error_tv)

    init {
        setContentView(root)
        setCancelable(cancelable)
        // A null code leaves the field empty.
        input.setText(promoCode.orEmpty())
        // The success message is made visible only in the applied-voucher state; in other states
        // it keeps the visibility set in the layout.
        if (promoDialogState == PromoDialogState.VoucherAppliedState) {
            root.findViewById<TextView>(R.id.view_promo_dialog_success_msg).visibility = View.VISIBLE
        }
        error.visibility = View.GONE
        root.findViewById<View>(R.id.view_promo_dialog_submit_btn).setOnClickListener {
            // Trimmed, so spaces around a typed code are dropped; an empty field submits an empty
            // string.
            listener.onSubmitClicked(input.text.toString().trim())
        }
        // Cancelling a dialog also dismisses it, so one close by back or by an outside tap reaches
        // both onCancel and onDismiss.
        setOnCancelListener { listener.onCancel(input.text.toString()) }
        setOnDismissListener { listener.onDismiss(input.text.toString()) }
    }

    /**
     * Takes a string resource id. Nothing in the dialog hides the error again once it is shown.
     */
    fun showError(@StringRes message: Int) {
        error.setText(message)
        error.visibility = View.VISIBLE
    }

    companion object {
        fun getInstance(
            context: Context,
            promoCode: String?,
            promoDialogState: PromoDialogState,
            photoUrl: String?,
            listener: PromoDialogListener,
            cancelable: Boolean,
        ): PromoDialog = PromoDialog(context, promoCode, promoDialogState, listener, cancelable)
    }
}
