package cab.snapp.chat.impl.inride.units.livelocation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mapevent.MapEvent
import mapmodule.MapModule

/** The events of the maps in the app: a map reports here when it is ready. */
internal object MapEvents {
    val events: PublishSubject<MapEvent> = PublishSubject.create()
}

internal val MapModule.eventsObservable: Observable<MapEvent> get() = MapEvents.events.hide()

/**
 * The share-location screen's map (a renderer, which this host can't run): it keeps its lifecycle
 * and reports itself ready once initialized; what is drawn on it is the map module's state.
 */
class LiveLocationMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var started = false
        private set

    fun initialize(mapId: Int, onInitialized: () -> Unit) {
        onInitialized()
        MapEvents.events.onNext(MapEvent.MapReady(mapId))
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
