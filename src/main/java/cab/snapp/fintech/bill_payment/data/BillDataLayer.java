/*
 * Implements BillApi by building each request on the bill ApiModule held by FintechNetworkModules
 * and turning it into an Observable. Bill info and submit POST their request object as the body to
 * fixed paths. History GETs a path whose query carries page and size. The module is fetched on
 * every call, so once a network signal rebuilds the modules, the next request uses the new one.
 * The three request methods are synchronized on this instance.
 */
package cab.snapp.fintech.bill_payment.data;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;

import cab.snapp.fintech.bill_payment.data.request.BillInfoRequest;
import cab.snapp.fintech.bill_payment.data.request.BillSubmitRequest;
import cab.snapp.fintech.bill_payment.data.response.BillPaymentHistoryResponse;
import cab.snapp.fintech.bill_payment.data.response.BillSubmitResponse;
import cab.snapp.fintech.data.FintechNetworkModules;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final  class BillDataLayer extends AbsDataLayer implements BillApi {
    /**
     * Read on each request rather than copied, so every call sees whichever bill module is
     * current.
     */
    public FintechNetworkModules networkModules;

    @Inject
    public BillDataLayer(FintechNetworkModules networkModules) {
        super();
        // Fails at once, naming the parameter, if injection passes null.
        Intrinsics.checkNotNullParameter(networkModules, "networkModules");
        this.networkModules = networkModules;
    }

    /**
     * Emit and error callbacks are ignored. Results reach callers only through the returned Observable.
     */
    @Override
    public <T> void onDataSourceEmit(int tag, T data) {

    }

    @Override
    public void onDataSourceError(int tag, Throwable throwable) {

    }

    @Override
    public synchronized Observable<BillInfoResponse>  getBillInfo(BillInfoRequest billInfoRequest) {
        Intrinsics.checkNotNullParameter(billInfoRequest, "billInfoRequest");
        SnappNetworkRequestBuilder<BillInfoResponse> builder = networkModules.getBillNetworkModule()
            .POST("v1/bill/info", BillInfoResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.billNetwo…InfoResponse::class.java)");
        // The request object becomes the body. Its Gson names are billId and payId.
        builder.setPostBody(billInfoRequest);
        Observable<BillInfoResponse> observable =
            createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    @Override
    public synchronized Observable<BillPaymentHistoryResponse> getBillPaymentHistory(int page, int size) {
        SnappNetworkRequestBuilder<BillPaymentHistoryResponse> builder = networkModules.getBillNetworkModule()
            .GET("v1/bill/" + FintechNetworkModules.Endpoints.INSTANCE.getBillPaymentHistory(page, size), BillPaymentHistoryResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.billNetwo…toryResponse::class.java)");
        Observable<BillPaymentHistoryResponse> observable =
            createNetworkObservableWithoutSchedulers(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservableWithoutSchedulers(builder)");
        return observable;
    }

    @Override
    public synchronized Observable<BillSubmitResponse> submitBill(BillSubmitRequest billSubmitRequest) {
        Intrinsics.checkNotNullParameter(billSubmitRequest, "billSubmitRequest");
        SnappNetworkRequestBuilder<BillSubmitResponse> builder = networkModules.getBillNetworkModule()
            .POST("v1/bill/submit", BillSubmitResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.billNetwo…bmitResponse::class.java)");
        builder.setPostBody(billSubmitRequest);
        Observable<BillSubmitResponse> observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

}
