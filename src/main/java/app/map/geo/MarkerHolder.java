/*
 * Wraps a marker of any type together with the minimum zoom level at which it applies and a
 * mutable visibility flag that starts as true.
 */
package app.map.geo;

public final class MarkerHolder<Marker> {

	public final Marker marker;

	public final float minimumZoomLevel;
	public boolean visible;

	public MarkerHolder(Marker marker, float minimumZoomLevel) {
		this.marker = marker;
		this.minimumZoomLevel = minimumZoomLevel;
		this.visible = true;
	}

	public final Marker getMarker() {
		return this.marker;
	}

	public final float getMinimumZoomLevel() {
		return this.minimumZoomLevel;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	/**
	 * Returns this holder, so calls can be chained.
	 */
	public final MarkerHolder<Marker> setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
