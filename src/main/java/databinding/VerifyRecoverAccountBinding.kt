/*
 * Holds the four views of view_verify_recover_account: the toolbar, subtitle, code entry field and
 * its error text. Instances come only from bind, called directly or by inflate after it inflates
 * the layout without attaching it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText
import com.google.android.material.textview.MaterialTextView

/** Binding of the recovery code layout (view_verify_recover_account). */
class VerifyRecoverAccountBinding private constructor(
    private val root: View,
    val viewSignupRevampConfirmRecoverViewToolbar: SnappToolbar,
    val viewSignupRevampConfirmRecoverAccountSubtitleText: MaterialTextView,
    val viewSignupRevampConfirmRecoverAccountInputOtpEditText: SnappPinEntryEditText,
    val viewSignupRevampConfirmRecoverAccountInputOtpErrorText: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VerifyRecoverAccountBinding {
            val root = inflater.inflate(R.layout.view_verify_recover_account, parent, false)
            // Attaching happens here, after inflating, and only when a parent is given; a null
            // parent leaves the view detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The view types of the lookups are inferred from the constructor parameters, so the ids
         * follow the order of those parameters.
         */
        @JvmStatic
        fun bind(root: View) = VerifyRecoverAccountBinding(
            root,
            root.findViewById(R.id.view_signup_revamp_confirm_recover_view_toolbar),
            root.findViewById(R.id.view_signup_revamp_confirm_recover_account_subtitle_text),
            root.findViewById(R.id.view_signup_revamp_confirm_recover_account_input_otp_edit_text),
            root.findViewById(R.id.view_signup_revamp_confirm_recover_account_input_otp_error_text),
        )
    }
}
