/*
 * Turns ride-state updates and header clicks into MainHeaderView changes, and sends the
 * passenger's choices back through DataManagerHost. view() and interactor() cast what the base
 * class holds and may return null. Every handler checks for null first, so a call made with no
 * view or interactor attached does nothing.
 */
package app.injection;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;
import cab.snapp.passenger.data.models.RideInformation;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.cab.units.mainheader.MainHeaderView;
import com.google.android.gms.maps.model.LatLng;

/**
 * The main header's presenter: before a ride it offers who the ride is for and the way back to
 * the super-app; in a ride it shows the safety button instead.
 */
public class RideStatusPresenter extends BasePresenter {
    ReportManagerHelper reportManagerHelper;
    CoachMarkManager coachMarkManager;
    /**
     * Null while the ride is unpriced; otherwise the last text received.
     */
    private String paymentStatusText;

    private MainHeaderView view() {
        return (MainHeaderView) getView();
    }

    private DataManagerHost interactor() {
        return (DataManagerHost) getInteractor();
    }

    /**
     * Being in a ride wins over the state value. STATE_NONE shows the passenger choice, and any
     * other state hides both groups. For example, an accepted state with inRide false hides the
     * passenger choice and the safety button, and leaves the back button as it was.
     */
    public void onRideStateChanged(int state, boolean inRide) {
        MainHeaderView view = view();
        if (view == null) {
            return;
        }
        if (inRide) {
            view.hideRideForFriendViews();
            view.hideBackButton();
            view.showSimpleSafetyButton();
        } else if (state == app.core.passenger.data.RideDataManager.STATE_NONE) {
            view.showRideForFriendViews();
            view.hideSafetyButton();
            view.setHomeIconToSuperAppButton();
            // The button label is set again from the interactor's flag. With no interactor it
            // falls back to the "myself" text.
            onRideForFriendChange(interactor() != null && interactor().isRideForFriend());
        } else {
            view.hideRideForFriendViews();
            view.hideSafetyButton();
        }
    }

    public void onDestinationSelected() {
        if (view() != null) {
            view().hideRideForFriendViews();
        }
    }

    /**
     * This can only show the safety button, never hide it; hiding is left to onRideStateChanged.
     */
    public void onRideDataUpdated(LatLng origin, LatLng destination, RideInformation details, boolean inRide) {
        if (view() != null && inRide) {
            view().showSimpleSafetyButton();
        }
    }

    /** The payment status line of the ride; kept until the next update. */
    public void onPaymentStatusUpdated(String text, int color, boolean unpriced) {
        // For example, ("Paid", c, true) stores null, and ("Paid", c, false) stores "Paid".
        paymentStatusText = unpriced ? null : text;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void onRideForFriendChange(boolean forFriend) {
        if (view() == null) {
            return;
        }
        if (forFriend) {
            view().setSelectPassengerButtonTextForOthers();
        } else {
            view().setSelectPassengerButtonTextForMyself();
        }
    }

    public void setBadgeNumber(int badgeNumber) {
        if (view() != null) {
            view().setBadgeNumber(badgeNumber);
        }
    }

    public void onSideMenuClicked() {
        if (interactor() != null) {
            interactor().openSideMenu();
        }
    }

    /**
     * A new dialog is built on each click with the current choice preselected, then shown.
     */
    public void onSelectPassengerButtonClicked() {
        if (view() != null && interactor() != null) {
            view().createSelectPassengerDialog(interactor().isRideForFriend()
                    ? MainHeaderView.OTHERS_POSITION : MainHeaderView.MYSELF_POSITION);
            view().showSelectPassengerDialog();
        }
    }

    /**
     * Only OTHERS_POSITION means a friend; any other position means the passenger. DataManagerHost
     * ignores the choice once a ride is requested.
     */
    public void onPassengersDialogItemSelected(int position) {
        if (interactor() != null) {
            interactor().setRideForFriend(position == MainHeaderView.OTHERS_POSITION);
        }
    }

    public void onPassengersDialogDismissed() {
    }

    public void onBackFromSuperAppButtonClicked() {
        if (interactor() != null) {
            interactor().finishCab();
        }
    }

    /**
     * This does the same as the back button: both finish the hosting activity.
     */
    public void onShowSuperAppButtonClicked() {
        if (interactor() != null) {
            interactor().finishCab();
        }
    }
}
