/*
 * Binds the create-passkey layout. inflate builds the tree and bind resolves four children into
 * constructor properties. Because bind is public, a tree inflated elsewhere can also be wrapped by
 * calling bind directly.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.snappuikit.TallanoButton

/** Binding of the create-passkey layout (view_create_passkey). */
class CreatePasskeyBinding private constructor(
    private val root: View,
    val toolbar: SnappToolbar,
    val createPasskeyDescriptionTXT: TextView,
    val benefitsRc: RecyclerView,
    val createPasskeyBTN: TallanoButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CreatePasskeyBinding {
            val root = inflater.inflate(R.layout.view_create_passkey, parent, false)
            // The safe call skips attaching when parent is null, even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById call takes its view type from the constructor parameter it fills, so
         * each id must name a view of that type and the arguments must stay in constructor order.
         */
        @JvmStatic
        fun bind(root: View) = CreatePasskeyBinding(
            root,
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.createPasskeyDescriptionTXT),
            root.findViewById(R.id.benefitsRc),
            root.findViewById(R.id.createPasskeyBTN),
        )
    }
}
