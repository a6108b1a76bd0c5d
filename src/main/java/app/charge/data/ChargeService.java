package app.charge.data;

import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.snapp.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.snapp.passenger.data_access_layer.network.responses.ChargeHistoryResponse;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import n.b.b0;

/**
 * Charge endpoints. Each call returns a b0 for the response type named in its signature.
 */
public interface ChargeService {
    b0<ChargeOperatorsResponse> getChargeOperators();
    b0<ChargePackagesModel> getOperatorChargeConfig(long operatorId);
    b0<SubmitChargeResponse> rechargeSimCard(TallanoChargeRechargeRequest request);
    b0<MobileNumbersModel> getRecentlyMobileNumbers();
    /**
     * pageNumber and pageSize go into the request path, not into a body.
     */
    b0<ChargeHistoryResponse> getChargeHistory(int pageNumber, int pageSize);
}
