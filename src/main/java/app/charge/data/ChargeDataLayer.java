/*
 * Implements the charge endpoints by building each request on the charge network module from the
 * injected FintechNetworkModules and handing the builder to the inherited createNetworkObservable.
 * Every request method follows the same path: choose GET or POST with a path under v1/charge and a
 * response class, attach a body if needed, then wrap the builder. The five request methods are
 * synchronized on this instance, so two threads never build requests at the same time through the
 * same object.
 */
package app.charge.data;

import cab.snapp.fintech.data.FintechNetworkModules;

import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public final class ChargeDataLayer extends AbsDataLayer implements ChargeService {
    /**
     * Public and non-final, so it can be reassigned after construction; each request method reads
     * it when called, so a new value affects only later requests.
     */
    public FintechNetworkModules networkModules;

    @Inject
    public ChargeDataLayer(FintechNetworkModules networkModules) {
        super();
        this.networkModules = networkModules;
    }

    @Override
    public synchronized Observable<ChargeOperatorsResponse> getChargeOperators() {
        SnappNetworkRequestBuilder builder = networkModules.getChargeNetworkModule().GET("v1/charge/operators/payment", ChargeOperatorsResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public synchronized Observable<ChargePackagesModel> getOperatorChargeConfig(long operatorId) {
        // The path segment after v1/charge/ comes from the shared Endpoints helper, which receives
        // the operator id unchanged; the reply is parsed as ChargePackagesModel.
        SnappNetworkRequestBuilder builder = networkModules.getChargeNetworkModule().GET("v1/charge/" + FintechNetworkModules.Endpoints.INSTANCE.getOperatorChargeConfig(operatorId), ChargePackagesModel.class);
        return createNetworkObservable(builder);
    }

    @Override
    public synchronized Observable<SubmitChargeResponse> rechargeSimCard(TallanoChargeRechargeRequest tallanoChargeRechargeRequest) {
        SnappNetworkRequestBuilder builder = networkModules.getChargeNetworkModule().POST("v1/charge/submit", SubmitChargeResponse.class);
        // The body has to be set before the builder is passed on, because the builder is the only
        // thing handed to createNetworkObservable.
        builder.setPostBody(tallanoChargeRechargeRequest);
        return createNetworkObservable(builder);
    }

    @Override
    public synchronized Observable<MobileNumbersModel> getRecentlyMobileNumbers() {
        SnappNetworkRequestBuilder builder = networkModules.getChargeNetworkModule().GET("v1/charge/histories/recent/numbers", MobileNumbersModel.class);
        return createNetworkObservable(builder);
    }

    @Override
    public synchronized Observable<ChargeHistoryResponse> getChargeHistory(int pageNumber, int pageSize) {
        // Page number and size go to the Endpoints helper unchanged, and no range check is made
        // here, so any negative or zero values reach the path as given.
        SnappNetworkRequestBuilder builder = networkModules.getChargeNetworkModule().GET("v1/charge/" + FintechNetworkModules.Endpoints.INSTANCE.getChargeHistoryPage(pageNumber, pageSize), ChargeHistoryResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public <T> void onDataSourceEmit(int requestId, T data) {

    }

    @Override
    public void onDataSourceError(int requestId, Throwable error) {

    }
}
