/*
 * Our stand-in for the metrics SDK's entry point (the SDK is not served by Maven Central): once activated
 * it keeps the reported events, errors and user profile in memory and reaches no server.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    /** One reported event: its name and its attributes (a map or a JSON text). */
    public static final class Report {
        public final String name;
        public final Object attributes;

        Report(String name, Object attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private static YandexMetricaConfig config;
    private static boolean autoTracking;
    private static boolean locationTracking = true;
    private static String userProfileId;
    private static UserProfile userProfile;
    private static final List<Report> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());

    private YandexMetrica() {
    }

    /**
     * Ignores the context and only keeps the config; the SDK starts its reporting here.
     */
    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
    }

    /**
     * Only sets a flag; unlike the SDK, no activity is tracked.
     */
    public static void enableActivityAutoTracking(Application application) {
        autoTracking = true;
    }

    public static void setLocationTracking(boolean enabled) {
        locationTracking = enabled;
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
        if (config != null) events.add(new Report(name, attributes));
    }

    public static void reportEvent(String name, String json) {
        if (config != null) events.add(new Report(name, json));
    }

    /**
     * The message argument is dropped; only the throwable is kept.
     */
    public static void reportError(String message, Throwable error) {
        if (config != null) errors.add(error);
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }

    public static void reportUserProfile(UserProfile profile) {
        if (config != null) userProfile = profile;
    }

    public static YandexMetricaConfig getConfig() {
        return config;
    }

    public static boolean isActivityAutoTracking() {
        return autoTracking;
    }

    public static boolean isLocationTracking() {
        return locationTracking;
    }

    public static String getUserProfileID() {
        return userProfileId;
    }

    public static UserProfile getUserProfile() {
        return userProfile;
    }

    public static List<Report> getReportedEvents() {
        return new ArrayList<>(events);
    }

    public static List<Throwable> getReportedErrors() {
        return new ArrayList<>(errors);
    }
}
