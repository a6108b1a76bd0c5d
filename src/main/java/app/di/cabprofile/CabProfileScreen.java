package app.di.cabprofile;

import android.content.Intent;
import android.net.Uri;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import core.common.util.manager.analytics.json.JsonParams;

/**
 * Interactor of the top-up unit: fetches the passenger's credit for the place the top-up was asked
 * for (the argument "Key Place", else the top-up place) and hands it to the presenter; refreshes
 * it when the screen comes back; tops it up at the gateway, adds a card code's amount, starts
 * linking the AP wallet; reports the taps.
 */
public class CabProfileScreen extends BaseInteractor<TopUpRouter, TopUpPaymentPresenter> {
    public static final String PLACE_KEY = "Key Place";

    TallanoDataLayer dataLayer;
    ReportManagerHelper reportManagerHelper;
    CabProfileDataManager cabProfileDataManager;
    CreditDataManager creditDataManager;
    ConfigDataManager configDataManager;
    RideDataManager rideDataManager;

    CreditRequest.PLACE creditContext = CreditRequest.PLACE.JEK_TOPUP;
    /** Whether a wallet redirect also closes the screen. */
    boolean finishOnRedirect;
    private boolean resumedBefore;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        if (getArguments() != null && getArguments().getSerializable(PLACE_KEY) != null) {
            creditContext = (CreditRequest.PLACE) getArguments().getSerializable(PLACE_KEY);
        }
        addDisposable(dataLayer.getCredit(creditContext).doOnSubscribe(new WalletLoadingConsumer(this))
                .subscribe(new CreditTabConsumer(this, true), new WalletErrorConsumer(this)));
    }

    /**
     * Back from another screen (the transactions) or from a page (the gateway, the wallet's link),
     * the credit and the wallet's state are fetched again.
     */
    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (resumedBefore) {
            addDisposable(dataLayer.getCredit(creditContext).doOnSubscribe(new CreditResetConsumer(this))
                    .subscribe(new CreditTabConsumer(this, false), NoOpErrorConsumer.INSTANCE));
        }
        resumedBefore = true;
    }

    /** Tops the credit up at the payment gateway, whose page opens. */
    public void topUp(long amount) {
        addDisposable(dataLayer.topUpCredit(amount).subscribe(response -> openRedirectUrl(response.getRedirectUrl()), this::showError));
    }

    /** Adds a card code's amount to the credit: the field is cleared and the credit fetched again. */
    public void redeemTallanoCard(String code) {
        io.reactivex.functions.Consumer<String> codeConsumer = new TallanoCardCodeConsumer(this);
        addDisposable(dataLayer.redeemTallanoCard(code).map(response -> "").doOnNext(codeConsumer)
                .flatMap(cleared -> dataLayer.getCredit(creditContext))
                .subscribe(new CreditUpdateConsumer(this), this::showError));
    }

    /** Starts linking the AP wallet, whose page opens. */
    public void registerApWallet() {
        addDisposable(dataLayer.registerApWallet().subscribe(new WalletRedirectConsumer(this), new RegisterErrorConsumer(this)));
    }

    private void showError(Throwable error) {
        if (getPresenter() != null) {
            getPresenter().onTopUpError(error.getMessage());
        }
    }

    public void routeToTransactions() {
        if (getRouter() != null) {
            getRouter().routeToTransactionsPage();
        }
    }

    public void finish() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    public void openRedirectUrl(String url) {
        if (getActivity() != null && url != null) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void reportTabTallanoCardInput() {
        report("TopUp", "tap", "TallanoCardInput");
    }

    public void reportTopUpModalShowCloseToAppMetrica(boolean shown) {
        report("TopUp", "modal", shown ? "show" : "close");
    }

    public void reportTabExtendToAppMetrica(boolean extended) {
        report("TopUp", "tab", extended ? "extend" : "collapse");
    }

    private void report(String event, String key, String value) {
        reportManagerHelper.sendNestedEventViaAppmetrica(event, new JsonParams.JsonBuilder().addKeyValue(key, value).build());
    }
}
