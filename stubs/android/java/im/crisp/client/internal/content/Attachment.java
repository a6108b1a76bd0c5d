/* Our stand-in for the chat SDK's file content (the SDK is not served by Maven Central): a named file
 * with its type and address. */
package im.crisp.client.internal.content;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

public final class Attachment implements MessageContent {
    private static final long serialVersionUID = 1L;
    @SerializedName("name") private String name;
    @SerializedName("type") private String type;
    @SerializedName("url") private URL url;

    public Attachment(String name, String type, URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public URL getUrl() { return url; }
}
