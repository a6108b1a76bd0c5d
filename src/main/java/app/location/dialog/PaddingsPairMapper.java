/*
 * Turns each LatLngs emission into the presenter's map-paddings stream, and pairs every paddings
 * value with that LatLngs as an android.util.Pair through PairWithMapFunction.
 */
package app.location.dialog;

import cab.snapp.arch.protocol.BaseInteractor;

import app.map.ride.LatLngs;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PaddingsPairMapper implements Function {
    public final LocationDialogInteractor interactor;

    @Override
    public final Object apply(Object latLngs) {
        BaseInteractor baseInteractor = this.interactor;
        // With no presenter attached the inner stream is empty, so that LatLngs yields no pairs.
        return (baseInteractor.getPresenter() != null ? ((MainPresenter) baseInteractor.getPresenter()).getMapPaddingsObservable() : Observable.empty()).map(new PairWithMapFunction((LatLngs) latLngs));
    }

    public PaddingsPairMapper(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
