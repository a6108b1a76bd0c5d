/* Our stand-in for the chat SDK's website settings event (the SDK is not served by Maven Central):
 * the settings the settings API answers (its theme colour), stamped with the website and socket
 * address. Kept by MessageCache. */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.ui.ThemeStyles;

import java.io.Serializable;
import java.net.URL;

public final class MessageListEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("settings") public Settings settings = new Settings();
    @SerializedName("website_id") private String websiteId;
    @SerializedName("url") private URL url;

    public String getWebsiteId() { return websiteId; }
    public void setWebsiteId(String websiteId) { this.websiteId = websiteId; }
    public URL getUrl() { return url; }
    public void setUrl(URL url) { this.url = url; }

    public static final class Settings implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("color_theme") public ThemeStyles.ThemeColor themeColor = ThemeStyles.ThemeColor.DEFAULT;
    }
}
