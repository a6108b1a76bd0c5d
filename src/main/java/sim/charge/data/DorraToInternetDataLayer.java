package sim.charge.data;

import cab.tallano.passenger.data.models.charge.SubmitChargeResponse;
import cab.tallano.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.tallano.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.charge.data.ChargeService;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import internet.data.source.ZaltaRexService;

import n.b.b0;

/**
 * One data layer for both SIM charge and internet package calls, so callers depend on a single
 * type. Each method restates the matching ChargeService or ZaltaRexService method.
 */
public interface DorraToInternetDataLayer extends ChargeService, ZaltaRexService {
    @Override
    b0<ChargeHistoryResponse> getChargeHistory(int offset, int limit);

    @Override
    b0<ChargeOperatorsResponse> getChargeOperators();

    /**
     * Operator lists are split by product: this one takes a SIM type, while getChargeOperators
     * takes none.
     */
    @Override
    b0<ChargeOperatorsResponse> getZaltaRexOperators(String simType);

    @Override
    b0<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers();

    @Override
    b0<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(String mobileNumber, String operator,
            String simType);

    /**
     * category, packageType and page may be null in CombinedDataLayer; the other strings must not
     * be.
     */
    @Override
    b0<InternetPackagesResponse> getInternetPackagesList(String mobileNumber, String category, String operator,
            String simType, String packageType, Integer page);

    @Override
    b0<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator,
            String simType);

    @Override
    b0<ChargePackagesModel> getOperatorChargeConfig(long operatorId);

    /**
     * offset and limit are passed through unchanged.
     */
    @Override
    b0<ZaltaRexHistoryResponse> getPackageHistory(int offset, int limit);

    @Override
    b0<MobileNumbersModel> getRecentlyMobileNumbers();

    @Override
    b0<SubmitChargeResponse> rechargeSimCard(TallanoChargeRechargeRequest tallanoChargeRechargeRequest);

    @Override
    b0<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest);
}
