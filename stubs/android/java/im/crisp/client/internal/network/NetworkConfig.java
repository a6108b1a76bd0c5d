/* Our stand-in for the chat SDK's network settings (the SDK is not served by Maven Central): one HTTP
 * client for its REST calls, and the website id that Crisp.configure sets (unset, the chat is not
 * configured). */
package im.crisp.client.internal.network;

import im.crisp.client.Crisp;
import im.crisp.client.internal.errors.ConfigurationException;

import okhttp3.OkHttpClient;

public final class NetworkConfig {
    private static OkHttpClient client;

    private NetworkConfig() { }

    public static synchronized OkHttpClient getHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static String getWebsiteId() throws ConfigurationException {
        String websiteId = Crisp.getWebsiteId();
        if (websiteId == null) throw new ConfigurationException("The chat has no website id: call Crisp.configure first");
        return websiteId;
    }
}
