package cab.snapp.chat.impl.inride.units.livelocation

import io.reactivex.Observable
import mapengine.MapEngineEvents
import mapevent.MapEvent
import mapmodule.MapModule

/** What the maps report (ready ...), as the share-location screen reads it from the map module. */
internal val MapModule.eventsObservable: Observable<MapEvent> get() = MapEngineEvents.events.hide()
