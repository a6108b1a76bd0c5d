/*
 * Declares the marker operations of a map view. It can add vehicle, origin, destination,
 * second-destination, desired-destination and general markers at a coordinate or at the map
 * center. It can also change rotation or alpha, fade markers in and out, remove them, and toggle
 * vehicle visibility.
 */
package app.map.view;

import app.map.icon.Icon;

public interface MapMarkerOperations {

	/**
	 * Only vehicle markers take a z-index, a minimum zoom level, an id and a rotation when
	 * created.
	 */
	void addVehicleMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV,
                          float markerZIndex, float minimumZoomLevelToBeVisible,
                          String id, float markerRotation);

	void addDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	void addDesiredDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	void addSecondDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	void addOriginMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV);

	/**
	 * Fading, removal, rotation and alpha changes all find the marker by its string id.
	 */
	void fadeInMarker(String id);

	void fadeOutMarker(String id);

	void removeMarker(String id);

	void removeAllVehicles();

	void setVehicleMarkersVisible(boolean visible);

	void addMarkerOnCenter(String id, Icon bitmap, float anchorU, float anchorV, float zIndex);

	void addMarker(String id, double lat, double lng, Icon bitmap, float anchorU, float anchorV, float zIndex);

	void changeMarkerRotation(String id, float angle);

	void changeMarkerAlpha(String id, float alpha);
}
