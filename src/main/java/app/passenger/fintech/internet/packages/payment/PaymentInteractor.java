/*
 * Runs the payment screen for a chosen internet package: it reads the package, operator and
 * invoice from the unit arguments, decides whether the in-app wallet or a browser gateway pays,
 * and starts the payment. The wallet balance comes first from the invoice response and later from
 * the network. handleApWalletBalance, requestPaymentGateway and the RxJava consumers all end in
 * calculateActivePaymentMethod, which keeps payableAmount, isApWalletSelected and paymentMethod in
 * step and pushes the receipt figures to the presenter. onConfirmButtonClicked pays with whichever
 * processor that last call chose, and the PaymentProcessor.Listener callbacks report the outcome.
 */
package app.passenger.fintech.internet.packages.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.galdeto.passenger.R;
import app.core.passenger.data.ConfigDataManager;
import cab.snapp.fintech.data.FintechApi;
import internet.metrics.ZaltaRexAppMetrica;
import fintech.apwallet.payment.BrowserPaymentProcessor;
import fintech.apwallet.payment.PaymentProcessor;
import fintech.apwallet.payment.WalletPaymentProcessor;
import app.ui.animation.NetworkUtils;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class PaymentInteractor
        extends BaseInteractor<PaymentRouter, PaymentPresenter>
        implements PaymentProcessor.Listener {

    public static final String EXTRA_PHONE_NUMBER = "phone_number";
    public static final String EXTRA_OPERATOR = "operator";
    public static final String EXTRA_SIM_TYPE = "sim_type";
    public static final String EXTRA_SELECTED_PACKAGE = "selected_package";
    public static final String EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE = "internet_package_response";
    public static final String EXTRA_IS_QUICK_CHARGE = "is_quick_charge";

    private static final String AP_WALLET_DEEP_LINK = "exampleapp://open";

    @Inject
    public FintechApi paymentDataManager;
    @Inject
    public ConfigDataManager configDataManager;

    /**
     * Replaced on each calculateActivePaymentMethod call; onConfirmButtonClicked pays with the
     * current one and onPaymentSuccessful checks its type.
     */
    public PaymentProcessor paymentMethod;
    public String phoneNumber;
    public SubmitZaltaRexResponse submitResponse;
    public DorraToOperator operator;
    public ZaltaRex selectedPackage;
    public boolean isQuickCharge;

    //properties for payment amount
    public Long amount;
    public boolean isApWalletSelected;
    /**
     * What is left to pay after any wallet credit, from 0 up to amount; this is the sum handed to
     * the processor.
     */
    public long payableAmount;

    //properties of ap wallet payment method
    public FintechApWalletBalanceResponse apWalletBalanceResponse;
    /**
     * Authorization link opened by onApWalletActivationButtonClicked.
     */
    public String apAuthorizationUrl;
    public long apWalletBalanceAmount;
    /**
     * Once true, onUnitResume stops fetching the balance again.
     */
    public boolean apWalletAuthorized;
    /**
     * Holds the gateway subscriptions and is also passed to WalletPaymentProcessor; onUnitCreated
     * registers it with the base class through addDisposable.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity nothing is injected or read, and every field keeps its default.
        if (getActivity() == null) {
            return;
        }
        // Sets paymentDataManager and configDataManager, which every later fetch needs.
        BaseApplication.get().getDataManagerComponent().inject(this);
        addDisposable(compositeDisposable);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(EXTRA_PHONE_NUMBER);
            operator = bundle.getParcelable(EXTRA_OPERATOR);
            SIMType simType = bundle.getParcelable(EXTRA_SIM_TYPE);
            selectedPackage = bundle.getParcelable(EXTRA_SELECTED_PACKAGE);
            submitResponse = bundle.getParcelable(EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE);
            isQuickCharge = bundle.getBoolean(EXTRA_IS_QUICK_CHARGE);
        }
        if (getPresenter() != null) {
            // Both start at the full invoice amount, so the first receipt shows that sum with the
            // wallet off and a zero balance.
            amount = payableAmount = submitResponse.getAmount();
            getPresenter().init(operator, selectedPackage, phoneNumber);
            // Loyalty text is shown only when the point count is not negative and a description
            // exists.
            if (submitResponse.getLoyaltyEarningPoint() >= 0 && submitResponse.getLoyaltyEarningDescription() != null) {
                getPresenter().onLoyaltyDataProvided(submitResponse.getLoyaltyEarningPoint(), submitResponse.getLoyaltyEarningDescription());
            }
            getPresenter().onPaymentItemDataReady(false, amount, payableAmount, apWalletBalanceAmount, false);
        }
        // Until wallet data arrives, payment goes through the browser with the invoice URL.
        paymentMethod = new BrowserPaymentProcessor(PaymentInteractor.this, submitResponse.getUrl());
        // Balance delivered with the invoice; fetchApWalletBalance uses it once instead of calling
        // the network.
        apWalletBalanceResponse = submitResponse.getApWalletBalance();
        ZaltaRexAppMetrica.reportZaltaRexPaymentUnitShowToAppMetrica();
    }

    /**
     * get called when the unit get resumed again
     */
    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Each resume checks the balance again until the wallet is authorized, so a wallet
        // authorized meanwhile shows its new state.
        if (!apWalletAuthorized) {
            fetchApWalletBalance();
        }
    }

    /**
     * fetch ap wallet account balance and current status
     */
    public final void fetchApWalletBalance() {
        // The first call uses the cached response with fromCache true and then clears it, so every
        // later call, such as a retry, goes to the network.
        if (apWalletBalanceResponse != null) {
            handleApWalletBalance(apWalletBalanceResponse.isAuthorize(), apWalletBalanceResponse.getBalanceAmount(),
                                  apWalletBalanceResponse.getAuthorizationUrl(), true);
            apWalletBalanceResponse = null;
            return;
        }
        String cellphone = null;
        ConfigResponse config = configDataManager.getConfig();
        if (config != null && config.getProfileResponse() != null) {
            cellphone = config.getProfileResponse().getCellphone();
        }
        // With no profile cellphone, no request is made and the wallet control keeps its state.
        if (cellphone == null) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().onApBalanceLoadingStarted();
        }
        // Runs on the io scheduler and delivers to the main thread, where the consumers touch the
        // presenter; this subscription goes through addDisposable, not compositeDisposable.
        addDisposable(paymentDataManager.getFintechApBalance(cellphone, AP_WALLET_DEEP_LINK).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApBalanceResponseConsumer(this),
                                                                                             new ApBalanceErrorConsumer(this)));
    }

    /**
     * handle ap wallet balance amount and status
     *
     * @param authorized is ap wallet authorize
     * @param balance amount of ap wallet account
     * @param authorizeUrl ap wallet authorization url for enable ap wallet
     * @param fromCache the data is from cache or not
     */
    public final void handleApWalletBalance(boolean authorized, long balance, String authorizeUrl, boolean fromCache) {
        // The fields are stored even without a presenter, so later calculations use the new
        // balance.
        apWalletAuthorized = authorized;
        apWalletBalanceAmount = balance;
        apAuthorizationUrl = authorizeUrl;
        if (getPresenter() != null) {
            getPresenter().onApDataProvided(authorized);
            // An authorized wallet is switched on and selected by default; an unauthorized one
            // only gets its control state, and the current processor is left as it is.
            if (authorized) {
                getPresenter().turnApWalletSwitchOn();
                calculateActivePaymentMethod(true);
                // Cached data skips the gateway request, while network data asks the server for
                // the wallet gateway through requestPaymentGateway(true).
                if (fromCache)
                    return;

                requestPaymentGateway(true);
            }
        }
    }

    /**
     * request payment gateway data from server
     *
     * @param apEnabled if ap wallet enabled then true else false
     */
    public final void requestPaymentGateway(boolean apEnabled) {
        if (getPresenter() != null) {
            getPresenter().showLoading();
        }
        // true asks the server for the AP_WALLET gateway, false for AP_IPG.
        PaymentGatewayType paymentGatewayType = apEnabled ? PaymentGatewayType.AP_WALLET : PaymentGatewayType.AP_IPG;
        // Success recalculates with apEnabled; failure reverts the switch and recalculates with
        // the opposite value, as the two consumers show.
        compositeDisposable.add(paymentDataManager.getFintechPaymentGatewayData(submitResponse.getInvoiceId(), paymentGatewayType)
                                                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                  .subscribe(new GatewayPaymentResponseConsumer(this, apEnabled),
                                                             new ApWalletSwitchErrorConsumer(this, apEnabled)));
    }

    /**
     * this method will be called when we need to calculate active payment method
     * by calling this method , interactor will recalculate and show each detail of payments to user
     * like how much is amount and how much it is about ap wallet ?
     *
     * @param newapWalletSelectedState ap wallet selected or not by user
     */
    public void calculateActivePaymentMethod(boolean newapWalletSelectedState) {
        boolean isSufficientBalance;
        // Starts from the full amount on every call, so turning the wallet off restores it.
        payableAmount = amount;
        isApWalletSelected = newapWalletSelectedState;
        if (getPresenter() != null) {
            // Example: amount 50000 and balance 20000 give 20000 - 50000 < 0, so the balance is
            // not sufficient and with the wallet on payableAmount becomes 30000; with balance
            // 60000 it becomes 0.
            isSufficientBalance = apWalletBalanceAmount - amount >= 0;
            // A zero balance leaves payableAmount at the full amount even with the wallet on.
            if (newapWalletSelectedState && apWalletBalanceAmount > 0) {
                if (isSufficientBalance) {
                    payableAmount = 0;
                } else {
                    payableAmount = amount - apWalletBalanceAmount;
                }
            }
            getPresenter().onPaymentItemDataReady(newapWalletSelectedState, amount, payableAmount, apWalletBalanceAmount, isSufficientBalance);
        }
        // The wallet processor is used only when the wallet covers the whole sum; any remainder,
        // such as the 30000 above, goes through the browser URL. The deduction happens only when a
        // presenter exists, so without one payableAmount equals amount.
        if (newapWalletSelectedState && payableAmount == 0) {
            paymentMethod = new WalletPaymentProcessor(compositeDisposable, paymentDataManager, submitResponse.getInvoiceId(),
                                                       PaymentInteractor.this);
        } else {
            paymentMethod = new BrowserPaymentProcessor(PaymentInteractor.this, submitResponse.getUrl());
        }
    }

    /**
     * this method will be called when user pressed the toolbar back icon button
     */
    public void onToolbarBackIconClicked() {
        if (getRouter() != null) {
            // After a successful payment, back returns to the package selection unit instead of
            // the previous screen, and no back metric is sent.
            if (getPresenter() != null && getPresenter().isSuccessPaymentViewVisible()) {
                getRouter().popToZaltaRexSelectUnit();
                return;
            }
            getRouter().navigateUp();
            ZaltaRexAppMetrica.reportZaltaRexPaymentUnitTapOnBackToAppMetrica();
        }
    }

    /**
     * this method will be called if user pressed the success payment view action button
     */
    public void onSuccessPaymentViewActionButtonClicked() {
        onToolbarBackIconClicked();
    }

    /**
     * this method is called when user pressed the start payment button
     */
    public void onConfirmButtonClicked() {
        // The offline check returns early only when a presenter exists to show the message.
        if ((getActivity() == null || !NetworkUtils.isUserConnectedToNetwork(getActivity())) && (getPresenter() != null)) {
            getPresenter().showError(R.string.fintech_failed_payment_no_internet_message);
            return;
        }
        // Without an invoice URL nothing is paid and no loading is shown.
        if (submitResponse == null || submitResponse.getUrl() == null) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().showSubmitLoading();
        }
        // Pays payableAmount, not amount, with the processor last chosen by
        // calculateActivePaymentMethod; the outcome arrives in onPaymentSuccessful or
        // onPaymentError.
        paymentMethod.pay(getActivity(), submitResponse.getInvoiceId(), payableAmount, phoneNumber);
        ZaltaRexAppMetrica.reportPaymentMethodToAppMetrica(isApWalletSelected, isQuickCharge);
    }

    /**
     * this method will be called when user pressed the on ap wallet activation button
     */
    public void onApWalletActivationButtonClicked() {
        // Opens the link stored by handleApWalletBalance in any app that handles ACTION_VIEW.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apAuthorizationUrl));
        // resolveActivity returns null when no app can open the link, and then the no-browser
        // error is shown instead of starting an activity.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        } else {
            if (getPresenter() != null) {
                getPresenter().showError(R.string.fintech_payment_error_no_browser_available);
            }
        }
        ZaltaRexAppMetrica.reportZaltaRexPaymentUnitTapOnApActivationButtonToAppMetrica();
        // The unit closes whether or not a browser was found.
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    /**
     * this method is called when user try to enable disable ap wallet by pressing the switch button
     *
     * @param enabled if true then ap wallet activated and false on other hand
     */
    public void onApWalletEnabledSwitchChanges(boolean enabled) {
        // The switch change isn't applied here; the gateway consumers set the totals and the
        // switch once the server answers.
        requestPaymentGateway(enabled);
    }

    /**
     * this method will be called if user pressed retry button for fetch ap wallet balance again
     */
    public void onApWalletRetryButtonClicked() {
        fetchApWalletBalance();
        ZaltaRexAppMetrica.reportZaltaRexPaymentUnitTapOnApRetryButtonToAppMetrica();
    }

    @Override
    public void onPaymentSuccessful(String invoiceNumber, String transactionNumber, String amount, long cardNumber) {
        if (getPresenter() != null) {
            getPresenter().hideSubmitLoading();
            // Only a wallet payment shows the success view here, with the amount string parsed to
            // a long and today's date in the default locale's date format; a browser payment only
            // stops the loading animation.
            if (paymentMethod instanceof WalletPaymentProcessor) {
                getPresenter().onSuccessPaymentDone(phoneNumber, transactionNumber, Long.parseLong(amount),
                        java.text.DateFormat.getDateInstance().format(new java.util.Date()));
            }
        }
    }

    @Override
    public void onPaymentError(String error) {
        // The processor's error text is not shown; the user sees a fixed failure message.
        if (getPresenter() != null) {
            getPresenter().hideSubmitLoading();
            getPresenter().showError(R.string.fintech_failed_payment_message);
        }
    }
}
