/*
 * Fills the driver-assigned footer from RideInteractor's data and answers its buttons.
 * onInitialize shows the driver, car, plate, avatar and the two points, and wires the call, action
 * and payment buttons. onRideStateChanged records the ride state in rideStatus. That value later
 * decides whether the action button opens safety or the cancel dialog, and whether payment updates
 * may show the pay button. Taps go to the interactor, often after a loading indicator starts, and
 * the interactor's outcomes come back through the on... methods, which stop that indicator and
 * show a toast or dialog. Every view call is skipped while the view is null.
 */
package app.coachmark.report.di;

import app.coachmark.CoachMarkManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data.models.PlateNumber;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;
import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

import shared.core.dialog.content.types.ItemPickerContent;

import java.util.List;

/**
 * Presenter of the footer shown once a driver is assigned (the in-ride unit): it shows the
 * driver, car and plate the ride data holds, follows the ride's state on the action button, and
 * forwards the footer's actions to {@link RideInteractor}.
 */
public class RidePresenter extends BasePresenter<DriverAssignedFooterView, RideInteractor>
        implements ItemPickerContent.OnItemSelectedListener {

    /**
     * Set in onReady to ReportManagerHelper.getInstance(), the same object as reportManager and
     * analytics; it is null before onReady.
     */
    public ReportManagerHelper reportManagerHelper;
    public CoachMarkManager coachMarkManager;
    /** The same helper under the names the listeners read. */
    public ReportManagerHelper reportManager;
    public ReportManagerHelper analytics;
    /** The ride's state as the footer last showed it (RideDataManager.STATE_*). */
    public int rideStatus;
    /**
     * Filled by RideInteractor from a string array; onItemSelected reads it by position.
     */
    public List<String> driverMessages;
    /**
     * The last picked position and its text, both written by onItemSelected.
     */
    public int messageTemplate;
    public String driverMessage;
    /**
     * Read by RideInteractor.shouldShowChangeDestinationShowCase, which shows the showcase only
     * while this is false.
     */
    public boolean changeDestinationShowCaseShown;
    /**
     * Limits the share-ride dialog to one showing per presenter, at the first boarded state.
     */
    private boolean shareRideOffered;

    @Override
    public void onReady() {
        reportManager = ReportManagerHelper.getInstance();
        analytics = reportManager;
        reportManagerHelper = reportManager;
    }

    /** Shows the assigned driver, the car and its plate, and the ride's points. */
    public void onInitialize(DriverInfo driver, String origin, String destination) {
        DriverAssignedFooterView view = getView();
        // Without a view, nothing is shown and no button listeners are set.
        if (view == null) {
            return;
        }
        if (driver != null) {
            view.setDriverName(driver.getName());
            view.setVehicleType(driver.getVehicleModel());
            PlateNumber plate = driver.getPlateNumber();
            if (plate != null) {
                view.setPlateNumber(plate.getType(), false, plate.getPartA(), plate.getPartB(), plate.getIranId(),
                        plate.getCharacter(), plate.getCityName());
            }
            // A driver with no image URL gets the placeholder picture.
            if (driver.getImageUrl() != null) {
                view.loadDriverAvatar(driver.getImageUrl());
            } else {
                view.loadDriverAvatar(R.drawable.ph_profile_picture);
            }
        }
        // Both call buttons reach the same handler.
        view.callButton.setOnClickListener(v -> onCallDriverClicked());
        view.smallCallButton.setOnClickListener(v -> onCallDriverClicked());
        view.actionButton.setOnClickListener(v -> onActionButtonClicked());
        view.paymentButtonContainer.setOnClickListener(v -> onPaymentClicked());
        view.setOrigin(origin);
        view.setDestination1(destination);
        // Only one destination is shown; the second is cleared.
        view.setDestination2(null);
    }

    /** The ride moved on: the action button cancels before boarding and opens safety after. */
    public void onRideStateChanged(int state, boolean chatEnabled) {
        // Recorded before the view check, so later taps and payment updates see the newest state
        // even when the view was missing.
        rideStatus = state;
        DriverAssignedFooterView view = getView();
        if (view == null) {
            return;
        }
        boolean boarded = state == RideDataManager.STATE_BOARDED;
        view.updateActionButtonBasedOnBoardedStatus(boarded, true, true);
        if (chatEnabled) {
            view.showRideChatView();
        } else {
            view.hideRideChatView();
        }
        view.showChangeDestination();
        // Boarding shows the pay button; any earlier state hides it.
        if (boarded) {
            view.showPaymentButton();
            if (!shareRideOffered) {
                shareRideOffered = true;
                view.showShareRideDialog(R.string.ic_font_share, R.string.share_ride_title, R.string.share_ride_description,
                        R.string.share_ride_ok, new ShareRideClickListener(this));
            }
        } else {
            view.hidePaymentButton();
        }
    }

    public void onActionButtonClicked() {
        // rideStatus decides the action: boarded opens safety, and any other state asks the
        // passenger to confirm the cancel.
        if (rideStatus == RideDataManager.STATE_BOARDED) {
            if (getInteractor() != null) {
                getInteractor().openSafety();
            }
        } else if (getView() != null) {
            getView().showCancelRideDialog(R.string.driver_assigned_cancel_ride_label, R.string.cancel_ride_confirm_message,
                    R.string.cancel_ride_yes, new CancelRideClickListener(this),
                    R.string.cancel_ride_no, new CancelRideBackClickListener(this));
        }
    }

    public void onCallDriverClicked() {
        if (getInteractor() != null) {
            getInteractor().callDriver();
        }
    }

    public void onPaymentClicked() {
        if (getInteractor() != null) {
            getInteractor().payCost();
        }
    }

    public void onChangeDestinationClicked() {
        if (getInteractor() != null) {
            if (getView() != null) {
                // Loading starts before the call. RideInteractor.changeDestination stops it itself
                // when a change is still pending.
                getView().startChangeDestinationLoading();
            }
            getInteractor().changeDestination();
        }
    }

    public void onChatViewClicked() {
        if (getInteractor() != null) {
            getInteractor().openChat();
        }
    }

    public void onOptionsClicked() {
        if (getInteractor() != null) {
            if (getView() != null) {
                // hideLoading stops this indicator.
                getView().showOptionsLoading();
            }
            getInteractor().checkChangeDestinationStatus();
        }
    }

    public void onPromoClicked() {
        if (getView() != null) {
            // The promo view opens with the ride's current voucher, or with null when there is no
            // interactor.
            getView().showPromoView(getInteractor() != null ? getInteractor().rideManager.getVoucher() : null);
        }
    }

    public void onPromoScreenShowed() {
        if (getView() != null) {
            getView().showPromoSaveButton();
        }
    }

    public void onSubmitPromoClicked() {
        if (getView() == null || getInteractor() == null) {
            return;
        }
        String code = getView().getPromoCodeText();
        // An empty or blank code shows an error and sends nothing. Otherwise the code goes out
        // trimmed; for example, " SAVE10 " becomes "SAVE10".
        if (code == null || code.trim().isEmpty()) {
            getView().showPromoError(R.string.promo_code_empty);
            return;
        }
        getView().showPromoLoading();
        getInteractor().applyVoucher(code.trim());
    }

    public void onCancelPromo() {
    }

    public void onDismissPromo() {
    }

    public void setChangeDestinationShowCaseShown(boolean shown) {
        changeDestinationShowCaseShown = shown;
    }

    @Override
    public void onItemSelected(int position) {
        messageTemplate = position;
        // A position past the end of the list, or no list at all, still records the position but
        // leaves driverMessage null.
        driverMessage = driverMessages != null && position < driverMessages.size() ? driverMessages.get(position) : null;
    }

    public void onNoInternetConnection() {
        if (getView() != null) {
            getView().hideLoadingDialog();
            // Failure toasts use the cherry colour and success toasts use black, as in the cancel
            // results below.
            getView().showToast(R.string.no_internet_connection, R.color.cherry);
        }
    }

    public void onCancelRideSucceed(int message) {
        if (getView() != null) {
            getView().hideLoadingDialog();
            getView().showToast(message, R.color.black);
        }
    }

    public void onCancelRideFailed(int message) {
        if (getView() != null) {
            getView().hideLoadingDialog();
            getView().showToast(message, R.color.cherry);
        }
    }

    /**
     * Hides both the loading dialog and the options loading that onOptionsClicked started.
     */
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoadingDialog();
            getView().hideOptionsLoading();
        }
    }

    /**
     * The text variant uses the view's default toast; the resource variant below is shown in
     * cherry.
     */
    public void onShowError(String message) {
        if (getView() != null) {
            getView().showToast(message);
        }
    }

    public void onShowError(int message) {
        if (getView() != null) {
            getView().showToast(message, R.color.cherry);
        }
    }

    public void onChatMessageReceived() {
        if (getView() != null) {
            getView().showDriverChatUnreadMsgBadge();
        }
    }

    public void onChatMessageRead() {
        if (getView() != null) {
            getView().hideDriverChatUnreadMsgBadge();
        }
    }

    public void onMessageSentToDriver(int message) {
        if (getView() != null) {
            getView().showToast(message, R.color.black);
        }
    }

    public void onNewUnseenInAppNotification() {
        if (getView() != null) {
            getView().showInAppNotification();
        }
    }

    public void onInAppNotificationDismissed() {
        if (getView() != null) {
            getView().hideInAppNotification();
        }
    }

    public void onFailedVoucherRequest(String message) {
        if (getView() != null) {
            getView().hidePromoLoading();
            if (message != null) {
                getView().showPromoError(message);
            } else {
                // Without a server message, the generic connection failure text is shown.
                getView().showPromoError(R.string.server_connection_failed_label);
            }
        }
    }

    public void onVoucherSucceed() {
        if (getView() != null) {
            getView().hidePromoLoading();
            getView().showPromoSucceed();
        }
    }

    public void onPaymentStatusUpdated(int paymentStatus, boolean free) {
        if (getView() == null) {
            return;
        }
        // A free or paid ride hides the button. Otherwise the button is shown only while boarded
        // and left as it is before boarding; for example, an unpaid ride at STATE_ACCEPTED changes
        // nothing.
        if (free || paymentStatus == RidePaymentStatusResponse.PAYMENT_STATUS_DONE) {
            getView().hidePaymentButton();
        } else if (rideStatus == RideDataManager.STATE_BOARDED) {
            getView().showPaymentButton();
        }
    }

    /**
     * Each receipt outcome below stops the loading that RideInteractor.payCost started.
     */
    public void onNotAuthorizedForInRidePayment(String message) {
        if (getView() != null) {
            getView().hidePayCostLoading();
            getView().showToast(message);
        }
    }

    public void onGetReceiptFailed() {
        if (getView() != null) {
            getView().hidePayCostLoading();
            getView().showReceiptFailedDialog();
        }
    }

    public void onGetReceiptSuccess() {
        if (getView() != null) {
            getView().hidePayCostLoading();
        }
    }

    /**
     * A free ride also loses its pay button.
     */
    public void onRideIsFree() {
        if (getView() != null) {
            getView().hidePayCostLoading();
            getView().hidePaymentButton();
            getView().displayRideIsFreeDialog();
        }
    }

    /**
     * The footer hides while the ride rating unit is in front.
     */
    public void OnRideRatingUnitIsOnForeground() {
        if (getView() != null) {
            getView().hideFooterView();
        }
    }
}
