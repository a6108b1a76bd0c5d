/*
 * Keeps the passenger's current credit and broadcasts each change through a behavior subject, so a
 * late subscriber gets the latest value at once. Updates come from three paths: a caller pushing
 * an entity, a network fetch whose converted response is cached and emitted, and a reset that sets
 * both credits to -1 and the wallet to 1. The credit field holds the last entity cached, and reset
 * changes that object in place.
 */
package cab.tallano.passenger.data.cab.credit;

import cab.tallano.passenger.data.cab.credit.contract.SuperCreditContract;
import cab.snapp.passenger.data.cab.credit.model.CreditEntity;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;

import app.core.passenger.data.SnappConfigDataManager;
import app.data.managers.TallanoCreditDataManager;
import app.deeplink.ReportManagerHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class CabCreditDataManager extends TallanoCreditDataManager implements SuperCreditContract {

    private final BehaviorSubject<CreditEntity> creditPublishSubject;

    private CreditEntity credit;

    public CabCreditDataManager(SnappConfigDataManager tallanoConfigDataManager, TallanoDataLayer tallanoDataLayer, ReportManagerHelper reportManagerHelper) {
        super(tallanoConfigDataManager, tallanoDataLayer, reportManagerHelper);
        // Nothing is emitted here, so getCreditNew returns null until an update, fetch or reset
        // runs; the default entity is only cached.
        creditPublishSubject = BehaviorSubject.create();
        credit = new CreditEntity(0, 0, 0, 0, 0, false, "");
    }

    @Override
    public Observable<CreditEntity> getCreditObservableNew() {
        return creditPublishSubject;
    }

    @Override
    public CreditEntity getCreditNew() {
        return creditPublishSubject.getValue();
    }

    @Override
    public void updateCreditNew(CreditEntity credit) {
        this.credit = credit;
        creditPublishSubject.onNext(credit);
    }

    @Override
    public Observable<CreditEntity> fetchAndRefreshCreditNew(CreditRequest.PLACE place) {
        return getTallanoDataLayer().getCredit(place)
                .doOnNext(creditResponse -> {
                    if (creditResponse != null) {
                        getReportHelper().setCreditResponse(creditResponse);
                        // The response is converted twice: once for the cache and the subject, and
                        // once by the map below, so subscribers of the fetch get a separate
                        // entity.
                        credit = CabCreditDataManagerKt.convertToCreditEntity(creditResponse);
                        creditPublishSubject.onNext(credit);
                    }
                })
                .map(CabCreditDataManagerKt::convertToCreditEntity);
    }

    @Override
    public void resetCredit() {
        // Changes the cached entity itself, which is the object last passed to updateCreditNew or
        // built by a fetch, and then emits it again.
        credit.setApCredit(-1);
        credit.setTallanoCredit(-1);
        credit.setDefaultWallet(1);
        creditPublishSubject.onNext(credit);
    }
}
