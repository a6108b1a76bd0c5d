package app.charge.flow;

import android.os.Handler;
import android.os.Looper;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink2.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.QuickCharge;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;
import sim.charge.data.DorraToInternetDataLayer;

/** The SIM charge screen's logic: operators, recent numbers and the charge submit. */
public class ChargeInteractor extends BaseInteractor<ChargeRouter, ChargePresenter> {
    /** Where the payment gateway returns the app to. */
    static final String RETURN_DEEP_LINK = "exampleapp://open/services/charge";

    public TallanoConfigDataManager tallanoConfigDataManager;
    public DorraToInternetDataLayer dataLayer;
    public ReportManagerHelper reportManagerHelper;
    public HomeContentManager superAppDataManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ChargeOperatorsResponse operatorsResponse;
    public MobileNumbersModel mobileNumbersModel;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        ChargePresenter presenter = getPresenter();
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

    public void pay(String number, int operatorIndex, String amountText) {
        DorraToOperator operator = operatorsResponse == null || operatorIndex < 0
                || operatorIndex >= operatorsResponse.getOperators().size() ? null : operatorsResponse.getOperators().get(operatorIndex);
        long amount = amountText.matches("\\d{1,12}") ? Long.parseLong(amountText) : 0;
        TallanoChargeRechargeRequest request = new TallanoChargeRechargeRequest(amount, number,
                operator == null ? null : operator.getName(), RETURN_DEEP_LINK, null, null);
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
