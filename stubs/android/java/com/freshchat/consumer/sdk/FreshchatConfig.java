// Our stand-in for the Freshchat SDK (not served by Maven Central): the chat account settings.
package com.freshchat.consumer.sdk;

/**
 * Holds the chat account's id and key, an optional domain, and camera, gallery and file switches
 * that start on; each setter returns this for chaining.
 */
public class FreshchatConfig {

    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled = true;
    private boolean gallerySelectionEnabled = true;
    private boolean fileSelectionEnabled = true;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDomain() {
        return domain;
    }

    public FreshchatConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public boolean isCameraCaptureEnabled() {
        return cameraCaptureEnabled;
    }

    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
        return this;
    }

    public boolean isGallerySelectionEnabled() {
        return gallerySelectionEnabled;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
        return this;
    }

    public boolean isFileSelectionEnabled() {
        return fileSelectionEnabled;
    }

    public FreshchatConfig setFileSelectionEnabled(boolean enabled) {
        fileSelectionEnabled = enabled;
        return this;
    }
}
