/* Our stand-in for the chat SDK's uploaded file (the SDK is not served by Maven Central). */
package im.crisp.client.internal.attachment;

import java.net.URL;

public final class UploadedAttachment {
    private final String name;
    private final URL url;

    public UploadedAttachment(String name, URL url) {
        this.name = name;
        this.url = url;
    }

    public String getName() { return name; }
    public URL getUrl() { return url; }
}
