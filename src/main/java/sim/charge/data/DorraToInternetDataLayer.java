/*
 * Joins the charge and internet service contracts into one interface, which CombinedDataLayer
 * implements by delegation. The restated methods add no new signatures, so this type can be used
 * wherever a ChargeService or a ZaltaRexService is expected.
 */
package sim.charge.data;

import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.charge.data.ChargeService;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import internet.data.source.ZaltaRexService;

import io.reactivex.Observable;

/**
 * One data layer for both SIM charge and internet package calls, so callers depend on a single
 * type. Each method restates the matching ChargeService or ZaltaRexService method.
 */
public interface DorraToInternetDataLayer extends ChargeService, ZaltaRexService {
    /**
     * offset and limit page through charge history; getPackageHistory takes the same pair for
     * internet packages.
     */
    @Override
    Observable<ChargeHistoryResponse> getChargeHistory(int offset, int limit);

    @Override
    Observable<ChargeOperatorsResponse> getChargeOperators();

    /**
     * Internet package operators are filtered by SIM type, while getChargeOperators takes no
     * filter.
     */
    @Override
    Observable<ChargeOperatorsResponse> getZaltaRexOperators(String simType);

    @Override
    Observable<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers();

    @Override
    Observable<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(String mobileNumber, String operator,
            String simType);

    /**
     * page is a boxed Integer, so implementations may receive null; CombinedDataLayer passes it on
     * unchecked.
     */
    @Override
    Observable<InternetPackagesResponse> getInternetPackagesList(String mobileNumber, String category, String operator,
            String simType, String packageType, Integer page);

    @Override
    Observable<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator,
            String simType);

    /**
     * Takes a numeric operator id, unlike the internet calls, which take the operator as a String.
     */
    @Override
    Observable<ChargePackagesModel> getOperatorChargeConfig(long operatorId);

    @Override
    Observable<ZaltaRexHistoryResponse> getPackageHistory(int offset, int limit);

    @Override
    Observable<MobileNumbersModel> getRecentlyMobileNumbers();

    @Override
    Observable<SubmitChargeResponse> rechargeSimCard(TallanoChargeRechargeRequest tallanoChargeRechargeRequest);

    /**
     * This method and rechargeSimCard are the only ones that take a request object;
     * CombinedDataLayer rejects null for both.
     */
    @Override
    Observable<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest);
}
