/*
 * Declares publishing a map event and exposing the stream of published events.
 */
package app.map;

import app.map.command.MapEvent;

import io.reactivex.Observable;

public interface EventPublisher {
   Observable<MapEvent> getEventsObservable();

   void publishEvent(MapEvent event);
}
