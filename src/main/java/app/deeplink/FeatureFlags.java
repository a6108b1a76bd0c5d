/*
 * Reads build-time switches from BuildConfig as constants and static checks.
 */
package app.deeplink;

import app.injection.BuildConfig;

public class FeatureFlags {
    public static final boolean SEND_ANALYTICS_DATA = BuildConfig.SEND_ANALYTICS_DATA;
    public static final boolean SEND_STAGING_ANALYTICS_DATA = BuildConfig.SEND_STAGING_ANALYTICS_DATA;
    public static final boolean QUIC_SUPPORT = BuildConfig.QUIC_SUPPORT;

    public static boolean isNetworkMonitoringEnabled() {
        return BuildConfig.NETWORK_MONITORING;
    }

    /**
     * True only when production analytics are off and staging analytics are on.
     */
    public static boolean isEndpointSwitchEnabled() {
        return !BuildConfig.SEND_ANALYTICS_DATA && BuildConfig.SEND_STAGING_ANALYTICS_DATA;
    }

    /**
     * Hard-coded false whatever the build config.
     */
    public static boolean isDev() {
        return false;
    }
}
