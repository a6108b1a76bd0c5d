/*
 * RxJava consumer for pin responses: a non-null response goes to each observer of the presenter's
 * current map with the presenter's zoom, lastUpdateTime and current state. Its formatted address
 * is then stored with digits converted for the current locale. A null response changes nothing.
 */
package app.deeplink;

import app.map.ride.MapCallbackBase;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import io.reactivex.functions.Consumer;

public final class MapPinResponseConsumer implements Consumer {

    public final MapController2 presenter;
    public MapPinResponseConsumer(MapController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object pinResponse) {
        PinResponse pinResponse1 = (PinResponse) pinResponse;
        String MAP_INTERACTIONS_CHANNEL_KEY = MapController2.MAP_INTERACTIONS_CHANNEL_KEY;
        if (pinResponse1 != null) {
            for (MapCallbackBase callBack : presenter.mapObservers) {
                if (callBack.getMapId() != presenter.getCurrentMapId()) {
                    continue;
                }
                callBack.onNewPinResponse(
                        pinResponse1, presenter.zoomLevel,
                        presenter.lastUpdateTime, presenter.mapState.getCurrentState());
            }
            // The address is stored after the observers run, so during their callbacks
            // lastFormattedAddress still holds the previous response's value.
            presenter.lastFormattedAddress = LocaleUtils.changeNumbersBasedOnCurrentLocale(pinResponse1.getTallanoFormattedAddress());
        }
    }

}
