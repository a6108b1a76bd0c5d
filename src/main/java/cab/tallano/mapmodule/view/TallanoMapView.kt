/*
 * Hosts a map inside this frame by inflating a layout that holds a ViewStub, then swapping the
 * stub for the map view chosen by MapConfig when initialize runs. initialize also hands the map
 * the event publisher and config, attaches it, and subscribes to the module's command stream to
 * remember the latest MapState. The lifecycle methods forward to the map and do nothing until
 * initialize has inflated it. Detaching from the window disposes the command subscriptions, and a
 * later initialize starts a fresh container.
 */
package cab.tallano.mapmodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.FrameLayout
import io.reactivex.disposables.CompositeDisposable
import mapconfig.MapConfig
import mapevent.MapEventPublisher
import mapmanager.MapManager
import mapmanager.MapState
import mapmodule.MapModule
import mapmodule.R
import mapview.AbstractMapView

/**
 * Use this view (see attached layout file) for showing map in your module
 */
class TallanoMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as defStyleRes, so no default style resource is applied.
         */
        private const val DEFAULT_INDEX = 0
    }

    private var mapView: AbstractMapView? = null
    /**
     * Created on first access, so the layout id and setMapConfig use the same instance.
     */
    private val mapConfigLazy: Lazy<MapConfig> = lazy { MapConfig() }
    private val mapConfig: MapConfig
        get() = mapConfigLazy.value

    private var mapState: MapState? = null

    /**
     * A var because a disposed CompositeDisposable would immediately dispose anything added later,
     * so initialize must be able to replace it.
     */
    private var disposables = CompositeDisposable()
    /**
     * Commands that are not MapState are ignored.
     */
    private val commandNextConsumer: (Any) -> Unit = { command ->
        if (command is MapState) mapState = command
    }
    private val commandErrorConsumer: (Throwable) -> Unit = { _ -> mapState = null }

    private val stubView: ViewStub
    /**
     * Stays 0 when the layout sets no tallano_map_id.
     */
    private val stubInflatedId: Int

    init {
        val layoutInflater = LayoutInflater.from(context)

        // attachToRoot is true, so the stub becomes a child of this view before findViewById looks
        // it up.
        layoutInflater.inflate(R.layout.mm_view_map, this, true)
        stubView = findViewById(R.id.mm_map_stub)

        val typed = context.obtainStyledAttributes(
            attrs,
            R.styleable.TallanoMapView,
            defStyleAttr,
            DEFAULT_INDEX
        )
        stubInflatedId = typed.getResourceId(
            R.styleable.TallanoMapView_tallano_map_id, 0
        )
        // Recycled only after the id has been read, because reading a recycled TypedArray fails.
        typed.recycle()
    }

    fun initialize(id: Int, onMapReady: (AbstractMapView) -> Unit = { }) {
        // Goes through the setId override, so the stub's id and inflatedId already equal the new
        // id before the next lines run.
        this.id = id
        MapManager.onMapAttached(id)
        // A ViewStub can only be inflated once, so on a repeat call this and the inflatedId change
        // have no effect.
        stubView.layoutResource = mapConfig.mapLayoutResourceId
        // With no tallano_map_id attribute, the inflated map keeps the stub's id, which setId keeps
        // equal to this view's id.
        if (stubInflatedId != 0) stubView.inflatedId = stubInflatedId else stubView.inflatedId = stubView.id
        if (mapView == null) {
            // The cast throws ClassCastException if the configured layout's root is not an
            // AbstractMapView.
            mapView = stubView.inflate() as AbstractMapView
        }
        val map = mapView!!
        map.setEventPublisher(MapEventPublisher)
        map.setMapConfig(mapConfig)
        map.onAttach(savedInstanceState = null)
        invalidate()

        // Each call adds another subscription to the same container.
        val commandDisposable = MapModule.getInstance().commandObservable
            .subscribe(commandNextConsumer, commandErrorConsumer)
        // Replaced after onDetachedFromWindow has disposed the old one, so the new subscription is
        // not disposed on add.
        if (disposables.isDisposed) disposables = CompositeDisposable()
        disposables.add(commandDisposable)

        // Runs synchronously, after the map is attached and the subscription is in place.
        onMapReady(map)
    }

    /**
     * Call this method from holder Fragment/Activity onDestroy
     */
    fun onDetach() {
        mapView?.onDetach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * Call this method from holder Fragment/Activity onPause
     */
    fun onPause() {
        mapView?.onPause()
    }

    /**
     * Call this method from holder Fragment/Activity onResume
     */
    fun onResume() {
        mapView?.onResume()
    }

    /**
     * Call this method from holder Fragment/Activity onStart
     */
    fun onStart() {
        mapView?.onStart()
    }

    /**
     * Call this method from holder Fragment/Activity onStop
     */
    fun onStop() {
        mapView?.onStop()

    }

    /**
     * Keeps the stub's id and inflatedId equal to this view's id, so a map inflated without
     * tallano_map_id carries the same id.
     */
    override fun setId(id: Int) {
        super.setId(id)
        stubView.inflatedId = id
        stubView.id = id
    }
}
