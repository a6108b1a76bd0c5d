// Our stand-in for the Freshchat SDK (not served by Maven Central): told when a link in the chat is
// opened, so the app can show it itself.
package com.freshchat.consumer.sdk;

public interface FreshchatWebViewListener {
    void onLinkClicked(String url);
}
