/*
 * Drives the SIM charge screen in one of two modes, chosen once at creation from the
 * EXTRA_IS_INTERNET_PACKAGE argument. Both modes load operators and recent numbers through
 * consumers that report to the presenter. The screen refers to operators, SIM types and packages
 * by index, and operatorAt, simTypeAt and the packages list turn those indexes into objects or
 * null. Charge mode ends in pay; package mode goes onOperatorChosen, loadPackages, payPackage,
 * each step clearing or filling packages so a payment uses the list last loaded.
 */
package app.charge.flow;

import android.os.Handler;
import android.os.Looper;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;

import java.util.List;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.QuickCharge;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;
import sim.charge.data.DorraToInternetDataLayer;

/**
 * The SIM charge screen's logic: operators, recent numbers and the charge submit. Opened with
 * EXTRA_IS_INTERNET_PACKAGE (the home's older internet-package service), it sells a package
 * instead: the operator's SIM types, their packages, and the package submit.
 */
public class ChargeInteractor extends BaseInteractor<ChargeRouter, ChargePresenter> {
    /** Where the payment gateway returns the app to. */
    static final String RETURN_DEEP_LINK = "exampleapp://open/services/charge";
    /**
     * Where the gateway returns after a package payment; a charge payment uses RETURN_DEEP_LINK.
     */
    static final String PACKAGE_RETURN_DEEP_LINK = "exampleapp://open/services/package";

    public TallanoConfigDataManager tallanoConfigDataManager;
    public DorraToInternetDataLayer dataLayer;
    public ReportManagerHelper reportManagerHelper;
    public HomeContentManager superAppDataManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While null, operatorIndexOf gives -1 and operatorAt null, so a charge goes out with no
     * operator name and no package can be chosen.
     */
    public ChargeOperatorsResponse operatorsResponse;
    public MobileNumbersModel mobileNumbersModel;
    public boolean isInternetPackage;
    /**
     * Packages of the last loadPackages answer; cleared whenever the operator or the load changes,
     * so an index from an older list finds nothing.
     */
    public List<ZaltaRex> packages;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        ChargePresenter presenter = getPresenter();
        // Missing arguments mean charge mode.
        isInternetPackage = getArguments() != null && getArguments().getBoolean("EXTRA_IS_INTERNET_PACKAGE");
        if (isInternetPackage) {
            presenter.showPackageMode();
            // Package mode asks for the internet-package operators and recent numbers, and the
            // return skips the charge mode requests below.
            addDisposable(dataLayer.getZaltaRexOperators(null).subscribe(new OperatorsConsumer(this, presenter), new ChargeErrorHandler(this, presenter)));
            addDisposable(dataLayer.getZaltaRexRecentlyMobileNumbers().subscribe(new ChargeDataConsumer(this, presenter), new ClearStateConsumer(presenter)));
            return;
        }
        addDisposable(dataLayer.getChargeOperators().subscribe(new OperatorsConsumer(this, presenter), new ChargeErrorHandler(this, presenter)));
        addDisposable(dataLayer.getRecentlyMobileNumbers().subscribe(new ChargeDataConsumer(this, presenter), new ClearStateConsumer(presenter)));
    }

    /** Leaving the charge, the club points are fetched again; the answer and any error are dropped. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (superAppDataManager.isLoyaltyEnabled()) {
            addDisposable(superAppDataManager.fetchAndRefreshUserTallanoClubPoints()
                    .subscribe(ZaltaRexIgnoreConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE));
        }
    }

    public void navigateToHistory() {
        if (getRouter() != null) {
            getRouter().navigateTo(R.id.action_dorraToController_to_dorraToHistoryController);
        }
    }

    public String getReportContext() {
        return "SimCharge";
    }

    public void pressBack() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    /** The operator whose number prefixes the number starts with, or -1. */
    public int operatorIndexOf(String number) {
        // Operators are matched on the first four characters: for "09121234567" the prefix "0912"
        // is looked up in each operator's prefix list and the first operator holding it wins; a
        // shorter number matches none.
        if (operatorsResponse == null || number == null || number.length() < 4) {
            return -1;
        }
        for (int i = 0; i < operatorsResponse.getOperators().size(); i++) {
            if (operatorsResponse.getOperators().get(i).getPreNumbers().contains(number.substring(0, 4))) {
                return i;
            }
        }
        return -1;
    }

    DorraToOperator operatorAt(int operatorIndex) {
        // Out-of-range indexes, including -1 from operatorIndexOf, give null instead of throwing.
        return operatorsResponse == null || operatorIndex < 0
                || operatorIndex >= operatorsResponse.getOperators().size() ? null : operatorsResponse.getOperators().get(operatorIndex);
    }

    static SIMType simTypeAt(DorraToOperator operator, int simTypeIndex) {
        // Same bounds rule for the operator's SIM types; a null operator or a null SIM type list
        // gives null.
        return operator == null || operator.getSimTypes() == null || simTypeIndex < 0
                || simTypeIndex >= operator.getSimTypes().size() ? null : operator.getSimTypes().get(simTypeIndex);
    }

    /** For a package, the chosen operator's SIM types are offered. */
    public void onOperatorChosen(int operatorIndex) {
        DorraToOperator operator = operatorAt(operatorIndex);
        // In charge mode choosing an operator does nothing here; in package mode the old package
        // list is dropped, since packages belong to one operator and SIM type.
        if (isInternetPackage && operator != null) {
            packages = null;
            getPresenter().showSimTypes(operator.getSimTypes());
        }
    }

    /** The packages of the chosen operator and SIM type for the number. */
    public void loadPackages(String number, int operatorIndex, int simTypeIndex) {
        DorraToOperator operator = operatorAt(operatorIndex);
        SIMType simType = simTypeAt(operator, simTypeIndex);
        // Without a valid operator and SIM type no request is sent and no loading is shown.
        if (simType == null) {
            return;
        }
        ChargePresenter presenter = getPresenter();
        presenter.showPackageLoading();
        // Cleared before the request, so a payPackage during loading finds no package and shows
        // the choose-package error.
        packages = null;
        addDisposable(dataLayer.getInternetPackagesList(number, null, operator.getName(), simType.getName(), null, null)
                .subscribe(response -> {
                    packages = response.getPackages();
                    presenter.showPackages(packages);
                }, new ZaltaRexErrorConsumer(presenter)));
    }

    /** Submits the chosen package; its invoice opens in the package confirm-payment screen. */
    public void payPackage(String number, int operatorIndex, int simTypeIndex, int packageIndex) {
        DorraToOperator operator = operatorAt(operatorIndex);
        SIMType simType = simTypeAt(operator, simTypeIndex);
        // The package index is checked against the list last loaded; a null list or a bad index
        // counts as no package chosen.
        ZaltaRex zaltaRex = packages == null || packageIndex < 0 || packageIndex >= packages.size() ? null : packages.get(packageIndex);
        ChargePresenter presenter = getPresenter();
        if (zaltaRex == null || simType == null) {
            presenter.showError(getActivity().getString(R.string.charge_choose_package));
            return;
        }
        PackagePayment packagePayment = new PackagePayment();
        packagePayment.setMobileNumber(number);
        packagePayment.setOperator(operator);
        packagePayment.setSimType(simType);
        packagePayment.setZaltaRex(zaltaRex);
        // The request carries only names and the package id; PackagePayment keeps the full objects
        // for ZaltaRexPaymentConsumer, which receives the submit result.
        ZaltaRexSubmitRequest request = new ZaltaRexSubmitRequest(number, operator.getName(), zaltaRex.getId(),
                simType.getName(), null, PACKAGE_RETURN_DEEP_LINK);
        request.setGatewayType(PaymentGatewayType.AP_IPG.name());
        presenter.showPackageLoading();
        addDisposable(dataLayer.submitZaltaRex(request)
                .subscribe(new ZaltaRexPaymentConsumer(this, presenter, packagePayment), new ZaltaRexErrorConsumer(presenter)));
    }

    public void pay(String number, int operatorIndex, String amountText) {
        DorraToOperator operator = operatorAt(operatorIndex);
        // Only 1 to 12 plain digits parse, so parseLong cannot overflow; anything else, e.g.
        // "1,000" or an empty text, sends an amount of 0.
        long amount = amountText.matches("\\d{1,12}") ? Long.parseLong(amountText) : 0;
        TallanoChargeRechargeRequest request = new TallanoChargeRechargeRequest(amount, number,
                operator == null ? null : operator.getName(), RETURN_DEEP_LINK, null, null);
        // QuickCharge records the operator, number and amount for ChargePaymentSuccessConsumer,
        // which receives it together with the request.
        QuickCharge quickCharge = new QuickCharge();
        quickCharge.setOperator(operator);
        quickCharge.setMobileNumber(number);
        quickCharge.setAmount(amount);
        ChargePresenter presenter = getPresenter();
        presenter.showLoading();
        addDisposable(dataLayer.rechargeSimCard(request)
                .subscribe(new ChargePaymentSuccessConsumer(this, request, quickCharge, presenter), new ShowErrorConsumer(presenter)));
    }
}
