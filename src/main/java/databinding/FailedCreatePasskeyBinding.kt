/*
 * Binds the failed-passkey-creation layout, exposing a close image, a title and two buttons as
 * constructor properties. inflate creates and optionally attaches the tree, then delegates to
 * bind, which can also wrap a root inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import android.widget.ImageView
import android.widget.TextView
import cab.tallano.snappuikit.TallanoButton

/** Binding of the failed-create-passkey layout (view_failed_create_passkey). */
class FailedCreatePasskeyBinding private constructor(
    private val root: View,
    val closeImage: ImageView,
    val failedCreatePasskeyTitle: TextView,
    val retryBTN: TallanoButton,
    val ignoreBtn: TallanoButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FailedCreatePasskeyBinding {
            val root = inflater.inflate(R.layout.view_failed_create_passkey, parent, false)
            // The safe call means a null parent leaves the view unattached without an error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments must stay in constructor order, because each lookup's view type is inferred
         * from the parameter it fills.
         */
        @JvmStatic
        fun bind(root: View) = FailedCreatePasskeyBinding(
            root,
            root.findViewById(R.id.closeImage),
            root.findViewById(R.id.failedCreatePasskeyTitle),
            root.findViewById(R.id.retryBTN),
            root.findViewById(R.id.ignoreBtn),
        )
    }
}
