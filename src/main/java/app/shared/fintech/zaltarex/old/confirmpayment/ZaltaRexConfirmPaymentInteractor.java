/*
 * Prepares the confirm-payment screen for a chosen internet package. onUnitCreated injects
 * services, logs an invoice-shown event, gives the router the over-the-map navigation controller,
 * reads the purchase from the arguments and pushes it to the presenter: summary first, then
 * optional loyalty text, then the amounts from the submit response. pressBack forwards to the
 * activity's back handling and logs its own event.
 */
package app.shared.fintech.zaltarex.old.confirmpayment;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.DeepLinkManager;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder;
import internet.data.source.ZaltaRexService;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import shared.json.AnalyticsEvent;

import javax.inject.Inject;

public class ZaltaRexConfirmPaymentInteractor extends BaseInteractor<ZaltaRexConfirmPaymentRouter, ZaltaRexConfirmPaymentPresenter> {
    @Inject
    public ZaltaRexService dataLayer;

    @Inject
    public DeepLinkManager deepLinkHelper;

    @Inject
    public ConfigDataManager configDataManager;

    /**
     * Set from the arguments in onUnitCreated; each stays null when there are no arguments or its
     * key is missing.
     */
    public String mobileNumber;
    public DorraToOperator operator;
    public ZaltaRex selectedPackage;
    public SubmitZaltaRexResponse submitResponse;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        AnalyticsEvent event = new JsonBuilder()
                .addKeyValue("Invoice", "Show")
                .build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);
        // The router gets a navigation controller only when the controller, the router and the
        // over-the-map controller all exist; otherwise none is set here.
        if (getController() != null && getRouter() != null) {
            NavController controller = getController().getOvertheMapNavigationController();
            if (controller != null) {
                getRouter().setNavigationController(controller);
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            mobileNumber = args.getString(ZaltaRexConfirmPaymentInteractor.EXTRA_MOBILE_NUMBER);
            operator = args.getParcelable(ZaltaRexConfirmPaymentInteractor.EXTRA_OPERATOR);
            SIMType simType = args.getParcelable(ZaltaRexConfirmPaymentInteractor.EXTRA_SIM_TYPE);
            selectedPackage = args.getParcelable(ZaltaRexConfirmPaymentInteractor.EXTRA_SELECTED_PACKAGE);
            submitResponse = args.getParcelable(ZaltaRexConfirmPaymentInteractor.EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE);
        }

        // Runs even when the arguments were missing, so the view may receive null values.
        if (getPresenter() != null) {
            getPresenter().init(mobileNumber, operator, selectedPackage);
        }

        if (submitResponse != null) {
            ZaltaRexConfirmPaymentPresenter presenter = getPresenter();
            if (presenter != null) {
                // Loyalty text is shown only for a non-negative point count with a description, so
                // zero points still qualify.
                if (submitResponse.getLoyaltyEarningPoint() >= 0 && submitResponse.getLoyaltyEarningDescription() != null) {
                    getPresenter().onLoyaltyDataProvided(submitResponse.getLoyaltyEarningPoint(), submitResponse.getLoyaltyEarningDescription());
                }
                // The wallet is passed as inactive with zero credit, so the presenter reveals only
                // the bold payable-amount row.
                presenter.onPaymentItemDataReady(false, submitResponse.getPackageAmount(),
                        submitResponse.getAmount(), 0, false);
            }
        }
    }

    public void pressBack() {
        // The back press is skipped while the activity is finishing, but the analytics event is
        // sent in either case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        AnalyticsEvent event = new JsonBuilder().addKeyValue("Invoice", "TapOnBack").build();
        ReportManagerHelper.getInstance()
                .sendNestedEventViaAppmetrica("ZaltaRex", event);
    }

    /**
     * Argument keys read by onUnitCreated; whoever opens this unit must use these same strings.
     */
    public static final String EXTRA_MOBILE_NUMBER = "EXTRA_MOBILE_NUMBER";
    public static final String EXTRA_OPERATOR = "EXTRA_OPERATOR";
    public static final String EXTRA_SIM_TYPE = "EXTRA_SIM_TYPE";
    public static final String EXTRA_SELECTED_PACKAGE = "EXTRA_SELECTED_PACKAGE";
    public static final String EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE = "EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE";
}
