package app.link.types;

/**
 * Host part of a deep link: which part of the app the link is for.
 */
public enum DeepLinkHost
{
  Open("open"),
  Ride("ride"),
  Shortcut("shortcut"),
  Eco("eco"),
  Rose("rose"),
  Box("box"),
  Bike("bike"),
  Recover("recover"),
  TSA("tsa");

  public String value;

  DeepLinkHost (String value)
  {
    this.value = value;
  }

  public String getValue()
  {
    return value;
  }

  /**
   * Case-insensitive; an unknown or null host gives null.
   */
  public static DeepLinkHost fromValue (String value)
  {
    if (value != null) {
      for (DeepLinkHost host : values()) {
        if (host.value.equalsIgnoreCase(value)) {
          return host;
        }
      }
    }
    return null;
  }
}
