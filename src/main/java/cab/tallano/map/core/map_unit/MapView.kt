/*
 * Wraps the TallanoMapView taken from a ViewMapBinding and forwards the host's lifecycle calls to
 * it. bind stores the map view, onCreate initializes it, and onStart through onStop pass straight
 * through. Detaching from the window calls onDetach. Until a binding is set, every forward is
 * skipped, and the presenter and unbind calls do nothing.
 */
package cab.tallano.map.core.map_unit

import Sb.ViewMapBinding
import Ub.MapPresenter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.mapmodule.view.TallanoMapView
import ch.MapViewAnalytics

class MapView : FrameLayout, BaseViewWithBinding<MapPresenter, ViewMapBinding> {
    private var tallanoMapView: TallanoMapView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null binding clears the stored map view, so later lifecycle forwards become no-ops.
     */
    override fun bind(binding: ViewMapBinding?) {
        tallanoMapView = binding?.viewMapBoxMapView
    }

    override fun setPresenter(presenter: MapPresenter?) = Unit

    override fun unBind() = Unit

    fun onCreate() {
        // Initialization needs the parent's id, so if the parent is not a View, onCreate returns
        // before logging or initializing.
        val viewId = (parent as? View)?.id ?: return
        MapViewAnalytics.onMapViewCreated()
        tallanoMapView?.initialize(viewId)
    }

    fun onStart() {
        tallanoMapView?.onStart()
    }

    fun onResume() {
        tallanoMapView?.onResume()
    }

    fun onPause() {
        tallanoMapView?.onPause()
    }

    fun onStop() {
        tallanoMapView?.onStop()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tallanoMapView?.onDetach()
    }
}
