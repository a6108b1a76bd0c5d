/*
 * Inflates the profile setup layout and binds its toolbar, full-name and email input layouts with
 * their edit texts, next button and login text into constructor properties. inflate builds the
 * tree and calls bind, which looks up each id once and passes the views to the private constructor
 * in parameter order.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.snapp.snappuikit.textfield.SnappTextInputLayout
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/** Binding of the profile screen's layout (view_setup_profile). */
class SetupProfileBinding private constructor(
    private val root: View,
    val viewSignupProfileViewToolbar: SnappToolbar,
    val viewSignupRevampInputFullNameTextInputLayout: SnappTextInputLayout,
    val viewSignupRevampInputFullNameClearableEditText: TextInputEditText,
    val viewSignupRevampInputEmailTextInputLayout: TextInputLayout,
    val viewSignupRevampInputEmailClearableEditText: TextInputEditText,
    val viewSignupRevampNextStepBtn: TallanoButton,
    val viewSignupRevampLoginAccountBtn: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SetupProfileBinding {
            val root = inflater.inflate(R.layout.view_setup_profile, parent, false)
            // With a null parent the safe call skips the add, so attachToParent true still returns
            // a detached view.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments follow the parameter order because each findViewById takes its type from the
         * slot it fills. The full-name layout is expected as the UI kit's input layout class and
         * the email one as a Material TextInputLayout; a view of another class fails the cast when
         * bind runs.
         */
        @JvmStatic
        fun bind(root: View) = SetupProfileBinding(
            root,
            root.findViewById(R.id.view_signup_profile_view_toolbar),
            root.findViewById(R.id.view_signup_revamp_input_full_name_text_input_layout),
            root.findViewById(R.id.view_signup_revamp_input_full_name_clearable_edit_text),
            root.findViewById(R.id.view_signup_revamp_input_email_text_input_layout),
            root.findViewById(R.id.view_signup_revamp_input_email_clearable_edit_text),
            root.findViewById(R.id.view_signup_revamp_next_step_btn),
            root.findViewById(R.id.view_signup_revamp_login_account_btn),
        )
    }
}
