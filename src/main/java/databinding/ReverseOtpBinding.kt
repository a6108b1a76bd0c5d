/*
 * Inflates the reverse-OTP layout and binds its thirteen child views into constructor properties:
 * toolbar, texts, the code container and code, the send, check, receive and edit-phone buttons,
 * and the timer and retry countdown texts. inflate builds the tree and calls bind, which performs
 * one lookup per id and passes the results to the private constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import android.widget.LinearLayout
import android.widget.TextView
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.snappuikit.TallanoButton

/** Binding of the reverse-OTP layout (view_reverse_otp). */
class ReverseOtpBinding private constructor(
    private val root: View,
    val reverseOtpToolbar: SnappToolbar,
    val reverseOtpTitle: TextView,
    val reverseOtpDescription: TextView,
    val reverseOtpCodeContainer: LinearLayout,
    val reverseOtpCode: TextView,
    val reverseOtpSendCodeButton: TallanoButton,
    val reverseOtpManualCheckButton: TallanoButton,
    val reverseOtpTimerLabel: TextView,
    val reverseOtpTimer: TextView,
    val reverseOtpFallbackLabel: TextView,
    val reverseOtpReceiveOtpButton: TallanoButton,
    val reverseOtpRetryCountdownTxt: TextView,
    val reverseOtpEditPhoneButton: TallanoButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReverseOtpBinding {
            val root = inflater.inflate(R.layout.view_reverse_otp, parent, false)
            // A null parent with attachToParent true skips the add through the safe call, so the
            // caller gets a detached view rather than an exception.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The ids here are camelCase and match the property names one to one. The arguments follow
         * the parameter order, since each lookup's type comes from the slot it fills.
         */
        @JvmStatic
        fun bind(root: View) = ReverseOtpBinding(
            root,
            root.findViewById(R.id.reverseOtpToolbar),
            root.findViewById(R.id.reverseOtpTitle),
            root.findViewById(R.id.reverseOtpDescription),
            root.findViewById(R.id.reverseOtpCodeContainer),
            root.findViewById(R.id.reverseOtpCode),
            root.findViewById(R.id.reverseOtpSendCodeButton),
            root.findViewById(R.id.reverseOtpManualCheckButton),
            root.findViewById(R.id.reverseOtpTimerLabel),
            root.findViewById(R.id.reverseOtpTimer),
            root.findViewById(R.id.reverseOtpFallbackLabel),
            root.findViewById(R.id.reverseOtpReceiveOtpButton),
            root.findViewById(R.id.reverseOtpRetryCountdownTxt),
            root.findViewById(R.id.reverseOtpEditPhoneButton),
        )
    }
}
