/*
 * Describes the map host a module wraps. init is invoked from the module's constructor, and
 * MapHostDefaults.init does nothing.
 */
package app.map;

import app.map.camera.MoveReasonProvider;
import app.map.config.TrafficMapConfig;

public interface MapHost {
   void init();

   int mapLayoutResID();

   TrafficMapConfig mapOptions();

   MoveReasonProvider moveActualReasonWrapper();

   public static final class MapHostDefaults {
      public static void init(MapHost host) {
      }
   }
}
