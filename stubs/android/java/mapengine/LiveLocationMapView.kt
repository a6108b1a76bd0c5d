/*
 * Our stand-in for the map engine's view on the share-location screen (a renderer, which this host
 * can't run): it keeps its lifecycle and reports itself ready once initialized; what is drawn on
 * it is the map module's state.
 */
package mapengine

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.subjects.PublishSubject
import mapevent.MapEvent

/** The events of the maps: a map reports here when it is ready. */
object MapEngineEvents {
    val events: PublishSubject<MapEvent> = PublishSubject.create()
}

class LiveLocationMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var started = false
        private set

    fun initialize(mapId: Int, onInitialized: () -> Unit) {
        onInitialized()
        MapEngineEvents.events.onNext(MapEvent.MapReady(mapId))
    }

    fun onStart() {
        started = true
    }

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() {
        started = false
    }

    fun onDetach() {
        started = false
    }
}
