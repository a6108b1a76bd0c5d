package app.location.dialog;

import android.os.Bundle;

import app.deeplink.CrashLogger;
import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Router of the cab main unit: opens the side-menu screens over the map. A destination that the
 * current navigation graph does not hold is logged as non-fatal and nothing opens.
 */
public class MainRouter extends BaseRouter<Object> {

    public void routeToSettingUnit() {
        route(R.id.superAppSettingsController, null);
    }

    /**
     * The bundle's "open_page_with_deep_link" picks the voucher or the reward page.
     */
    public void routeToPromotionUnit(Bundle bundle) {
        route(R.id.voucherPlatformController, bundle);
    }

    public void routeToReferralUnit() {
        route(R.id.referralController, null);
    }

    public void routeToAddCreditDialog() {
        route(R.id.topUpPaymentController, null);
    }

    public void routeToFavoriteUnit() {
        route(R.id.alriVioController, null);
    }

    public void routeToInbox() {
        route(R.id.messagesController, null);
    }

    public void routeToMessageCenter() {
        route(R.id.messageCenterController, null);
    }

    public void routeToTallanoMessaging() {
        route(R.id.chatController, null);
    }

    public void routeToEmpty() {
        route(R.id.overTheMapEmptyController, null);
    }

    private void route(int destination, Bundle bundle) {
        try {
            navigateTo(destination, bundle);
        } catch (IllegalArgumentException e) {
            CrashLogger.getInstance().logNonfatalException(e);
        }
    }
}
