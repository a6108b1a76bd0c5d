/*
 * Implements ZaltaRexService by building a request on the internet network module of the injected
 * FintechNetworkModules and passing the builder to createNetworkObservable, inherited from
 * AbsDataLayer. Most GET paths are "v1/internet/" followed by a suffix that
 * FintechNetworkModules.Endpoints.INSTANCE builds from the call's arguments. The submit call and
 * the recent-numbers call use fixed paths instead. The class keeps no state of its own beyond the
 * injected modules, and each call builds a fresh builder.
 */
package internet.data.source;

import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

import cab.snapp.fintech.data.FintechNetworkModules;

import javax.inject.Inject;

import io.reactivex.Observable;

public final class ZaltaRexServiceImpl extends AbsDataLayer implements ZaltaRexService {
    /**
     * Read on every request. getInternetNetworkModule() is called once per method call rather than
     * being cached in a field.
     */
    public final FintechNetworkModules networkModules;

    /**
     * Filled in by the dependency injector through javax.inject, so the class needs no module
     * lookup of its own.
     */
    @Inject
    public ZaltaRexServiceImpl(FintechNetworkModules networkModules) {
        this.networkModules = networkModules;
    }

    @Override
    public void onDataSourceError(int requestsIdentifier, Throwable error) {

    }

    @Override
    public <T> void onDataSourceEmit(int requestIdentifier, T body) {

    }

    @Override
    public Observable<InternetPackagesResponse> getInternetPackagesList(String mobileNumber, String packageType, String operator, String simType, String sort, Integer packageDuration) {
        // The path is the literal prefix plus whatever the Endpoints helper returns for these six
        // arguments, so any query formatting and null handling of the filters happen in that
        // helper. The class literal tells the builder which type to parse the response into.
        SnappNetworkRequestBuilder<InternetPackagesResponse> builder = networkModules.getInternetNetworkModule()
                .GET("v1/internet/" + FintechNetworkModules.Endpoints.INSTANCE.getInternetPackagesList(mobileNumber, packageType, operator, simType, sort, packageDuration), InternetPackagesResponse.class);
        // The typed builder becomes the Observable returned to the caller, and its type parameter
        // matches the interface method.
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(String mobileNumber, String operator, String simType) {
        SnappNetworkRequestBuilder<ZaltaRexDurationResponse> builder = networkModules.getInternetNetworkModule()
                .GET("v1/internet/" + FintechNetworkModules.Endpoints.INSTANCE.getInternetPackagesDurationsList(mobileNumber, operator, simType), ZaltaRexDurationResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator, String simType) {
        SnappNetworkRequestBuilder<ZaltaRexTypeResponse> builder = networkModules.getInternetNetworkModule()
                .GET("v1/internet/" + FintechNetworkModules.Endpoints.INSTANCE.getInternetPackagesTypesList(mobileNumber, operator, simType), ZaltaRexTypeResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<ZaltaRexHistoryResponse> getPackageHistory(int page, int pagSize) {
        SnappNetworkRequestBuilder<ZaltaRexHistoryResponse> builder = networkModules.getInternetNetworkModule()
                .GET("v1/internet/" + FintechNetworkModules.Endpoints.INSTANCE.getPackageHistoryPage(page, pagSize), ZaltaRexHistoryResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest) {
        // POST to a fixed path, because the purchase details travel in the body rather than in the
        // URL.
        SnappNetworkRequestBuilder<SubmitZaltaRexResponse> builder = networkModules.getInternetNetworkModule().POST("v1/internet/submit", SubmitZaltaRexResponse.class);
        // The body is set on the builder before the builder is handed to createNetworkObservable,
        // so the submitted request includes submitRequest.
        builder.setPostBody(submitRequest);
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<ChargeOperatorsResponse> getZaltaRexOperators(String mobileNumber) {
        SnappNetworkRequestBuilder<ChargeOperatorsResponse> builder = networkModules.getInternetNetworkModule()
                .GET("v1/internet/" + FintechNetworkModules.Endpoints.INSTANCE.getZaltaRexOperators(mobileNumber), ChargeOperatorsResponse.class);
        return createNetworkObservable(builder);
    }

    @Override
    public Observable<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers() {
        // Takes no arguments, so the whole path is a constant and no Endpoints helper is involved.
        SnappNetworkRequestBuilder<MobileNumbersModel> builder = networkModules.getInternetNetworkModule().GET("v1/internet/histories/recent/numbers", MobileNumbersModel.class);
        return createNetworkObservable(builder);
    }
}
