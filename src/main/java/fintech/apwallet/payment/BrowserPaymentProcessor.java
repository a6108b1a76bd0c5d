package fintech.apwallet.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Pays on the bank gateway's page, opened in the browser; the gateway returns to the app when done. */
public class BrowserPaymentProcessor implements PaymentProcessor {
    private final Listener listener;
    private final String url;

    public BrowserPaymentProcessor(Listener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void pay(Activity activity, String invoiceId, long amount, String phoneNumber) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            listener.onPaymentError(e.getMessage());
        }
    }
}
