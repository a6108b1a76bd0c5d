/*
 * Drives the bill entry screen: it logs analytics events, navigates through the router and sends
 * the bill info request. Scan results arrive through BarcodeScanConsumer, which only writes
 * scannedBillId and scannedPaymentId; onUnitResume then moves them into the presenter and clears
 * them. Camera permission is deferred the same way, with pendingScannerNavigation set by the
 * permission callback and consumed on the next resume. A successful request ends in
 * BillInfoSuccessConsumer opening the confirm screen.
 */
package app.bill.info;

import android.os.Build;
import android.os.Bundle;

import app.galdeto.passenger.R;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.NetworkUtils;
import app.ui.animation.PermissionCallback;
import app.ui.animation.Validators;
import cab.snapp.fintech.bill_payment.data.BillApi;
import cab.snapp.fintech.bill_payment.data.request.BillInfoRequest;
import app.data.managers.HomeContentManager;
import app.deeplink.NoInternetDialog;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.KeyValueEvents;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillInfoInteractor extends BaseInteractor<BillInfoRouter, BillInfoPresenter> {
    /**
     * Name that PrivateChannel resolves into the channel id onUnitCreated subscribes to for scan
     * results.
     */
    public static final String BILL_BARCODE_SCANNER_PRIVATE_CHANNEL = "BILL_BARCODE_SCANNER_PRIVATE_CHANNEL";
    /**
     * Bundle key for the response; BillInfoSuccessConsumer and BillConfirmPaymentInteractor use
     * the same literal.
     */
    public static final String EXTRA_BILL_INFO_RESPONSE = "EXTRA_BILL_INFO_RESPONSE";
    @Inject
    public BillApi billPaymentDataLayer;
    /**
     * Holds either the first 13 barcode characters or the ERROR_ON_SCAN_BARCODE marker, and is
     * reset to null once onUnitResume consumes it.
     */
    public String scannedBillId = null;
    public String scannedPaymentId = null;
    /**
     * Set true only by a granted camera permission; cleared on denial or when onUnitResume
     * navigates.
     */
    public boolean pendingScannerNavigation = false;
    @Inject
    public HomeContentManager superAppDataManager;

    public void navigateToScanner() {
        if (getRouter() != null) {
            getRouter().navigateTo(R.id.toBillScannerController);
        }
    }

    public void navigateToHistory() {
        if (getRouter() != null) {
            getRouter().navigateTo(R.id.toBillPaymentHistoryController);
        }
    }

    public void navigateToBillConfirmPayment(Bundle bundle) {
        if (getRouter() != null) {
            getRouter().navigateTo(R.id.toBillConfirmPaymentController, bundle);
        }
    }

    @Override
    public void onDestroy() {
        // Besides the base teardown, restores the status bar through the presenter, signals the
        // home content manager and, when loyalty is enabled, refreshes club points with result and
        // error both discarded.
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().updateStatusBarColor();
        }
        this.superAppDataManager.updateReturnToHomePublishSubject();
        if (this.superAppDataManager.isLoyaltyEnabled()) {
            addDisposable(this.superAppDataManager.fetchAndRefreshUserTallanoClubPoints().subscribe(NoOpResultConsumer.INSTANCE, BillInfoIgnoreErrorConsumer.INSTANCE));
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the rest of setup is skipped, including field injection and the scan
        // channel subscription.
        if (getActivity() == null) {
            return;
        }
        AndroidUtilsKt.setStatusBarColor(getActivity(), -1);
        ((SuperAppActivity) getActivity()).setShouldHandleBack(true);
        if (!(getRouter() == null || getController() == null)) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "Show"));
        // Must run before anything uses billPaymentDataLayer or superAppDataManager, such as
        // requestBillInfo and onDestroy.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // Each scan published here runs BarcodeScanConsumer, which only writes fields; the view is
        // updated later in onUnitResume.
        PrivateChannel.getInstance().subscribeToPrivateChannel(PrivateChannel.getInstance().getPrivateChannelId(BILL_BARCODE_SCANNER_PRIVATE_CHANNEL), new BarcodeScanConsumer(this));
        // Below Android 6.0 (API 23) the scan barcode layout is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getPresenter() != null) {
            getPresenter().hideScanBarcodeLayout();
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Scanned values are applied only while a presenter exists; otherwise they stay for a
        // later resume.
        if (getPresenter() != null) {
            String billId = this.scannedBillId;
            // Error case, for example a barcode shorter than 13 characters: the message is shown
            // and only the bill id is cleared.
            if (billId != null && billId.equals("ERROR_ON_SCAN_BARCODE")) {
                if (getActivity() != null) {
                    getPresenter().showErrorMessage(getActivity().getString(R.string.fintech_error_reading_barcode));
                }
                this.scannedBillId = null;
            } else {
                // A scan "1234567890123450" sets bill id "1234567890123" and payment id "450";
                // both are then reset so the same scan is not applied twice.
                if (billId != null) {
                    getPresenter().setBillIdText(this.scannedBillId);
                }
                if (this.scannedPaymentId != null) {
                    getPresenter().setPaymentIdText(this.scannedPaymentId);
                }
                this.scannedBillId = null;
                this.scannedPaymentId = null;
            }
        }
        // Checked even without a presenter; the flag is cleared before navigating so a repeated
        // resume does not open the scanner again.
        if (this.pendingScannerNavigation) {
            this.pendingScannerNavigation = false;
            navigateToScanner();
        }
    }

    public void pressBack() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "TapOnBack"));
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    public void reportTapOnContinueToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "TapOnContinue"));
    }

    public void reportTapOnHistoryToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "TapOnHistory"));
    }

    public void reportTapOnScanToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "TapOnScan"));
    }

    public void reportClearBillIdToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "ClearBillId"));
    }

    public void reportClearPaymentIdToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "ClearPaymentId"));
    }

    public void reportFocusBillIdToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "FocusBillId"));
    }

    public void reportFocusPaymentIdToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("EnterBillInfo", "FocusPaymentId"));
    }

    /**
     * Offline with a presenter, the no internet dialog is shown when the view has a context, and
     * no request is made.
     */
    public void requestBillInfo(String billId, String paymentId) {
        if (!NetworkUtils.isUserConnectedToNetwork(getActivity()) && getPresenter() != null) {
            BillInfoPresenter presenter = getPresenter();
            if (presenter.getView() != null && presenter.getView().getContext() != null) {
                new NoInternetDialog(presenter.getView().getContext()).showNoInternetDialog();
            }
            return;
        }
        if (getPresenter() != null) {
            getPresenter().onBeforeRequest();
        }
        BillInfoRequest data = new BillInfoRequest(billId, paymentId);
        // Success navigates to confirm payment and failure goes to the presenter's onRequestError;
        // the subscription is registered through addDisposable.
        addDisposable(this.billPaymentDataLayer.getBillInfo(data).subscribe(new BillInfoSuccessConsumer(this), new BillInfoErrorConsumer(this)));
    }

    public void requestCameraPermission() {
        if (getActivity() != null) {
            // With the camera permission already granted the scanner opens at once; otherwise the
            // system request is made.
            if (Validators.isPermissionGranted(getActivity().getBaseContext(), "android.permission.CAMERA")) {
                navigateToScanner();
            } else {
                // Navigation to the scanner waits for the next resume once the permission is granted.
                Validators.getPermission(getActivity(), new String[]{"android.permission.CAMERA"}, new PermissionCallback() {
                    @Override
                    public void onPermissionDenied(ArrayList<String> list) {
                        // Denial clears any earlier pending request so a later resume does not
                        // open the scanner.
                        BillInfoInteractor.this.pendingScannerNavigation = false;
                    }

                    @Override
                    public void onPermissionGranted() {
                        BillInfoInteractor.this.pendingScannerNavigation = true;
                    }
                });
            }
        }
    }
}
