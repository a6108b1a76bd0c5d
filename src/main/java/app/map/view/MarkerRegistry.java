/*
 * Extends MapMarkerOperations with access to the markers themselves, generic over the marker type.
 * It adds two maps keyed by string id: one for vehicle markers and one for other added markers.
 */
package app.map.view;

import java.util.Map;

import app.map.icon.Icon;

public interface MarkerRegistry<MarkerType> extends MapMarkerOperations {

	/**
	 * These overrides repeat the MapMarkerOperations signatures exactly and add no new contract.
	 */
	@Override
	void addVehicleMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV,
                          float markerZIndex, float minimumZoomLevelToBeVisible,
                          String id, float markerRotation);

	@Override
	void addDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	@Override
	void addDesiredDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	@Override
	void addSecondDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	@Override
	void addOriginMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	@Override
	void fadeInMarker(String id);

	@Override
	void fadeOutMarker(String id);

	@Override
	void removeMarker(String id);

	@Override
	void removeAllVehicles();

	@Override
	void setVehicleMarkersVisible(boolean visible);

	@Override
	void addMarkerOnCenter(String id, Icon bitmap, float anchorU, float anchorV, float zIndex);

	@Override
	void addMarker(String id, double lat, double lng, Icon bitmap, float anchorU, float anchorV, float zIndex);

	@Override
	void changeMarkerRotation(String id, float angle);

	@Override
	void changeMarkerAlpha(String id, float alpha);

	/**
	 * Returns vehicle markers keyed by string id, held apart from the map that getAddedMarkers
	 * returns.
	 */
	Map<String, MarkerType> getVehicleMarkers();

	/**
	 * Returns the other added markers, keyed by string id, with MarkerType as the marker value
	 * type.
	 */
	Map<String, MarkerType> getAddedMarkers();
}
