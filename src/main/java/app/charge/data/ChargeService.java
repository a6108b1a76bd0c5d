/*
 * Declares the five charge operations that ChargeDataLayer implements, so callers holding this
 * type get the same Observables without seeing how requests are built.
 */
package app.charge.data;

import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import io.reactivex.Observable;

/**
 * Charge endpoints. Each call returns an Observable for the response type named in its signature.
 */
public interface ChargeService {
    Observable<ChargeOperatorsResponse> getChargeOperators();
    Observable<ChargePackagesModel> getOperatorChargeConfig(long operatorId);
    /**
     * Takes the complete recharge request, which the implementation sends as the POST body.
     */
    Observable<SubmitChargeResponse> rechargeSimCard(TallanoChargeRechargeRequest request);
    Observable<MobileNumbersModel> getRecentlyMobileNumbers();
    /**
     * The implementation passes both paging arguments through without checks.
     */
    Observable<ChargeHistoryResponse> getChargeHistory(int pageNumber, int pageSize);
}
