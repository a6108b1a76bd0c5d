/*
 * Bases a map module on a MapHost, which is stored and initialized as soon as the module is
 * constructed, and leaves command running, event publishing and the direction helper to
 * subclasses. getDirectionFromVisibleArea forwards to that helper when one is set.
 */
package app.map;

import app.map.direction.MapDirection;
import app.map.command.MapEvent;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractMapModule implements CommandExecutor, EventPublisher {
   public final MapHost map;

   public AbstractMapModule(MapHost map) {
      Intrinsics.checkNotNullParameter(map, "map");
      this.map = map;
      // Runs during construction, before any subclass constructor assigns its own fields, so init
      // must not rely on them.
      this.map.init();
   }

   @Override
   public abstract void cleanup();

   public abstract void destroy();

   @Override
   public abstract long executeCommand(MapCommand command);

   @Override
   public abstract Observable<MapCommand> getCommandsObservable();

   @Override
   public abstract Observable<MapEvent> getEventsObservable();

   public final int getDirectionFromVisibleArea(int mapId, double lat, double lng) {
      int direction;
      // Until setMapUtil supplies a helper, the method returns the fixed value 400 instead of a
      // computed direction.
      if (this.getMapUtil() != null) {
         MapDirection mapUtil = this.getMapUtil();
         Intrinsics.checkNotNull(mapUtil);
         direction = mapUtil.getDirectionFromVisibleArea(mapId, lat, lng);
      } else {
         // No map util attached yet.
         direction = 400;
      }

      return direction;
   }

   public abstract MapDirection getMapUtil();

   public final MapHost getMap() {
      return this.map;
   }

   @Override
   public abstract void publishEvent(MapEvent event);

   public abstract void setMapUtil(MapDirection mapUtil);
}
