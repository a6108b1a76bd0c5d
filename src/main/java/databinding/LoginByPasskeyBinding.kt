/*
 * Binds the passkey login screen's views: inflate builds the view tree from the layout, optionally
 * attaches it, and hands it to bind, which looks up each child by id once and keeps it in a
 * read-only property.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.tallano.snappuikit.TallanoButton

/** Binding of the login-by-passkey layout (view_login_by_passkey). */
class LoginByPasskeyBinding private constructor(
    private val root: View,
    val editPhoneNumberTXT: TextView,
    val loginByPasskeyPhoneNumberTXT: TextView,
    val loginByPasskeyBTN: TallanoButton,
    val loginByOTPBTN: TallanoButton,
    val loginByPasskeyChangeLocaleBTN: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoginByPasskeyBinding {
            // Passing parent lets the inflater size the root with the parent's layout params,
            // while false keeps it detached until the next line.
            val root = inflater.inflate(R.layout.view_login_by_passkey, parent, false)
            // With a null parent the safe call skips attaching even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = LoginByPasskeyBinding(
            root,
            root.findViewById(R.id.editPhoneNumberTXT),
            root.findViewById(R.id.loginByPasskeyPhoneNumberTXT),
            root.findViewById(R.id.loginByPasskeyBTN),
            root.findViewById(R.id.loginByOTPBTN),
            root.findViewById(R.id.loginByPasskeyChangeLocaleBTN),
        )
    }
}
