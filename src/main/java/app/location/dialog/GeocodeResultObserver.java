/*
 * Observes a map keyed by Integer and, when key 1001 is present, moves its GeocodeMasterModel out
 * of the map into the interactor's selectedGeocode. Whenever a selected geocode with a position
 * exists, it sets the static backToSearch flag, recentres the main map on that position and emits
 * the geocode on a private channel looked up by a fixed key.
 */
package app.location.dialog;

import androidx.lifecycle.Observer;

import app.galdeto.passenger.R;

import app.map.MapCommandsKt;

import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

import java.util.HashMap;

public final class GeocodeResultObserver implements Observer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void onChanged(Object value) {
        HashMap hashMap = (HashMap) value;
        // remove consumes the entry. Because selectedGeocode keeps its previous value, a later
        // emission without the key still recentres on the earlier result.
        if (hashMap.containsKey(Integer.valueOf(1001))) {
            interactor.selectedGeocode = (GeocodeMasterModel) hashMap.remove(Integer.valueOf(1001));
        }
        if (!(interactor.selectedGeocode == null || interactor.selectedGeocode.getLatLng() == null)) {
            LocationDialogInteractor.backToSearch = true;
            // Passes 15.5f and -1.0f to changeCenterWithZoom along with the latitude and
            // longitude.
            MapCommandsKt.changeCenterWithZoom(interactor.mapModule, R.id.view_main_map, interactor.selectedGeocode.getLatLng().getLatitude(), interactor.selectedGeocode.getLatLng().getLongitude(), 15.5f, -1.0f);
            GeocodeMasterModel geocodeMasterModel = interactor.selectedGeocode;
            String privateChannelId = PrivateChannel.getInstance().getPrivateChannelId(LocationDialogInteractor.MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY);
            PrivateChannel.getInstance().emitToPrivateChannel(privateChannelId, geocodeMasterModel);
        }
    }

    public GeocodeResultObserver(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
