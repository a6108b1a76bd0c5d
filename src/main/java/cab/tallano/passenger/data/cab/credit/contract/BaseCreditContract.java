/*
 * Credit contract: a stream of credit changes, the latest value, a way to push a new value, and a
 * server fetch for a given place.
 */
package cab.tallano.passenger.data.cab.credit.contract;

import cab.snapp.passenger.data.cab.credit.model.CreditEntity;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;

import io.reactivex.Observable;

public interface BaseCreditContract {
    Observable<CreditEntity> getCreditObservableNew();

    CreditEntity getCreditNew();

    void updateCreditNew(CreditEntity credit);

    Observable<CreditEntity> fetchAndRefreshCreditNew(CreditRequest.PLACE place);
}
