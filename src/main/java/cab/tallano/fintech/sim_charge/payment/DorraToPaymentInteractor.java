/*
 * Runs the payment step for a submitted SIM charge. onUnitCreated reads the request, the submit
 * response and the operator from the arguments, shows the full amount and starts with browser
 * payment. If the response carries wallet data, an authorized wallet is switched on at once and an
 * unauthorized one is shown as not registered. Turning the wallet switch goes through
 * requestPaymentGateway, which first tells the server which gateway the invoice uses.
 * calculateActivePaymentMethod then uses the wallet processor only when the wallet is on and
 * covers everything. Confirm hands payableAmount to that processor, whose outcome returns through
 * the PaymentProcessor.Listener methods.
 */
package cab.tallano.fintech.sim_charge.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.passenger.data.ConfigDataManager;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;
import fintech.apwallet.payment.BrowserPaymentProcessor;
import fintech.apwallet.payment.PaymentProcessor;
import fintech.apwallet.payment.WalletPaymentProcessor;
import cab.snapp.fintech.data.FintechApi;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The SIM charge payment step: pays the submitted charge from the wallet when it is switched on
 * and covers the amount, otherwise on the online gateway in the browser.
 */
public class DorraToPaymentInteractor extends BaseInteractor<DorraToPaymentRouter, DorraToPaymentPresenter>
        implements PaymentProcessor.Listener {

    @Inject
    public FintechApi paymentDataManager;
    @Inject
    public ConfigDataManager configDataManager;

    public TallanoChargeRechargeRequest request;
    public SubmitChargeResponse submitResponse;
    public DorraToOperator operator;
    public PaymentProcessor paymentMethod;
    public long amount;
    /**
     * What the chosen processor is asked to take. It equals amount until
     * calculateActivePaymentMethod subtracts the wallet balance.
     */
    public long payableAmount;
    /**
     * Stays 0 when the response has no wallet data, and a balance of 0 never lowers payableAmount.
     */
    public long apWalletBalanceAmount;
    public String apAuthorizationUrl;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity nothing is injected or read, and all fields keep their defaults.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        Bundle bundle = getArguments();
        request = bundle.getParcelable("EXTRA_PAYMENT_REQUEST");
        submitResponse = bundle.getParcelable("EXTRA_PAYMENT_RESPONSE");
        operator = bundle.getParcelable("EXTRA_OPERATOR");
        // amount is fixed by the response. payableAmount starts equal to it, and only
        // calculateActivePaymentMethod changes it.
        amount = payableAmount = submitResponse.getAmount();
        paymentMethod = new BrowserPaymentProcessor(this, submitResponse.getUrl());
        if (getPresenter() != null) {
            getPresenter().init(operator, request.getMobileNumber(), amount, submitResponse.getDescription());
            // The first receipt shows no wallet credit: balance 0 and the payable amount equal to
            // the full amount.
            getPresenter().onPaymentItemDataReady(false, amount, payableAmount, 0);
        }
        FintechApWalletBalanceResponse wallet = submitResponse.getApWalletBalance();
        if (wallet != null && getPresenter() != null) {
            apAuthorizationUrl = wallet.getAuthorizationUrl();
            apWalletBalanceAmount = wallet.getBalanceAmount();
            // An authorized wallet is applied straight away, without the gateway request that a
            // switch change makes.
            if (wallet.isAuthorize()) {
                getPresenter().setApWalletState(ApWalletPaymentControl.ControlState.ENABLED);
                getPresenter().turnApWalletSwitchOn();
                calculateActivePaymentMethod(true);
            } else {
                getPresenter().setApWalletState(ApWalletPaymentControl.ControlState.NOT_REGISTERED);
            }
        }
    }

    /** Marks the invoice for the wallet or the gateway, then recomputes what is left to pay. */
    public void requestPaymentGateway(boolean apEnabled) {
        if (getPresenter() != null) {
            getPresenter().showLoading();
        }
        PaymentGatewayType type = apEnabled ? PaymentGatewayType.AP_WALLET : PaymentGatewayType.AP_IPG;
        // The request runs on the io scheduler and its result on the main thread, where the
        // presenter is touched. Only success or failure matters; the response itself is not read.
        addDisposable(paymentDataManager.getFintechPaymentGatewayData(submitResponse.getInvoiceId(), type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (getPresenter() != null) {
                        getPresenter().hideLoading();
                    }
                    // The processor and payableAmount change only after the server accepts the
                    // gateway; on error the earlier ones stay.
                    calculateActivePaymentMethod(apEnabled);
                }, error -> {
                    if (getPresenter() != null) {
                        getPresenter().hideLoading();
                        getPresenter().showError(R.string.fintech_failed_payment_message);
                    }
                }));
    }

    public void calculateActivePaymentMethod(boolean apSelected) {
        payableAmount = amount;
        // With amount 50000 and balance 20000, payable becomes 30000 and the browser still takes
        // it. With balance 60000, payable becomes 0 and the wallet pays. A balance of 0 or less
        // leaves payable at the full amount.
        if (apSelected && apWalletBalanceAmount > 0) {
            payableAmount = apWalletBalanceAmount >= amount ? 0 : amount - apWalletBalanceAmount;
        }
        if (getPresenter() != null) {
            getPresenter().onPaymentItemDataReady(apSelected, amount, payableAmount, apWalletBalanceAmount);
        }
        if (apSelected && payableAmount == 0) {
            // The wallet processor gets its own CompositeDisposable, added through addDisposable
            // like the gateway request.
            CompositeDisposable disposables = new CompositeDisposable();
            addDisposable(disposables);
            paymentMethod = new WalletPaymentProcessor(disposables, paymentDataManager, submitResponse.getInvoiceId(), this);
        } else {
            paymentMethod = new BrowserPaymentProcessor(this, submitResponse.getUrl());
        }
    }

    public void onConfirmButtonClicked() {
        if (getPresenter() != null) {
            getPresenter().showLoading();
        }
        // After a partial wallet credit, payableAmount is less than amount, and only that much
        // goes to the processor.
        paymentMethod.pay(getActivity(), submitResponse.getInvoiceId(), payableAmount, request.getMobileNumber());
    }

    public void onApWalletRetryButtonClicked() {
        requestPaymentGateway(true);
    }

    public void onApWalletActivationButtonClicked() {
        // The authorization page opens in whichever app handles the URL. The step is left whether
        // or not that page could be opened.
        if (apAuthorizationUrl != null && getActivity() != null) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apAuthorizationUrl)));
        }
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    public void onToolbarBackIconClicked() {
        if (getRouter() != null) {
            // After a successful payment, back returns to the charge screen below; otherwise it
            // goes one step up.
            if (getPresenter() != null && getPresenter().isSuccessPaymentViewVisible()) {
                getRouter().popToDorraToUnit();
            } else {
                getRouter().navigateUp();
            }
        }
    }

    @Override
    public void onPaymentSuccessful(String invoiceNumber, String transactionNumber, String amount, long cardNumber) {
        if (getPresenter() != null) {
            getPresenter().hideLoading();
            // Only a wallet payment shows the success view here, with the full amount and today's
            // date in the default locale's format. After a browser payment, only the loading is
            // hidden.
            if (paymentMethod instanceof WalletPaymentProcessor) {
                getPresenter().onSuccessPaymentDone(request.getMobileNumber(), operator == null ? "" : operator.getName(),
                        this.amount, java.text.DateFormat.getDateInstance().format(new java.util.Date()));
            }
        }
    }

    @Override
    public void onPaymentError(String error) {
        if (getPresenter() != null) {
            getPresenter().hideLoading();
            getPresenter().showError(R.string.fintech_failed_payment_message);
        }
    }
}
