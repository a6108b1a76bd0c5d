/*
 * Holds at most one pending deep link and hands it to registered handlers once a router is
 * available. setDeepLink stores the link and raises the pending flags. handleDeepLink later offers
 * the link to each handler in registration order until one accepts it, then clears the flags. The
 * static helpers classify links by host, scheme or string prefix. setDeepLink, getDeepLink and
 * handleDeepLink synchronize on the instance, while the other setters and getters do not.
 */
package app.deeplink;

import android.net.Uri;

import app.deeplink.dispatchers.DeepLinkHandler;
import app.deeplink.dispatchers.MainDeepLinkHandler;
import app.link.DeepLink;
import app.link.types.DeepLinkHost;
import app.link.types.Scheme;
import cab.snapp.arch.protocol.BaseRouter;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkManager {
    public static final String OPEN_ADD_CREDIT_DEEP_LINK = "rideapp://open/main/addcredit";
    public static final String OPEN_TALLANO_APP_DEEP_LINK = "rideapp://open";
    public static final String PAYLOAD = "payload";
    public DeepLink deepLink;
    public boolean pendingDeepLink;
    public boolean pendingCabDeepLink;
    public String pendingPayload;
    /**
     * handleDeepLink consults these in insertion order and stops at the first that returns true,
     * so registration order sets priority.
     */
    public List<DeepLinkHandler> dispatchers = new ArrayList<>();

    public void addDispatcher(DeepLinkHandler dispatcher) {
        this.dispatchers.add(dispatcher);
    }

    public boolean hasPendingDeepLink() {
        return this.pendingDeepLink;
    }

    public boolean hasPendingCabDeepLink() {
        return this.pendingCabDeepLink;
    }

    public synchronized void setDeepLink(DeepLink deepLink) {
        // A null link is ignored, so the previous link and flags stay as they were.
        if (deepLink != null) {
            this.deepLink = deepLink;
            this.pendingDeepLink = true;
            // Links under the main path also set the cab flag. Nothing here resets it, so it stays
            // true until handleDeepLink runs, even if a later link is outside that path.
            if (deepLink.getRawData().startsWith("rideapp://open/main")) {
                this.pendingCabDeepLink = true;
            }
        }
    }

    public void setHasPendingDeepLink(boolean hasPendingDeepLink) {
        this.pendingDeepLink = hasPendingDeepLink;
    }

    public void setPayload(String payload) {
        this.pendingPayload = payload;
    }

    public synchronized DeepLink getDeepLink() {
        return this.deepLink;
    }

    public static boolean isDeepLinkRideRelated(DeepLink deepLink) {
        if (deepLink != null) {
            // Ride, Shortcut, the geo scheme and the Eco, Rose, Box and Bike hosts all count as
            // ride-related; null input yields false.
            if (deepLink.getHost() != null && (deepLink.getHost() == DeepLinkHost.Ride || deepLink.getHost() == DeepLinkHost.Shortcut)) {
                return true;
            }
            if (deepLink.getScheme() == Scheme.Geo) {
                return true;
            }
            if (deepLink.getHost() != null && (deepLink.getHost() == DeepLinkHost.Eco || deepLink.getHost() == DeepLinkHost.Rose || deepLink.getHost() == DeepLinkHost.Box || deepLink.getHost() == DeepLinkHost.Bike)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDeepLinkCabRelated(DeepLink deepLink) {
        return MainDeepLinkHandler.shouldWorkWithDeepLink(deepLink);
    }

    public synchronized void handleDeepLink(BaseRouter baseRouter) {
        if (this.pendingDeepLink) {
            DeepLink deepLink = this.deepLink;
            if (deepLink != null) {
                for (DeepLinkHandler dispatcher : this.dispatchers) {
                    if (dispatcher.handleDeepLink(baseRouter, deepLink, this.pendingPayload)) {
                        this.pendingDeepLink = false;
                        this.pendingCabDeepLink = false;
                        this.pendingPayload = null;
                        return;
                    }
                }
                // No handler accepted the link, yet the flags are still cleared so it is not
                // offered again. pendingPayload is kept, though, and is passed to the next link's
                // handlers.
                this.pendingDeepLink = false;
                this.pendingCabDeepLink = false;
            }
        }
    }

    public static boolean isUniversalDeeplink(Uri uri) {
        return isUniversalDeeplink(uri.toString());
    }

    public static boolean isUniversalDeeplink(String deeplink) {
        return deeplink.startsWith("https://app.example");
    }

    public static boolean isSuperAppServicesDeeplink(String deeplink) {
        return deeplink.startsWith(OPEN_TALLANO_APP_DEEP_LINK);
    }
}
