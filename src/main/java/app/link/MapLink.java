/*
 * Describes one link segment: a LinkType, a GeoPoint location, a string value and a zoom level;
 * value and zoom can change after construction.
 */
package app.link;

import app.link.types.LinkType;

public class MapLink
{
  public LinkType type;
  public GeoPoint location;
  public String value;
  /**
   * The constructor doesn't set this, so it stays 0 until setZoom is called.
   */
  public int zoom;

  public MapLink (LinkType type, GeoPoint location, String value)
  {
    this.type = type;
    this.location = location;
    this.value = value;
  }

  public GeoPoint getLocation()
  {
    return location;
  }

  public LinkType getType()
  {
    return type;
  }

  public String getValue()
  {
    return value;
  }

  public int getZoom()
  {
    return zoom;
  }

  public void setValue (String value)
  { this.value = value; }

  public void setZoom (int zoom)
  {
    this.zoom = zoom;
  }
}
