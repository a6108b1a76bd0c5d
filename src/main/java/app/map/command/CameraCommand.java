/*
 * A map event of type 2000 that carries a camera position: latitude and longitude as doubles, and
 * zoom and tilt as ints. Each value can be read and changed through plain accessors after
 * construction.
 */
package app.map.command;

public final class CameraCommand extends MapEvent {

	public double latitude;
	public double longitude;
	public int zoom;
	public int tilt;

	public CameraCommand(int id, double latitude, double longitude,
                      int zoom, int tilt) {
		// The type code is fixed at 2000 for every instance, and the sequence number starts at -1.
		super(id, 2000);
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoom = zoom;
		this.tilt = tilt;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final int getTilt() {
		return tilt;
	}

	public final int getZoom() {
		return zoom;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setTilt(int tilt) {
		this.tilt = tilt;
	}

	public final void setZoom(int zoom) {
		this.zoom = zoom;
	}
}
