/*
 * Removes the drawing registered under a gateway id, when the target view supports area gateways.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAreaGateway extends MapCommand {
   public final String gatewayId;

   public RemoveAreaGateway(int mapId, String gatewayId) {
      super(mapId);
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      this.gatewayId = gatewayId;
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      // A view that does not implement AreaGatewayListener gets no call at all.
      MapView2.AreaGatewayListener listener;
      if (mapView instanceof MapView2.AreaGatewayListener) {
         listener = (MapView2.AreaGatewayListener)mapView;
      } else {
         listener = null;
      }

      // An empty id counts as nothing to remove, so removeAreaGateway only receives non-empty ids.
      if (listener != null && this.gatewayId.length() > 0) {
         listener.removeAreaGateway(this.gatewayId);
      }

   }
}
