/*
 * Holds a parsed deep link: a Scheme, a DeepLinkHost, three MapLink path slots, an optional Bundle
 * of extras and the raw link text. Every field is public and mutable, and the getters return the
 * same values.
 */
package app.link;

import android.os.Bundle;

import app.link.types.DeepLinkHost;
import app.link.types.Scheme;

public class DeepLink
{
  public Scheme scheme;
  public DeepLinkHost host;
  public MapLink path1;
  public MapLink path2;
  public MapLink path3;
  /**
   * Null when the five-argument constructor is used.
   */
  public Bundle extraData;
  /**
   * Not set by either constructor; it stays null until setRawData is called.
   */
  public String rawData;

  public DeepLink (Scheme scheme, DeepLinkHost host, MapLink path1, MapLink path2, MapLink path3)
  {
    this.scheme = scheme;
    this.host = host;
    this.path1 = path1;
    this.path2 = path2;
    this.path3 = path3;
  }

  public DeepLink (Scheme scheme, DeepLinkHost host, MapLink path1, MapLink path2, MapLink path3, Bundle extraData)
  {
    this.scheme = scheme;
    this.host = host;
    this.path1 = path1;
    this.path2 = path2;
    this.path3 = path3;
    this.extraData = extraData;
  }

  public Bundle getExtraData()
  {
    return extraData;
  }

  public DeepLinkHost getHost()
  {
    return host;
  }

  public MapLink getPath1()
  {
    return path1;
  }

  public MapLink getPath2()
  {
    return path2;
  }

  public MapLink getPath3()
  {
    return path3;
  }

  public String getRawData()
  {
    return rawData;
  }

  public Scheme getScheme()
  {
    return scheme;
  }

  /**
   * Returns this so the call can be chained onto a constructor, as in new
   * DeepLink(...).setRawData(text).
   */
  public DeepLink setRawData (String rawData)
  {
    this.rawData = rawData;

    return this;
  }
}
