/*
 * Base for map commands run against a MapView2. Each carries a map id, a sequence number filled in
 * by CommandQueue, and the module that issued it, which must be set before getMapModule is read.
 */
package app.map;

import app.map.view.MapView2;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapCommand implements Cloneable {
   public int mapId;
   public long sequenceNumber;
   public AbstractMapModule mapModule;

   public MapCommand(int mapId) {
      this.mapId = mapId;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      // Object.clone copies fields shallowly, so a clone shares the same module and keeps the
      // sequence number.
      return super.clone();
   }

   public abstract void execute(MapView2 mapView);

   public final int getMapId() {
      return this.mapId;
   }

   public final AbstractMapModule getMapModule() {
      AbstractMapModule module = this.mapModule;
      if (module != null) {
         return module;
      } else {
         // Throws UninitializedPropertyAccessException; the return below is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("mapModule");
         return null;
      }
   }

   public final long getSequenceNumber() {
      return this.sequenceNumber;
   }

   public final void setMapId(int mapId) {
      this.mapId = mapId;
   }

   public final void setMapModule$mapmodule_release(AbstractMapModule mapModule) {
      Intrinsics.checkNotNullParameter(mapModule, "<set-?>");
      this.mapModule = mapModule;
   }

   public final MapCommand setSequenceNumber(long sequenceNumber) {
      this.sequenceNumber = sequenceNumber;
      // Returns this for chaining.
      return this;
   }

   // Whether this command starts a map animation.
   public boolean doesItIncludeAnimation() {
      // QueueDrainer copies this into the queue's animation flag when it releases the command, so
      // unless it is overridden a released command leaves the flag false.
      return false;
   }
}
