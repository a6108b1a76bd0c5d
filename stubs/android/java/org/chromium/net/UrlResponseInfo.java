// Our stand-in for Cronet's response description (org.chromium.net, cronet-api is not served by
// Maven Central), with only the members the app calls.
package org.chromium.net;

import java.util.List;
import java.util.Map;

public abstract class UrlResponseInfo {

    public abstract int getHttpStatusCode();

    public abstract String getHttpStatusText();

    /** The response headers in the order received, a repeated name once per value. */
    public abstract List<Map.Entry<String, String>> getAllHeadersAsList();

    public abstract String getNegotiatedProtocol();
}
