/*
 * Runs the payment screen for a finished ride, using the receipt passed in the arguments. Online
 * payment sends the ride id and the donate flag, then opens the returned redirect URL in a
 * browser-capable activity. Transferring credit first runs the answer through
 * TransferCreditFunction, then shows the result through RideReceiptConsumer. Registering a wallet
 * hands its answer to the wallet consumers. Each error path goes to its own consumer.
 */
package app.payment.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse;

/**
 * The ride's payment, opened with the ride's receipt (RIDE_RECEIPT_ARGUMENT_KEY): pays what is
 * left online, covers it from a linked AP wallet (transfer credit), or starts linking one.
 */
public class PaymentInteractor extends BaseInteractor<PaymentRouter, PaymentPresenter> {
    public static final String RIDE_RECEIPT_ARGUMENT_KEY = "RIDE_RECEIPT_ARGUMENT_KEY";

    public CabProfileDataManager cabProfileDataManager;
    public TallanoDataLayer dataLayer;
    public ReportManagerHelper reportManagerHelper;
    public RideDataManager rideDataManager;
    public ConfigDataManager configDataManager;

    public RideReceiptResponse rideReceipt;
    public String transferCreditMessage;
    public boolean donate;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getArguments() != null) {
            // Without arguments or this key, the receipt stays null and nothing is shown.
            rideReceipt = getArguments().getParcelable(RIDE_RECEIPT_ARGUMENT_KEY);
        }
        showRideReceipt(rideReceipt);
    }

    public void showRideReceipt(RideReceiptResponse receipt) {
        if (getPresenter() != null && receipt != null) {
            getPresenter().onRideReceiptReady(receipt);
        }
    }

    public void pay() {
        if (getPresenter() != null) getPresenter().showLoadingDialog();
        // The loading dialog is dismissed on both success and error before the result is handled.
        addDisposable(dataLayer.payRideOnline(rideDataManager.getRideId(), donate)
                .subscribe(response -> {
                    if (getPresenter() != null) getPresenter().dismissLoadingDialog();
                    openRedirectUrl(response.getRedirectUrl());
                }, error -> {
                    if (getPresenter() != null) getPresenter().dismissLoadingDialog();
                    new PayErrorConsumer(this).accept(error);
                }));
    }

    public void transferCredit() {
        if (getPresenter() != null) getPresenter().showLoadingDialog();
        // The ride id comes from the ride data manager, not from the receipt.
        addDisposable(dataLayer.transferCredit(rideDataManager.getRideId())
                .flatMap(new TransferCreditFunction(this))
                .subscribe(new RideReceiptConsumer(this), new TransferCreditErrorConsumer(this)));
    }

    public void registerApWallet() {
        addDisposable(dataLayer.registerApWallet().subscribe(new WalletRegistrationConsumer(this), new ApRegisterErrorConsumer(this)));
    }

    public void openRedirectUrl(String url) {
        // A null URL or a missing activity opens nothing.
        if (getActivity() != null && url != null) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void finish() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }
}
