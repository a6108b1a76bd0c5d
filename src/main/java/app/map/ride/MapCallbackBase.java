/*
 * Base for callbacks tied to one map id. Every hook is a no-op by default, so subclasses override
 * only the events they handle. Pin requests stay off because shouldSendPinRequest returns false
 * and the setter ignores its argument.
 */
package app.map.ride;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import app.map.command.MapEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapCallbackBase {

  public final int mapId;

  public MapCallbackBase(int mapId) {
    this.mapId = mapId;
  }

  public final int getMapId() {
    return this.mapId;
  }

  public void dispose() {
  }

  public void onNewMapEvent(MapEvent mapEvent) {
    Intrinsics.checkNotNullParameter(mapEvent, "mapEvent");
  }

  public void onNewPinResponse(PinResponse response, float bearing, long timestamp, int mapId) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  public void setShouldSendPinRequest(boolean shouldSendPinRequest) {
  }

  public boolean shouldSendPinRequest() {
    return false;
  }
}
