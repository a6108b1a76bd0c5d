/*
 * Implementations report where a point stands against the visible map area as one of ten int
 * codes, from 400 to 409. They take a zoom level and the previous latitude and longitude.
 * MapDirectionConstants repeats the same codes, and the Companion field exposes it.
 */
package app.map.direction;

/**
 * Tells in which direction a point lies relative to the visible map area.
 */
public interface MapDirection {

	/**
	 * 400 means the direction is unknown and 401 means the point is inside the area. 402 to 409
	 * cover four sides, then four corners.
	 */
	int UNKNOWN = 400;
	int IS_IN_VISIBlE_AREA = 401;
	int IS_TO_NORTH = 402;
	int IS_TO_SOUTH = 403;
	int IS_TO_WEST = 404;
	int IS_TO_EAST = 405;
	int IS_TO_NORTH_WEST = 406;
	int IS_TO_NORTH_EAST = 407;
	int IS_TO_SOUTH_WEST = 408;
	int IS_TO_SOUTH_EAST = 409;
	MapDirectionConstants Companion = MapDirectionConstants.instance;

	int getDirectionFromVisibleArea(int zoomLevel, double previousLat, double previousLng);

	/**
	 * Mirrors the interface codes as static fields with one shared instance. The private
	 * constructor prevents any other instance.
	 */
	final class MapDirectionConstants {
		public static final int UNKNOWN = 400;
		public static final int IS_IN_VISIBlE_AREA = 401;
		public static final int IS_TO_NORTH = 402;
		public static final int IS_TO_SOUTH = 403;
		public static final int IS_TO_WEST = 404;
		public static final int IS_TO_EAST = 405;
		public static final int IS_TO_NORTH_WEST = 406;
		public static final int IS_TO_NORTH_EAST = 407;
		public static final int IS_TO_SOUTH_WEST = 408;
		public static final int IS_TO_SOUTH_EAST = 409;
		public static final MapDirectionConstants instance = new MapDirectionConstants();

		private MapDirectionConstants() {

		}
	}

}
