package app.link;

import android.net.Uri;
import android.os.Bundle;

import app.link.types.DeepLinkHost;
import app.link.types.LinkType;
import app.link.types.Scheme;

import java.util.List;

/**
 * Turns a link into a {@link DeepLink}: scheme, host and up to three path segments, the query
 * parameters as extra data and the whole link as raw data.
 * <ul>
 * <li>app links ({@code rideapp://open/main/settings}): the host names the part of the app;</li>
 * <li>web links ({@code https://app.example/open/main/settings}): the first path segment stands for
 * the host;</li>
 * <li>geo links ({@code geo:35.7,51.4?z=15}): one location segment, with the zoom when given.</li>
 * </ul>
 * A scheme or host the app does not know stays null.
 */
public final class DeepLinkParser
{
  private DeepLinkParser()
  {
  }

  public static DeepLink parse (String link)
  {
    return link == null ? null : parse(Uri.parse(link));
  }

  public static DeepLink parse (Uri uri)
  {
    if (uri == null || uri.getScheme() == null) {
      return null;
    }
    Scheme scheme = schemeOf(uri.getScheme());
    if (scheme == Scheme.Geo) {
      return new DeepLink(scheme, null, geoSegment(uri.getSchemeSpecificPart()), null, null)
          .setRawData(uri.toString());
    }
    if (uri.isOpaque()) {
      return new DeepLink(scheme, null, null, null, null).setRawData(uri.toString());
    }
    List<String> segments = uri.getPathSegments();
    int first = 0;
    String host = uri.getHost();
    if (isWeb(uri.getScheme())) {
      host = segments.isEmpty() ? null : segments.get(0);
      first = 1;
    }
    Bundle extras = new Bundle();
    for (String name : uri.getQueryParameterNames()) {
      extras.putString(name, uri.getQueryParameter(name));
    }
    return new DeepLink(scheme, DeepLinkHost.fromValue(host), segment(segments, first),
        segment(segments, first + 1), segment(segments, first + 2), extras).setRawData(uri.toString());
  }

  private static Scheme schemeOf (String value)
  {
    for (Scheme scheme : Scheme.values()) {
      if (scheme.getValue().equalsIgnoreCase(value)) {
        return scheme;
      }
    }
    return null;
  }

  private static boolean isWeb (String scheme)
  {
    return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
  }

  private static MapLink segment (List<String> segments, int index)
  {
    return index < segments.size() ? new MapLink(LinkType.Text, null, segments.get(index)) : null;
  }

  /**
   * "lat,lng", "lat,lng?z=zoom" or "0,0?q=lat,lng(label)"; a malformed location gives null.
   */
  private static MapLink geoSegment (String part)
  {
    if (part == null) {
      return null;
    }
    String coordinates = part;
    String query = "";
    int q = part.indexOf('?');
    if (q >= 0) {
      coordinates = part.substring(0, q);
      query = part.substring(q + 1);
    }
    int zoom = 0;
    for (String param : query.split("&")) {
      if (param.startsWith("q=")) {
        String value = Uri.decode(param.substring(2));
        int label = value.indexOf('(');
        coordinates = label >= 0 ? value.substring(0, label) : value;
      } else if (param.startsWith("z=")) {
        try {
          zoom = Integer.parseInt(param.substring(2));
        } catch (NumberFormatException ignored) {
        }
      }
    }
    String[] latLng = coordinates.split(",");
    if (latLng.length < 2) {
      return null;
    }
    try {
      GeoPoint point = new GeoPoint(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
      MapLink link = new MapLink(LinkType.Location, point, coordinates);
      link.setZoom(zoom);
      return link;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
