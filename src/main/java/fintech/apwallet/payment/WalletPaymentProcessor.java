/*
 * Pays an invoice from the wallet through FintechApi's withdrawal call and reports the outcome to
 * the listener given at construction. The request's subscription is added to the shared
 * CompositeDisposable, so disposing that container cancels a withdrawal still in flight, and no
 * listener call follows.
 */
package fintech.apwallet.payment;

import android.app.Activity;

import cab.snapp.fintech.data.FintechApi;

import io.reactivex.disposables.CompositeDisposable;

/** Pays the invoice from the wallet: a withdrawal of the invoice's amount for the passenger's number. */
public class WalletPaymentProcessor implements PaymentProcessor {
    private final CompositeDisposable disposables;
    private final FintechApi api;
    private final String invoiceId;
    private final Listener listener;

    public WalletPaymentProcessor(CompositeDisposable disposables, FintechApi api, String invoiceId, Listener listener) {
        this.disposables = disposables;
        this.api = api;
        this.invoiceId = invoiceId;
        this.listener = listener;
    }

    @Override
    public void pay(Activity activity, String invoiceId, long amount, String phoneNumber) {
        // On success the listener gets the invoice id stored at construction, the response's rrn
        // as the transaction number, its amount as text and 0 as the card number; on error it gets
        // only the throwable's message, which may be null.
        disposables.add(api.withdrawFintechInvoiceWithAp(this.invoiceId, phoneNumber).subscribe(
                response -> listener.onPaymentSuccessful(this.invoiceId, response.getRrn(), String.valueOf(response.getAmount()), 0L),
                error -> listener.onPaymentError(error.getMessage())));
    }
}
