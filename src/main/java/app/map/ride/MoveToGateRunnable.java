/*
 * Animates the map to the controller's pending gate at zoom 14 and then clears it, so each gate is
 * moved to once.
 */
package app.map.ride;

import cab.snapp.passenger.data.models.areagateway.Gate;

import app.map.MapCommandsKt;

public final class MoveToGateRunnable implements Runnable {
  public final AreaGatewayController presenter;
  public final int mapId;

  public MoveToGateRunnable(AreaGatewayController presenter, int mapId) {
    this.presenter = presenter;
    this.mapId = mapId;
  }

  @Override
  public final void run() {
    Gate gate = presenter.pendingGate;
    // A gate with fewer than two coordinates stays pending and is not cleared. For example,
    // coordinates [51.4, 35.7] move to latitude 35.7, longitude 51.4.
    if (gate != null && gate.getCoordinates().size() >= 2) {
      // Gate coordinates hold the longitude first and the latitude second.
      MapCommandsKt.moveAnimatedWithZoom(presenter.getMapModule(), mapId, ((Number) gate.getCoordinates().get(1)).doubleValue(),
          ((Number) gate.getCoordinates().get(0)).doubleValue(), 14.0F, -1.0F);
      presenter.pendingGate = null;
    }
  }
}
