package internet.data.source;

import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.snapp.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

import n.b.b0;

/**
 * Each method maps to one backend call and returns a b0 that yields the response parsed into the
 * named model class.
 */
public interface ZaltaRexService {
    b0<InternetPackagesResponse> getInternetPackagesList(String mobileNumber, String packageType, String operator, String simType, String sort, Integer packageDuration);

    b0<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(String mobileNumber, String operator, String simType);

    b0<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator, String simType);

    /**
     * page and pagSize are passed unchanged to the endpoint helper that builds the history query.
     */
    b0<ZaltaRexHistoryResponse> getPackageHistory(int page, int pagSize);

    b0<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest);

    b0<ChargeOperatorsResponse> getZaltaRexOperators(String operator);

    /**
     * Takes no number; the recent-numbers list is requested without any filter.
     */
    b0<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers();
}
