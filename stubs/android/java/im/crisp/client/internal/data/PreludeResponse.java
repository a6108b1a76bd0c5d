/* Our stand-in for the chat SDK's settings prelude answer (the SDK is not served by Maven Central):
 * whether the chat socket is on, where it is, and the settings' fingerprint. */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

public final class PreludeResponse {
    @SerializedName("socket") private boolean socket;
    @SerializedName("url") private URL url;
    @SerializedName("fingerprint") private long fingerprint;

    public boolean isSocketEnabled() { return socket; }
    public URL getUrl() { return url; }
    public long getFingerprint() { return fingerprint; }
}
