/*
 * Binds the screen that offers creating a passkey: inflate builds the layout, optionally adds it
 * to the parent, and passes the root to bind, which resolves the toolbar, title, description, both
 * buttons and a LinearLayout container by id into read-only properties.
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

/** Binding of the offer-create-passkey layout (view_offer_create_passkey). */
class OfferCreatePasskeyBinding private constructor(
    private val root: View,
    val toolbar: SnappToolbar,
    val createPasskeyTitle: TextView,
    val createPasskeyDescription: TextView,
    val createPasskeyBTN: TallanoButton,
    val ignoreBtn: TallanoButton,
    val parent: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OfferCreatePasskeyBinding {
            val root = inflater.inflate(R.layout.view_offer_create_passkey, parent, false)
            // Attaching needs both the flag and a non-null parent; the safe call drops the request
            // otherwise.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = OfferCreatePasskeyBinding(
            root,
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.createPasskeyTitle),
            root.findViewById(R.id.createPasskeyDescription),
            root.findViewById(R.id.createPasskeyBTN),
            root.findViewById(R.id.ignoreBtn),
            root.findViewById(R.id.parent),
        )
    }
}
