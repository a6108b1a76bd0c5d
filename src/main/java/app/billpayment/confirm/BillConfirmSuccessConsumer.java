/*
 * Success callback for the bill submit request: it ends loading and opens the response URL with an
 * ACTION_VIEW intent. When that fails, it shows a toast and logs a nonfatal error.
 */
package app.billpayment.confirm;

import android.content.Intent;
import android.net.Uri;

import app.galdeto.passenger.R;
import cab.snapp.fintech.bill_payment.data.response.BillSubmitResponse;
import app.deeplink.CrashLogger;
import app.ui.handlers.TallanoToast;

import io.reactivex.functions.Consumer;

public final class BillConfirmSuccessConsumer implements Consumer {
    public final BillConfirmPaymentInteractor interactor;

    public BillConfirmSuccessConsumer(BillConfirmPaymentInteractor billConfirmPaymentInteractor) {
        this.interactor = billConfirmPaymentInteractor;
    }

    @Override
    public final void accept(Object value) throws Exception {
        BillSubmitResponse response = (BillSubmitResponse) value;
        // A null response throws before loading is ended or anything is opened.
        if (response == null) {
            throw new Exception();
        }
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onRequestSuccess();
        }
        String url = response.getUrl();
        // The payment page is opened in a browser.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Any failure here, including no app able to open the URL, lands in the catch below.
            this.interactor.getActivity().startActivity(intent);
        } catch (Exception e) {
            // The toast text is drawn in the cherry color, and the exception is logged as nonfatal
            // so the flow continues.
            TallanoToast.makeText(this.interactor.getActivity(), this.interactor.getActivity().getString(R.string.fintech_payment_error_no_browser_available))
                    .textColor(this.interactor.getActivity().getResources().getColor(R.color.cherry)).show();
            CrashLogger.getInstance().logNonfatalException(e);
        }
    }
}
