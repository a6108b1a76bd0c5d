/*
 * Writes each emitted Boolean into mainView.mapPaddingsPaused, the flag that MapMoveFilter reads
 * to decide whether paddings pass or are dropped.
 */
package app.location.dialog;

import cab.snapp.cab.units.main.MainView;

import io.reactivex.functions.Consumer;

public final class MapStateConsumer implements Consumer {
    public final MainView mainView;

    @Override
    public final void accept(Object yes) {
        mainView.mapPaddingsPaused.set((Boolean) yes);
    }

    public MapStateConsumer(MainView mainView) {
        this.mainView = mainView;
    }
}
