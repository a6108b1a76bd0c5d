/*
 * Draws the wait for its interactor. The cancel sheet is built on demand and kept in a field, so
 * the cancel result can later dismiss it or stop its loading. In the hurry flow, opening the
 * dialog resets isHurryEnabled. The dialog being shown starts the price fetch, the price is shown
 * with an animation listener, and enableHurryAnimation opens the confirm step. Confirming asks for
 * the hurry only while it is enabled. Request errors, maintenance, reallotment and the
 * driver-found state become messages, error dialogs or status text.
 */
package app.riderequest.ui;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.request_ride_waiting.RequestRideWaitingView;
import cab.tallano.passenger.units.request_ride_waiting.RideRequestCancellationBottomSheet;
import cab.tallano.passenger.units.request_ride_waiting.in_hurry_dialog.InHurryBottomSheetDialogFragment;

import app.galdeto.passenger.R;

/**
 * Shows the wait: the search for a driver, the cancel sheet, the hurry offer and its price, and
 * the request's errors.
 */
public class RequestRideWaitingPresenter extends BasePresenter<RequestRideWaitingView, RequestRideWaitingInteractor>
        implements RideRequestCancellationBottomSheet.DialogListener, InHurryBottomSheetDialogFragment.InHurryCallback {

    /** Whether the hurry price may be confirmed (its price has been shown). */
    public boolean isHurryEnabled;
    /**
     * Null whenever no sheet is open, because dismissCancellationSheet clears it.
     */
    private RideRequestCancellationBottomSheet cancellationSheet;

    public void onInitialize() {
        if (getView() != null) {
            getView().showSearching();
        }
    }

    // ---- cancel ----

    public void onCancelClicked() {
        if (getView() == null) {
            return;
        }
        // The sheet is built from the view's context, and this presenter is its listener, so its
        // buttons come back as onCancelRideClick and onReturnClick.
        cancellationSheet = RideRequestCancellationBottomSheet.Companion.getInstance(getView().getContext());
        cancellationSheet.setDialogListener(this);
        cancellationSheet.show();
    }

    @Override
    public void onCancelRideClick() {
        if (getInteractor() != null) {
            // The interactor ignores repeated taps while a cancel is still running (isCancelling).
            getInteractor().cancelRideRequest();
        }
    }

    @Override
    public void onReturnClick() {
        dismissCancellationSheet();
    }

    private void dismissCancellationSheet() {
        if (cancellationSheet != null) {
            cancellationSheet.dismiss();
            // Clearing the field makes a second dismissal a no-op, for example when a success
            // arrives after Return already closed the sheet.
            cancellationSheet = null;
        }
    }

    public void onCancelRideSuccessful(int messageRes) {
        // On success the sheet closes before the message is shown.
        dismissCancellationSheet();
        if (getView() != null) {
            getView().showMessage(messageRes);
        }
    }

    public void onCancelRideError(int messageRes) {
        // On error the sheet stays open with its loading hidden, so cancelling can be tried again.
        if (cancellationSheet != null) {
            cancellationSheet.hideLoading();
        }
        if (getView() != null) {
            getView().showMessage(messageRes);
        }
    }

    // ---- hurry ----

    public void onHurryClicked() {
        if (getView() != null) {
            // This resets the flag before the dialog opens, so a confirm is ignored until a new
            // price turns it back on.
            isHurryEnabled = false;
            getView().showInHurryDialog(this);
        }
    }

    @Override
    public void onDialogShown() {
        if (getInteractor() != null) {
            // Showing the dialog is what starts the price request; the interactor subscribes to it
            // with its own consumers.
            getInteractor().fetchHurryPrice();
        }
    }

    @Override
    public void onRetryCalculatePriceClicked() {
        if (getView() != null) {
            // A retry hides the error layout, then reruns the same fetch through onDialogShown.
            getView().hidePriceCalculationErrorLayout();
        }
        onDialogShown();
    }

    @Override
    public void onConfirmHurryPriceClicked() {
        if (getView() != null) {
            // The dialog closes on every confirm. If the price was never enabled, confirming only
            // closes it and asks for no hurry.
            getView().dismissInHurryDialog();
        }
        if (getInteractor() != null && isHurryEnabled) {
            getInteractor().requestHurry();
        }
    }

    @Override
    public void onPreviousPriceButtonClicked() {
        if (getView() != null) {
            getView().dismissInHurryDialog();
        }
    }

    /** The hurry price counts up in the dialog; the confirm button works once it is shown. */
    public void setPrice(int price) {
        if (getView() != null) {
            // A new listener holding this presenter is made for each price shown.
            getView().showHurryPrice(price, new HurryAnimationListener(this, false));
        }
    }

    public void enableHurryAnimation(boolean enable) {
        // The flag is always stored, but only true touches the view; false doesn't disable a
        // button that is already enabled.
        isHurryEnabled = enable;
        if (enable && getView() != null) {
            getView().enableConfirmHurryPriceButton();
        }
    }

    public void hidePriceView() {
        if (getView() != null) {
            getView().hidePriceView();
        }
    }

    public void showPriceCalculationErrorLayout() {
        if (getView() != null) {
            getView().showPriceCalculationErrorLayout();
        }
    }

    public void showInHurryButton(boolean show) {
        if (getView() != null) {
            getView().showInHurryButton(show);
        }
    }

    public void showHurryEnabledText() {
        if (getView() != null) {
            getView().showHurryEnabledText(true);
            // Showing the hurry-enabled text also hides the hurry button, so the two are never
            // shown together.
            getView().showInHurryButton(false);
        }
    }

    public void hideHurryEnabledText() {
        if (getView() != null) {
            getView().showHurryEnabledText(false);
        }
    }

    // ---- the request's answers and the ride's state ----

    public void onWaitingGifReady(String gifUrl) {
        if (getView() != null) {
            getView().showWaitingGif(gifUrl);
        }
    }

    public void onRideRequestError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }
    }

    public void onUnderMaintenance() {
        if (getView() != null) {
            // The text is read from the view's context resources, so it needs the view checked
            // first.
            getView().showUnderMaintenance(getView().getContext().getString(R.string.ride_request_under_maintenance));
        }
    }

    public void onUserUnableToRequestBoxForFriend() {
        if (getView() != null) {
            getView().showError(getView().getContext().getString(R.string.ride_request_box_for_friend));
        }
    }

    public void onUserAlreadyInRideAsFriend() {
        if (getView() != null) {
            getView().showError(getView().getContext().getString(R.string.ride_request_already_in_ride_as_friend));
        }
    }

    public void onCloseRequestRideErrorDialog() {
        if (getView() != null) {
            getView().hideError();
        }
    }

    public void onCloseUnderMaintenanceDialog() {
        // Unlike closing the plain error dialog, closing the maintenance dialog also ends the wait
        // through the interactor's finish.
        onCloseRequestRideErrorDialog();
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onReallotment(boolean reallotted, String serviceTypeName, String rideOwnerName) {
        // A false reallotted shows nothing, and when it is true the service type name is filled
        // into the status text.
        if (reallotted && getView() != null) {
            getView().showStatus(getView().getContext().getString(R.string.ride_request_reallotted, serviceTypeName));
        }
    }

    public void onReleaseResources() {
        // Closes both the cancel sheet and the hurry dialog; handleNonRideState calls this before
        // onRideStateChanged and before it finishes.
        dismissCancellationSheet();
        if (getView() != null) {
            getView().dismissInHurryDialog();
        }
    }

    public void onRideStateChanged() {
        if (getView() != null) {
            getView().showStatus(getView().getContext().getString(R.string.ride_request_driver_found));
        }
    }
}
