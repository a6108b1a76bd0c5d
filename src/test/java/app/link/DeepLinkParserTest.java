/*
 * Tests DeepLinkParser.parse and DeepLinkHandler under Robolectric, using a plain Application
 * instead of the app's own. Each parse test feeds in a literal URI. It then checks the DeepLink's
 * host, its path1 to path3 segments with their types, the query as extra data, the raw string and
 * the scheme. The last test drives DeepLinkHandler: parseDeepLink stores the segments, and handle
 * passes them on until a handler returns true, after which later handlers see nothing.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.deeplink.DeepLinkHandler;
import app.link.types.DeepLinkHost;
import app.link.types.LinkType;
import app.link.types.Scheme;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links as the app reads them: host and path segments, web and geo forms, sign-up links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkParserTest {

    @Test
    public void appLinkGivesHostPathsQueryAndRawData() {
        // The custom scheme gives host Open, the segments main and settings, and the query
        // source=push.
        DeepLink link = DeepLinkParser.parse("rideapp://open/main/settings?source=push");

        assertEquals(DeepLinkHost.Open, link.getHost());
        assertEquals("main", link.getPath1().getValue());
        assertEquals("settings", link.getPath2().getValue());
        assertEquals(LinkType.Text, link.getPath2().getType());
        // Only two segments follow the host, so the third is null.
        assertNull(link.getPath3());
        assertEquals("push", link.getExtraData().getString("source"));
        assertEquals("rideapp://open/main/settings?source=push", link.getRawData());
        // The app's own scheme maps to no Scheme value, so getScheme is null; only https and geo
        // are shown to map.
        assertNull(link.getScheme());
    }

    @Test
    public void webLinkTakesItsHostFromTheFirstSegmentAndUnknownHostsStayNull() {
        // For https the URI host is the web domain, so the first path segment, open, gives the
        // host, and services and bill move into path1 and path2.
        DeepLink web = DeepLinkParser.parse("https://app.example/open/services/bill");
        assertEquals(Scheme.HTTPS, web.getScheme());
        assertEquals(DeepLinkHost.Open, web.getHost());
        assertEquals("services", web.getPath1().getValue());
        assertEquals("bill", web.getPath2().getValue());

        // An empty path leaves no segment to read a host from, yet the query still lands in the
        // extra data.
        DeepLink universal = DeepLinkParser.parse("https://deeplink.example/?superapp_service=4");
        assertNull(universal.getHost());
        assertEquals("4", universal.getExtraData().getString("superapp_service"));

        // A host missing from DeepLinkHost gives null, while TSA maps to DeepLinkHost.TSA.
        assertNull(DeepLinkParser.parse("baly://somewhere/else").getHost());
        assertEquals(DeepLinkHost.TSA, DeepLinkParser.parse("baly://TSA/1234").getHost());
    }

    @Test
    public void geoLinkGivesOneLocationWithZoom() {
        // Latitude and longitude come from the part before the query and zoom from z, so 35.7,51.4
        // with z=15 gives one Location path.
        DeepLink link = DeepLinkParser.parse("geo:35.7,51.4?z=15");
        assertEquals(Scheme.Geo, link.getScheme());
        assertEquals(LinkType.Location, link.getPath1().getType());
        assertEquals(35.7, link.getPath1().getLocation().getLatitude(), 1e-9);
        assertEquals(51.4, link.getPath1().getLocation().getLongitude(), 1e-9);
        assertEquals(15, link.getPath1().getZoom());

        // The asserted latitude 35.1 comes from the q parameter and not from the 0,0 before the
        // query.
        DeepLink query = DeepLinkParser.parse("geo:0,0?q=35.1,51.2(Home)");
        assertEquals(35.1, query.getPath1().getLocation().getLatitude(), 1e-9);

        // A geo body that isn't a coordinate pair gives no path1.
        assertNull(DeepLinkParser.parse("geo:nowhere").getPath1());
    }

    @Test
    public void signUpLinkSegmentsStayPendingUntilAHandlerTakesThem() {
        DeepLinkHandler handler = new DeepLinkHandler();
        List<List<String>> seen = new ArrayList<>();
        // Stores the segments open, recover and 5521 for the handlers below.
        handler.parseDeepLink("balycab://open/recover/5521");

        // The first handler declines by returning false, so the segments stay. The second takes
        // them, and the third is never called, which leaves two entries in seen.
        handler.handle(segments -> { seen.add(segments); return false; });
        handler.handle(segments -> { seen.add(segments); return true; });
        handler.handle(segments -> { seen.add(segments); return true; });

        assertEquals(2, seen.size());
        // The segments handed over include the host open as their first element.
        assertEquals(List.of("open", "recover", "5521"), seen.get(1));

        // only cab links are kept for sign-up
        handler.parseDeepLink("baly://open/recover/5521");
        // This link stored nothing, so the handler isn't called and the count stays at two.
        handler.handle(segments -> { seen.add(segments); return true; });
        assertEquals(2, seen.size());
    }
}
