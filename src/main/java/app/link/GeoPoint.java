/*
 * Holds a latitude and longitude as doubles in public, mutable fields, with plain getters.
 */
package app.link;

public class GeoPoint
{
  public double latitude;
  public double longitude;

  public GeoPoint (double latitude, double longitude)
  {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude()
  {
    return latitude;
  }

  public double getLongitude()
  {
    return longitude;
  }
}
