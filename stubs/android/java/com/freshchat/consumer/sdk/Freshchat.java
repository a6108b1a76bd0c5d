// Our stand-in for the Freshchat SDK (not served by Maven Central). It keeps the configuration, the
// link listener and the locale the chat was last told about; no chat server is reached.
package com.freshchat.consumer.sdk;

import android.content.Context;

import java.util.Locale;

public final class Freshchat {

    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatWebViewListener webviewListener;
    private String locale;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public void setWebviewListener(FreshchatWebViewListener listener) {
        webviewListener = listener;
    }

    public FreshchatWebViewListener getWebviewListener() {
        return webviewListener;
    }

    /** The chat follows the app's current default locale. */
    public void notifyAppLocaleChange() {
        locale = Locale.getDefault().toLanguageTag();
    }

    public String getLocale() {
        return locale;
    }
}
