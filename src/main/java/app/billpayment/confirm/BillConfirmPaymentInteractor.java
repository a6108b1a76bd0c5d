/*
 * Runs the invoice confirmation screen: onUnitCreated reads the bill info response from the
 * arguments and hands it to the presenter, and requestSubmitBill turns that response and the
 * profile phone into a submit request. The result is handled by BillConfirmSuccessConsumer, which
 * opens the returned URL, or by BillConfirmErrorConsumer.
 */
package app.billpayment.confirm;

import android.content.Context;
import android.os.Bundle;

import app.ui.animation.NetworkUtils;
import app.ui.animation.Validators;
import cab.snapp.fintech.bill_payment.data.BillApi;
import cab.snapp.fintech.bill_payment.data.request.BillSubmitRequest;
import app.core.passenger.data.ConfigDataManager;
import app.deeplink.NoInternetDialog;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.KeyValueEvents;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import javax.inject.Inject;

public class BillConfirmPaymentInteractor extends BaseInteractor<BillConfirmPaymentRouter, BillConfirmPaymentPresenter> {
    @Inject
    public BillApi billPaymentDataLayer;
    /**
     * Set only from the EXTRA_BILL_INFO_RESPONSE argument; requestSubmitBill reads its ids, so it
     * must be present by then.
     */
    public BillInfoResponse billInfoResponse;
    @Inject
    public ConfigDataManager configDataManager;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("Invoice", "Show"));
        // Runs after the activity check, so billPaymentDataLayer and configDataManager stay null
        // when there is no activity.
        BaseApplication.get().getDataManagerComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.billInfoResponse = (BillInfoResponse) arguments.getParcelable("EXTRA_BILL_INFO_RESPONSE");
        }
        if (getPresenter() != null) {
            // The presenter receives the response even when no arguments were supplied, in which
            // case it is null.
            getPresenter().init(this.billInfoResponse);
        }
    }

    public void pressBack() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("Invoice", "TapOnBack"));
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    public void reportTapOnBillToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("Invoice", "TapOnBill"));
    }

    public void reportTapOnPaymentToAppMetrica() {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", KeyValueEvents.of("Invoice", "TapOnConfirmPay"));
    }

    public void requestSubmitBill() {
        // Offline with a presenter, a no internet dialog is shown if the view has a context, and
        // nothing is sent.
        if (!NetworkUtils.isUserConnectedToNetwork(getActivity()) && getPresenter() != null) {
            BillConfirmPaymentPresenter presenter = getPresenter();
            if (presenter.getView() != null && presenter.getView().getContext() != null) {
                Context context = presenter.getView().getContext();
                new NoInternetDialog(context).showNoInternetDialog();
            }
            return;
        }
        if (getPresenter() != null) {
            getPresenter().onBeforeRequest();
        }
        String billId = this.billInfoResponse.getBillId();
        String payId = this.billInfoResponse.getPayId();
        ConfigResponse config = this.configDataManager.getConfig();
        // Assigned only inside the third condition, so the validity check sees the real number;
        // any failing clause leaves null.
        String cellphone;
        // Only a valid profile phone number is sent with the request.
        if (config == null || config.getProfileResponse() == null
                || !Validators.isPhoneNumberValid(cellphone = config.getProfileResponse().getCellphone())) {
            cellphone = null;
        }
        // Bill id and pay id come from the response; the second and fourth arguments are fixed
        // strings.
        BillSubmitRequest data = new BillSubmitRequest(billId, "ASAN_PARDAKHT", payId, "exampleapp://open/services", cellphone);
        // Registered through addDisposable with the success and error consumers.
        addDisposable(this.billPaymentDataLayer.submitBill(data).subscribe(new BillConfirmSuccessConsumer(this), new BillConfirmErrorConsumer(this)));
    }
}
