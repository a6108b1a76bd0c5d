/*
 * Declares three charge calls, each returning an Observable of one typed response: a wallet
 * balance lookup, a PATCH that sets an invoice's payment gateway, and a wallet withdraw for an
 * invoice.
 */
package cab.snapp.fintech.data;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.snapp.passenger.data_access_layer.network.responses.FintechApWalletWithdrawResponse;
import cab.snapp.passenger.data_access_layer.network.responses.FintechPaymentGatewayDataResponse;

import io.reactivex.Observable;

/**
 * Wallet and invoice calls. FintechDataLayer rejects null for every argument.
 */
public interface FintechApi {

    /**
     * deepLink is sent URL-encoded as the return-url query value, after the encoded phone number.
     */
    Observable<FintechApWalletBalanceResponse> getFintechApBalance(String phoneNumber, String deepLink);

    Observable<FintechPaymentGatewayDataResponse> getFintechPaymentGatewayData(String invoiceId, PaymentGatewayType gatewayType);

    Observable<FintechApWalletWithdrawResponse> withdrawFintechInvoiceWithAp(String invoiceId, String phoneNumber);

}
