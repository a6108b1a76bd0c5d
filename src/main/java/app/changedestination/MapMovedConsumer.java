/*
 * Reacts to map events by their type code. Type 2000 with a CameraCommand stores the new map
 * center and clears a pending geocode or favorite. Type 2012 moves to the initial location on its
 * first arrival, then updates traffic state and draws the origin marker. Type 2002 shrinks the
 * pin, may show the submit layout and hides frequent points on user moves. Type 2003 restores the
 * normal pin.
 */
package app.changedestination;

import app.galdeto.passenger.R;

import app.map.MapCommandsKt;
import app.map.command.CameraCommand;
import app.map.command.CameraMoveCommand;
import app.map.command.MapEvent;
import cab.tallano.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.FavoriteModel;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Consumer;

public final class MapMovedConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public MapMovedConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        MapEvent event = (MapEvent) o;
        int type = event.getType();
        // Types other than 2000, 2012, 2002 and 2003 pass every branch and do nothing.
        if (type != 2000) {
            if (type != 2012) {
                if (type != 2002) {
                    if (type == 2003 && interactor.getPresenter() != null) {
                        BasePresenter presenter = interactor.getPresenter();
                        if (presenter.getView() != null) {
                            ((ChangeDestinationView) presenter.getView()).makePinNormal();
                        }
                    }
                } else if (interactor.getPresenter() != null) {
                    BasePresenter presenter = interactor.getPresenter();
                    if (presenter.getView() != null) {
                        ((ChangeDestinationView) presenter.getView()).makePinSmall();
                        if (((ChangeDestinationView) presenter.getView()).isFavoriteContainerShowing()) {
                            ((ChangeDestinationView) presenter.getView()).animateAndShowSubmitLayout();
                        }
                    }
                    // The cast requires every type-2002 event to be a CameraMoveCommand; any other
                    // class with that type throws ClassCastException.
                    CameraMoveCommand moveEvent = (CameraMoveCommand) event;
                    moveEvent.isMovingByUser();
                    // Only moves made by the user hide the frequent points container and clear
                    // frequentPointsVisible; other moves leave both as they are.
                    if (moveEvent.isMovingByUser()) {
                        interactor.getPresenter().hideFrequentPointContainer();
                        interactor.frequentPointsVisible = false;
                    }
                }
            } else {
                // mapAttached makes the initial-location move run only on the first type-2012
                // event, while the traffic update and origin marker below run on every one.
                if (!interactor.mapAttached) {
                    interactor.mapAttached = true;
                    if (!interactor.isInitialLocationSet()) {
                        interactor.moveToInitialLocation();
                    }
                }
                interactor.favoriteObserver.updateTrafficState();
                LatLng originLatLng = interactor.rideDataManager.getOriginLatLng();
                if (originLatLng != null) {
                    // Draws the ride origin under the fixed tag ORIGIN_MARKER_TAG; when no origin
                    // is known, no marker is added.
                    MapCommandsKt.addOriginMarker(interactor.mapModule, "ORIGIN_MARKER_TAG", interactor.mapParentId,
                            originLatLng.latitude, originLatLng.longitude, R.drawable.ic_origin_selected_marker,
                            0.5F, 1.0F);
                }
            }
        } else if (event instanceof CameraCommand) {
            CameraCommand cameraEvent = (CameraCommand) event;
            // mapCenter is overwritten by every type-2000 CameraCommand, so it tracks the latest
            // reported camera position.
            interactor.mapCenter = new LatLng(cameraEvent.getLatitude(), cameraEvent.getLongitude());
            cameraEvent.getZoom();
            // A pending geocode wins: it is cleared and any pending favorite waits for a later
            // camera event. A favorite is cleared only when no geocode is pending and the favorite
            // has a formatted address.
            GeocodeMasterModel pendingGeocode = interactor.pendingGeocode;
            if (pendingGeocode != null) {
                pendingGeocode.getAddress();
                interactor.pendingGeocode = null;
            } else {
                FavoriteModel pendingFavorite = interactor.pendingFavorite;
                if (pendingFavorite != null && pendingFavorite.getFormattedAddress() != null) {
                    interactor.pendingFavorite.getFormattedAddress().getFormattedAddress();
                    interactor.pendingFavorite = null;
                }
            }
        }
    }
}
