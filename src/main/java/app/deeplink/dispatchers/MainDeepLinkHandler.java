/*
 * Routes links whose host is Open and whose first path segment is "main" to screens on a
 * MainRouter, choosing the screen by the lower-cased second path segment. canHandle delegates to
 * the static shouldWorkWithDeepLink check, so callers can test a link without an instance. The
 * ride info manager decides the chat case, and the optional config manager decides the inbox case.
 * Both are read only when a link is routed.
 */
package app.deeplink.dispatchers;

import android.os.Bundle;

import cab.tallano.arch.protocol.BaseRouter;

import app.core.passenger.data.ConfigDataManager;
import app.data.managers.RideInfoManager;
import app.link.DeepLink;
import app.link.MapLink;
import app.link.types.DeepLinkHost;
import app.location.dialog.MainRouter;

public class MainDeepLinkHandler extends DeepLinkHandler {

    /**
     * Must be non-null whenever a "chat" link is routed, since it is read there without a null
     * check.
     */
    public RideInfoManager rideChatState;

    /**
     * Stays null when the single-argument constructor is used, and route then always picks the
     * plain inbox.
     */
    public ConfigDataManager configDataManager;

    public MainDeepLinkHandler(RideInfoManager rideChatState) {
        this.rideChatState = rideChatState;
    }

    public MainDeepLinkHandler(RideInfoManager rideChatState, ConfigDataManager configDataManager) {
        this(rideChatState);
        this.configDataManager = configDataManager;
    }

    /**
     * The first segment is compared case-sensitively to "main", whereas route lower-cases the
     * second segment before matching.
     */
    public static boolean shouldWorkWithDeepLink(DeepLink deepLink) {
        return deepLink.getHost() != null && deepLink.getHost().equals(DeepLinkHost.Open) && deepLink.getPath1() != null && deepLink.getPath1().getValue().equals("main");
    }

    @Override
    public <T extends BaseRouter> void route(T t, DeepLink deepLink, String source) {
        MapLink link2 = deepLink.getPath2();
        // Links with no second segment, routers that are not a MainRouter, and unknown segments
        // pass canHandle but cause no navigation here.
        if (t instanceof MainRouter && link2 != null) {
            MainRouter router = (MainRouter) t;
            switch (link2.getValue().toLowerCase()) {
                case "settings":
                    router.routeToSettingUnit();
                    return;
                // Promotion and reward open the same unit, and only the "open_page_with_deep_link"
                // extra picks the page. For example, "Reward" lower-cases to "reward" and sends
                // "reward_page".
                case "promotion":
                    Bundle bundle = new Bundle();
                    bundle.putString("open_page_with_deep_link", "voucher_page");
                    router.routeToPromotionUnit(bundle);
                    return;
                case "reward":
                    bundle = new Bundle();
                    bundle.putString("open_page_with_deep_link", "reward_page");
                    router.routeToPromotionUnit(bundle);
                    return;
                case "referral":
                    router.routeToReferralUnit();
                    return;
                case "addcredit":
                    router.routeToAddCreditDialog();
                    return;
                case "favorite":
                    router.routeToFavoriteUnit();
                    return;
                case "inbox":
                    // The configuration's message center test sends the inbox to the message center.
                    if (configDataManager != null && configDataManager.isMessageCenterAvailable()) {
                        router.routeToMessageCenter();
                    } else {
                        router.routeToInbox();
                    }
                    return;
                case "chat":
                    // With no active ride chat, the router is sent to routeToEmpty instead of the
                    // messaging screen.
                    if (rideChatState.isRideChatActive()) {
                        router.routeToTallanoMessaging();
                    } else {
                        router.routeToEmpty();
                    }
                    return;
            }
        }
    }

    @Override
    public boolean canHandle(DeepLink deepLink) {
        return shouldWorkWithDeepLink(deepLink);
    }

}
