/* Our stand-in for the chat SDK's upload in progress (the SDK is not served by Maven Central): its id
 * and, once known, the address it is sent to. Kept by MessageCache. */
package im.crisp.client.internal.upload;

import java.io.Serializable;
import java.net.URL;

public final class Upload implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private URL url;

    public Upload(String id) { this.id = id; }

    public String getId() { return id; }
    public URL getUrl() { return url; }
    public void setUrl(URL url) { this.url = url; }
}
