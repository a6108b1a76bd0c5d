/*
 * A map event of type 2001 that carries a target latitude and longitude, each readable and
 * writable.
 */
package app.map.command;

public final class MapCenterCommand extends MapEvent {

	public double latitude;
	public double longitude;

	public MapCenterCommand(int id, double latitude, double longitude) {
		// Every instance gets type code 2001, so receivers can tell it apart from camera commands
		// (2000).
		super(id, 2001);
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
