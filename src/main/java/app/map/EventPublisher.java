package app.map;

import app.map.command.MapEvent;

import n.b.b0;

public interface EventPublisher {
   b0<MapEvent> getEventsObservable();

   /**
    * Both implementations here reject a null event before publishing it.
    */
   void publishEvent(MapEvent event);
}
