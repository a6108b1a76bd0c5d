package fintech.apwallet.payment;

import android.app.Activity;

/** One way of paying an invoice (the wallet or the bank gateway); it tells its listener how it went. */
public interface PaymentProcessor {

    void pay(Activity activity, String invoiceId, long amount, String phoneNumber);

    interface Listener {
        void onPaymentSuccessful(String invoiceNumber, String transactionNumber, String amount, long cardNumber);

        void onPaymentError(String error);
    }
}
