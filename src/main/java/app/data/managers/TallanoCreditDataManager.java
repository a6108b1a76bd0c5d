package app.data.managers;

import app.core.passenger.data.CreditDataManager;
import app.core.passenger.data.SnappConfigDataManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The passenger's credit: fetches it for the asking screen, reports it, and keeps the latest for
 * the screens that follow it.
 */
public abstract class TallanoCreditDataManager implements CreditDataManager {

    private final SnappConfigDataManager configDataManager;
    private final TallanoDataLayer tallanoDataLayer;
    private final ReportManagerHelper reportHelper;
    private final BehaviorSubject<CreditResponse> creditSubject = BehaviorSubject.create();

    protected TallanoCreditDataManager(SnappConfigDataManager configDataManager, TallanoDataLayer tallanoDataLayer,
                                       ReportManagerHelper reportHelper) {
        this.configDataManager = configDataManager;
        this.tallanoDataLayer = tallanoDataLayer;
        this.reportHelper = reportHelper;
    }

    public SnappConfigDataManager getConfigDataManager() {
        return configDataManager;
    }

    public TallanoDataLayer getTallanoDataLayer() {
        return tallanoDataLayer;
    }

    public ReportManagerHelper getReportHelper() {
        return reportHelper;
    }

    /** Fetches the credit; each answer is reported and passed to the credit observable. */
    public Observable<CreditResponse> fetchAndRefreshCredit(CreditRequest.PLACE place) {
        return tallanoDataLayer.getCredit(place).doOnNext(response -> {
            reportHelper.setCreditResponse(response);
            creditSubject.onNext(response);
        });
    }

    /** The latest credit, if any, then each new one. */
    public Observable<CreditResponse> getCreditObservable() {
        return creditSubject;
    }

    @Override
    public CreditResponse getCredit() {
        return creditSubject.getValue();
    }

    @Override
    public void updateCredit(CreditResponse credit) {
        reportHelper.setCreditResponse(credit);
        creditSubject.onNext(credit);
    }
}
