package h.a.n.fintech.data;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.snapp.passenger.data.models.charge.PaymentGatewayType;
import cab.snapp.passenger.data_access_layer.network.responses.FintechApWalletWithdrawResponse;
import cab.snapp.passenger.data_access_layer.network.responses.FintechPaymentGatewayDataResponse;

import n.b.b0;

/**
 * Wallet and invoice calls. FintechDataLayer rejects null for every argument.
 */
public interface FintechApi {

    b0<FintechApWalletBalanceResponse> getFintechApBalance(String phoneNumber, String deepLink);

    b0<FintechPaymentGatewayDataResponse> getFintechPaymentGatewayData(String invoiceId, PaymentGatewayType gatewayType);

    b0<FintechApWalletWithdrawResponse> withdrawFintechInvoiceWithAp(String invoiceId, String phoneNumber);

}
