/*
 * Declares the RxJava contract for the internet package flow: listing packages, fetching the
 * duration and type filter options, paging purchase history, submitting a purchase, looking up
 * operators and reading recently used mobile numbers. ZaltaRexServiceImpl implements it against
 * the network layer.
 */
package internet.data.source;

import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

import io.reactivex.Observable;

/**
 * Each method maps to one backend call and returns an Observable that yields the response parsed into the
 * named model class.
 */
public interface ZaltaRexService {
    /**
     * packageDuration is a boxed Integer, so callers can pass null here, unlike the primitive int
     * arguments of getPackageHistory.
     */
    Observable<InternetPackagesResponse> getInternetPackagesList(String mobileNumber, String packageType, String operator, String simType, String sort, Integer packageDuration);

    /**
     * Takes the same number, operator and SIM type as the package list call, but no sort, type or
     * duration.
     */
    Observable<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(String mobileNumber, String operator, String simType);

    Observable<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator, String simType);

    /**
     * page and pagSize go to the endpoint helper unchanged, with no range check at this level.
     */
    Observable<ZaltaRexHistoryResponse> getPackageHistory(int page, int pagSize);

    Observable<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest);

    /**
     * The implementation names this parameter mobileNumber and hands it to the endpoint helper in
     * that role.
     */
    Observable<ChargeOperatorsResponse> getZaltaRexOperators(String operator);

    Observable<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers();
}
