/*
 * Binds the passkey management layout. inflate inflates the layout without attaching it and adds
 * the root to the parent itself when asked. bind looks up the toolbar, the description and the
 * deactivate cell by their ids.
 */
package passkeybinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import android.widget.TextView
import cab.snapp.snappuikit.toolbar.SnappToolbar

/** Binding of the passkey management layout (view_passkey_management). */
class PasskeyManagementBinding private constructor(
    private val root: View,
    val toolbar: SnappToolbar,
    val passkeyManagementDescriptionTXT: TextView,
    val deactivatePasskeyCell: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PasskeyManagementBinding {
            // With attachToParent false, inflate returns the layout's own root rather than the
            // parent, and bind needs that root.
            val root = inflater.inflate(R.layout.view_passkey_management, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = PasskeyManagementBinding(
            root,
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.passkeyManagementDescriptionTXT),
            root.findViewById(R.id.deactivatePasskeyCell),
        )
    }
}
