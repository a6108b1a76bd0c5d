/*
 * Holds the views of view_verify_otp: the toolbar, image, texts, the code entry field with its
 * error and timer texts, three TallanoButtons and the edit-phone text. The constructor is private,
 * so instances come only from bind, called directly on an existing view or through inflate, which
 * inflates the layout first.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import androidx.appcompat.widget.AppCompatImageView
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.textview.MaterialTextView

/** Binding of the code screen's layout (view_verify_otp). */
class VerifyOtpBinding private constructor(
    private val root: View,
    val viewSignupRevampViewToolbar: SnappToolbar,
    val viewSignupRevampImageview: AppCompatImageView,
    val materialTextView: MaterialTextView,
    val viewSignupRevampSubtitleTextview: MaterialTextView,
    val viewSignupRevampInputOtpEditText: SnappPinEntryEditText,
    val viewSignupRevampInputOtpErrorText: MaterialTextView,
    val viewSignupRevampTimerOtpText: MaterialTextView,
    val viewSignupRevampTimerOtpResendText: MaterialTextView,
    val viewVerifyOtpResendSms: TallanoButton,
    val viewVerifyOtpResendVoice: TallanoButton,
    val viewVerifyOtpResend: TallanoButton,
    val viewSignupRevampEditPhoneButton: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VerifyOtpBinding {
            val root = inflater.inflate(R.layout.view_verify_otp, parent, false)
            // With a null parent the safe call skips attaching, so the view comes back detached
            // even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById takes its view type from the constructor parameter in the same
         * position, so the ids must stay in the order of the parameters; each lookup happens once,
         * here.
         */
        @JvmStatic
        fun bind(root: View) = VerifyOtpBinding(
            root,
            root.findViewById(R.id.view_signup_revamp_view_toolbar),
            root.findViewById(R.id.view_signup_revamp_imageview),
            root.findViewById(R.id.materialTextView),
            root.findViewById(R.id.view_signup_revamp_subtitle_textview),
            root.findViewById(R.id.view_signup_revamp_input_otp_edit_text),
            root.findViewById(R.id.view_signup_revamp_input_otp_error_text),
            root.findViewById(R.id.view_signup_revamp_timer_otp_text),
            root.findViewById(R.id.view_signup_revamp_timer_otp_resend_text),
            root.findViewById(R.id.view_verify_otp_resend_sms),
            root.findViewById(R.id.view_verify_otp_resend_voice),
            root.findViewById(R.id.view_verify_otp_resend),
            root.findViewById(R.id.view_signup_revamp_edit_phone_button),
        )
    }
}
