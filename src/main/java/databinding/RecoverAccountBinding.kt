/*
 * Inflates the account recovery layout and binds its toolbar, title, subtitle, email input and
 * next button into constructor properties. inflate creates the tree and defers to bind, which
 * looks up each id once and passes the views to the private constructor in parameter order.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** Binding of the account recovery layout (view_recover_account). */
class RecoverAccountBinding private constructor(
    private val root: View,
    val viewSignupRecoverAccountViewToolbar: SnappToolbar,
    val viewSignupRevampSignupRecoverTitle: MaterialTextView,
    val viewSignupRevampSignupRecoverSubtitle: MaterialTextView,
    val viewSignupRevampSignupRecoverEmailInput: TextInputEditText,
    val viewSignupRevampSignupRecoverNext: TallanoButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecoverAccountBinding {
            val root = inflater.inflate(R.layout.view_recover_account, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById takes its type from the constructor slot it fills, so the ids must
         * stay in the same order as the parameters. A view of the wrong class fails the cast when
         * bind runs.
         */
        @JvmStatic
        fun bind(root: View) = RecoverAccountBinding(
            root,
            root.findViewById(R.id.view_signup_recover_account_view_toolbar),
            root.findViewById(R.id.view_signup_revamp_signup_recover_title),
            root.findViewById(R.id.view_signup_revamp_signup_recover_subtitle),
            root.findViewById(R.id.view_signup_revamp_signup_recover_email_input),
            root.findViewById(R.id.view_signup_revamp_signup_recover_next),
        )
    }
}
