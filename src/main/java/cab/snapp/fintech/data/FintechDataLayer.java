/*
 * Turns each FintechApi call into a request on the charge network module and wraps it in an
 * Observable with AbsDataLayer's createNetworkObservable. The balance call is a GET whose query
 * comes from FintechNetworkModules.Endpoints. The gateway and withdraw calls send a request object
 * as the body. The module is fetched on every call, so a rebuild triggered by a network signal
 * applies to the next request.
 */
package cab.snapp.fintech.data;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.FintechApWalletWithdrawRequest;
import cab.tallano.passenger.data_access_layer.network.requests.FintechPaymentGatewayDataRequest;
import cab.snapp.passenger.data_access_layer.network.responses.FintechApWalletWithdrawResponse;
import cab.snapp.passenger.data_access_layer.network.responses.FintechPaymentGatewayDataResponse;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

/**
 * Charge-module requests. Each method is synchronized on this instance and builds a new request on
 * every call, so nothing is cached between calls.
 */
public final  class FintechDataLayer extends AbsDataLayer implements FintechApi {

    /**
     * Final, so this layer keeps one FintechNetworkModules for its lifetime, though the modules
     * held inside it can be replaced by its rebuilds.
     */
    public final FintechNetworkModules networkModules;

    @Inject
    public FintechDataLayer(FintechNetworkModules networkModules) {
        super();
        // A null argument fails here at construction, before any request is built.
        Intrinsics.checkNotNullParameter(networkModules, "networkModules");
        this.networkModules = networkModules;
    }

    /**
     * Data source callbacks are unused. Callers get results only from the returned Observable.
     */
    @Override
    public <T> void onDataSourceEmit(int tag, T data) {
        // nothing
    }

    @Override
    public void onDataSourceError(int tag, Throwable throwable) {
        // nothing
    }

    @Override
    public synchronized Observable<FintechApWalletBalanceResponse> getFintechApBalance(String phoneNumber, String callbackDeepLink) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(callbackDeepLink, "callbackDeepLink");
        SnappNetworkRequestBuilder<FintechApWalletBalanceResponse> builder = networkModules.getChargeNetworkModule()
            .GET("v1/wallet/" + FintechNetworkModules.Endpoints.INSTANCE.getFintechApBalance(phoneNumber, callbackDeepLink), FintechApWalletBalanceResponse.class);
        // These checks throw if the builder or the observable is null, so callers never get a null
        // Observable.
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.chargeNet…anceResponse::class.java)");
        Observable<FintechApWalletBalanceResponse> observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    @Override
    public synchronized Observable<FintechPaymentGatewayDataResponse> getFintechPaymentGatewayData(String invoiceId, PaymentGatewayType gatewayType) {
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(gatewayType, "gatewayType");
        // The invoice id and gateway type travel in the PATCH body, not in the URL.
        FintechPaymentGatewayDataRequest request = new FintechPaymentGatewayDataRequest(invoiceId, gatewayType);
        // PATCH to the fixed path "v1/invoice": the invoice is named only in the body, so one URL
        // serves every invoice.
        SnappNetworkRequestBuilder<FintechPaymentGatewayDataResponse> builder = networkModules.getChargeNetworkModule()
            .PATCH("v1/invoice", FintechPaymentGatewayDataResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.chargeNet…DataResponse::class.java)");
        // The gateway type goes into the body as the PaymentGatewayType value carried by the
        // request object.
        builder.setPostBody(request);
        Observable<FintechPaymentGatewayDataResponse> observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    @Override
    public synchronized Observable<FintechApWalletWithdrawResponse> withdrawFintechInvoiceWithAp(String invoiceId, String phoneNumber) {
        // Both values are checked before the request object is made, so a null never reaches the
        // body.
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // invoiceId and phoneNumber travel in the POST body.
        FintechApWalletWithdrawRequest request = new FintechApWalletWithdrawRequest(invoiceId, phoneNumber);
        // This path is written out in full, while Endpoints.fintechApWithdraw holds the same
        // "ap/withdraw" fragment.
        SnappNetworkRequestBuilder<FintechApWalletWithdrawResponse> builder = networkModules.getChargeNetworkModule()
            .POST("v1/wallet/ap/withdraw", FintechApWalletWithdrawResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.chargeNet…drawResponse::class.java)");
        builder.setPostBody(request);
        Observable<FintechApWalletWithdrawResponse> observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        // Each call gives an independent Observable with its own builder and body.
        return observable;
    }
}
