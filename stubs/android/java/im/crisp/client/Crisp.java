/* Our stand-in for the chat SDK's entry point (the SDK is not served by Maven Central): it keeps the
 * user and session data the app hands over, which ChatActivity shows, the website id that
 * configure sets, and the context of the chat (its screen hands it over when it opens). */
package im.crisp.client;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Crisp {
    private static String userPhone;
    private static String userNickname;
    private static String sessionSegment;
    private static final Map<String, String> sessionStrings = new LinkedHashMap<>();
    private static String websiteId;
    private static android.content.Context context;

    private Crisp() {
    }

    public static synchronized void configure(android.content.Context appContext, String website) {
        context = appContext.getApplicationContext();
        websiteId = website;
    }

    static synchronized void attach(android.content.Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized android.content.Context getContext() {
        return context;
    }

    public static synchronized String getWebsiteId() {
        return websiteId;
    }

    public static void runOnUiThread(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    public static synchronized void setUserPhone(String phone) {
        userPhone = phone;
    }

    public static synchronized void setUserNickname(String nickname) {
        userNickname = nickname;
    }

    public static synchronized void setSessionString(String key, String value) {
        sessionStrings.put(key, value);
    }

    public static synchronized void setSessionSegment(String segment) {
        sessionSegment = segment;
    }

    public static synchronized String getUserPhone() {
        return userPhone;
    }

    public static synchronized String getUserNickname() {
        return userNickname;
    }

    public static synchronized String getSessionSegment() {
        return sessionSegment;
    }

    public static synchronized Map<String, String> getSessionStrings() {
        return new LinkedHashMap<>(sessionStrings);
    }

    /** Ends the chat session: the user and session data are forgotten (a new sign-in starts afresh). */
    public static synchronized void resetChatSession(android.content.Context context) {
        userPhone = null;
        userNickname = null;
        sessionSegment = null;
        sessionStrings.clear();
    }
}
