/*
 * Maps each MapPaddings to an Observable of itself, or to an empty Observable while
 * mainView.mapPaddingsPaused is set, so paddings that arrive during a pause are dropped rather
 * than queued.
 */
package app.location.dialog;

import cab.snapp.cab.units.main.MainView;

import app.map.ride.MapPaddings;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MapMoveFilter implements Function {
    public final MainView mainView;

    @Override
    public final Object apply(Object event) {
        MapPaddings paddings = (MapPaddings) event;
        if (mainView.mapPaddingsPaused.get()) {
            return Observable.empty();
        }
        return Observable.just(paddings);
    }

    public MapMoveFilter(MainView mainView) {
        this.mainView = mainView;
    }
}
