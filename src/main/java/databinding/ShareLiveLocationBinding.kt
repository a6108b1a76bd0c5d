/*
 * Binds the live-location sharing layout, whose root is a ShareLiveLocationView, exposing its
 * toolbar, share button, map and dummyView. The companion inflate builds the tree, and the
 * property initializers resolve each child in declaration order during construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import mapengine.LiveLocationMapView
import cab.snapp.chat.impl.inride.units.livelocation.ShareLiveLocationView
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.snappuikit.TallanoButton
import resources.R

/** Binding of the layout view_share_live_location. */
class ShareLiveLocationBinding private constructor(private val root: ShareLiveLocationView) : ViewBinding {
    /**
     * Each lookup returns a platform type and is stored in a non-null property, so Kotlin checks
     * it and a missing id throws at construction rather than on first use.
     */
    val toolbar: SnappToolbar = root.findViewById(R.id.share_live_location_toolbar)
    val btnShareLocation: TallanoButton = root.findViewById(R.id.btn_share_location)
    val map: LiveLocationMapView = root.findViewById(R.id.map)
    val dummyView: View = root.findViewById(R.id.share_live_location_dummy_view)
    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ShareLiveLocationBinding {
            // The cast requires the layout's root element to be a ShareLiveLocationView; any other
            // root throws ClassCastException.
            val view = inflater.inflate(R.layout.view_share_live_location, parent, false) as ShareLiveLocationView
            if (attach && parent != null) parent.addView(view)
            return ShareLiveLocationBinding(view)
        }
    }
}
