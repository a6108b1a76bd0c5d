/*
 * Our stand-in for the attribution SDK's entry point (the SDK is not served by Maven Central): it keeps the
 * configuration, the tracked events and the opened deep links in memory and reaches no server.
 */
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<Uri> deepLinks = Collections.synchronizedList(new ArrayList<>());
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** Events are kept only once the SDK was created, as the SDK drops them before. */
    public static void trackEvent(AdjustEvent event) {
        if (config != null) events.add(event);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        if (config != null) deepLinks.add(url);
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static List<Uri> getOpenedUrls() {
        return new ArrayList<>(deepLinks);
    }
}
