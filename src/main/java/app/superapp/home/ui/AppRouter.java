/*
 * Routes the home screen's actions to their destinations. Navigation-graph ids go through the
 * overridden navigateTo methods, which first switch to the over-the-map navigation controller of
 * the interactor's controller. Club and voucher actions change the parent interactor's tab
 * instead. Cab actions start an activity from an intent built by the app-wide compass. The
 * pop-and-route methods either pop back inside an open flow or navigate into it afresh.
 */
package app.superapp.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.galdeto.passenger.R;

import app.superapp.home.TabSelector;
import app.ui.animation.DialerUtils;

import cab.snapp.arch.protocol.BaseRouter;
import app.rider.passenger.BaseApplication;

/**
 * AppRouter for manage navigation and Routes
 */
public class AppRouter extends BaseRouter<HomeInteractor> {

    /**
     * Switches to the over-the-map navigation controller before navigating.
     *
     * @param id resource id
     */
    @Override public void navigateTo(int id) {
        // When the interactor or its controller is null, the swap is skipped and super.navigateTo
        // uses whichever navigation controller was set last.
        if (getInteractor() != null && getInteractor().getController() != null) {
            setNavigationController(getInteractor().getController().getOvertheMapNavigationController());
        }
        super.navigateTo(id);
    }

    /**
     * Navigate to Tour unit
     *
     */
    public void routeToTourUnit() {
        navigateTo(R.id.toTourController);
    }

    /**
     * Navigate to Payment
     *
     */
    public void routeToPayment(Bundle bundle) {
        // The bundle travels with the toPaymentController action through the two-argument
        // navigateTo override below.
        navigateTo(R.id.toPaymentController, bundle);
    }

    /**
     * Navigate to Sim charge
     *
     */
    public void routeToDorraToController() {
        navigateTo(R.id.toDorraToController);
    }

    /**
     * Navigate to Internet package
     *
     */
    public void routeToZaltaRexController(Bundle bundle) {
        // Uses the toTallanoChargeController action, the same one popAndRouteToZaltaRexController
        // falls back to when it cannot pop.
        navigateTo(R.id.toTallanoChargeController, bundle);
    }

    /**
     * Navigate to Internet package V2
     *
     */
    public void routeToZaltaRexControllerV2() {
        navigateTo(R.id.toZaltaRexController);
    }

    /**
     * Call the given number
     *
     */
    public void routToDialer(Activity activity, String number) {
        // Delegates entirely to DialerUtils.callNumber; no navigation controller is involved.
        DialerUtils.callNumber(activity, number);
    }

    /**
     * Navigate to Club unit
     *
     */
    public void routeToClub() {
        // Changes the parent interactor's tab rather than navigating. With no interactor, or a
        // parent that does not implement TabSelector, the call does nothing.
        if (getInteractor() != null && getInteractor().getParentInteractor() instanceof TabSelector) {
            TabSelector tabSelector = (TabSelector) getInteractor().getParentInteractor();
            tabSelector.setCurrentTab("TAB_LOYALTY");
        }
    }

    /**
     * Navigate to Voucher Center
     *
     */
    public void routeToVoucherCenter() {
        // Same parent-tab mechanism as routeToClub, selecting the voucher-center tab key.
        if (getInteractor() != null && getInteractor().getParentInteractor() instanceof TabSelector) {
            TabSelector tabSelector = (TabSelector) getInteractor().getParentInteractor();
            tabSelector.setCurrentTab("TAB_VOUCHER_CENTER");
        }
    }

    /**
     * Navigate to Cab App without any closing
     *
     */
    public void routeToCabActivity(Activity activity, Bundle bundle) {
        // The intent comes from the app-wide compass. Extras are merged only for a non-null
        // bundle, and with a null activity the intent is built but never started.
        Intent intent = BaseApplication.getSuperAppCompass().openCab();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Navigate to Cab Payment Unit without any closing
     *
     */
    public void routeToPaymentUnitInCabActivity(Activity activity) {
        if (activity != null) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing Cab activity in the task forward and
            // finishes the activities above it, instead of stacking a second copy. The intent is
            // built only when there is an activity to start it.
            Intent intent = BaseApplication.getSuperAppCompass().openCab("payment");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Navigate to bill payment unit
     *
     */
    public void routeToTallanoBillPaymentController() {
        navigateTo(R.id.toBillPaymentController);
    }

    public void routeToTripAndRoomLauncherActivity(Bundle bundle) {
    }

    public void routeToFlightActivity(Bundle bundle) {
    }

    public void routeToHotelActivity(Bundle bundle) {
    }

    /**
     * The bundle goes to the PWA services destination through the overridden two-argument
     * navigateTo.
     */
    public void routeToPwa(Bundle bundle) {
        navigateTo(R.id.toSuperAppServicesPwa, bundle);
    }

    public void routeToEmpty() {
        navigateTo(R.id.homeNavHost);
    }

    /**
     * Navigate to sim charge
     */
    public void popAndRouteToDorraToController() {
        // Reads whatever navigation controller is currently set, without the over-the-map swap
        // that navigateTo performs. If the sim-charge payment screen is on top, it pops back to
        // dorraToController (false keeps that destination) so the user returns to the existing
        // flow. Otherwise it pushes a new copy.
        if (getNavigationController().getCurrentDestination() != null
                && getNavigationController().getCurrentDestination().getId() == R.id.dorraToPaymentController) {
            getNavigationController().popBackStack(R.id.dorraToController, false);
        } else {
            navigateTo(R.id.toDorraToController);
        }
    }

    /**
     * Navigate to internet package
     *
     */
    public void popAndRouteToZaltaRexController(Bundle bundle) {
        // Same pop-or-navigate rule. From the confirm-payment screen it pops to
        // tallanoChargeController; otherwise it navigates with the bundle, which the pop path
        // never uses.
        if (getNavigationController().getCurrentDestination() != null
                && getNavigationController().getCurrentDestination().getId() == R.id.zaltaRexConfirmPaymentController) {
            getNavigationController().popBackStack(R.id.tallanoChargeController, false);
        } else {
            navigateTo(R.id.toTallanoChargeController, bundle);
        }
    }

    /**
     * Navigate to internet package v2
     *
     */
    public void popAndRouteToZaltaRexV2ٰٰٰController() {
        // Same rule for the v2 flow: the payment screen pops back to zaltaRexController, and any
        // other current destination triggers a fresh navigation.
        if (getNavigationController().getCurrentDestination() != null
                && getNavigationController().getCurrentDestination().getId() == R.id.zaltaRexPaymentController) {
            getNavigationController().popBackStack(R.id.zaltaRexController, false);
        } else {
            navigateTo(R.id.toZaltaRexController);
        }
    }

    /**
     * Same controller swap as navigateTo(int), so calls that carry a bundle also land on the
     * over-the-map controller.
     */
    @Override
    public void navigateTo(int id, Bundle bundle) {
        if (getInteractor() != null && getInteractor().getController() != null) {
            setNavigationController(getInteractor().getController().getOvertheMapNavigationController());
        }
        super.navigateTo(id, bundle);
    }
}
