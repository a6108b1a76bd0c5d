/*
 * RxJava consumer that handles map events for a MapController2 presenter and ignores every event
 * whose id is not the presenter's current map. A matching event goes first to each observer of
 * that map, then by type: 2000 records position and zoom and schedules addressUpdater 350 ms
 * later, 2002 cancels a pending update and reports user moves on the private channel, and 2012
 * recenters the main map on the saved location. It writes presenter fields directly;
 * MapPinResponseConsumer reads the zoom and lastUpdateTime set here.
 */
package app.deeplink;

import android.location.Location;

import shared.json.AnalyticsEvent;

import app.galdeto.passenger.R;

import core.common.util.manager.analytics.json.JsonParams;
import app.map.MapCommandsKt;
import app.map.command.CameraCommand;
import app.map.command.CameraMoveCommand;
import app.map.command.MapEvent;
import app.map.ride.MapCallbackBase;

import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class MapEventConsumer implements Consumer {

    public final MapController2 presenter;
    public MapEventConsumer(MapController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object mapEvent) {
        MapEvent event = (MapEvent) mapEvent;
        if (event.getId() == presenter.getCurrentMapId()) {
            // An observer is notified only if its own map id also matches the current one.
            Iterator observerIterator = presenter.mapObservers.iterator();

            while (observerIterator.hasNext()) {
                MapCallbackBase callback = (MapCallbackBase) observerIterator.next();
                if (callback.getMapId() == presenter.getCurrentMapId()) {
                    callback.onNewMapEvent(event);
                }
            }

            switch (event.getType()) {
                case 2000: {
                    CameraCommand cameraCommand = (CameraCommand) event;
                    presenter.latitude = cameraCommand.getLatitude();
                    presenter.longitude = cameraCommand.getLongitude();
                    presenter.zoomLevel = cameraCommand.getZoom();

                    if (presenter.isPinRequestNeeded()) {
                        Iterator pinObserverIterator = presenter.mapObservers.iterator();

                        while (pinObserverIterator.hasNext()) {
                            MapCallbackBase mapCallBack = (MapCallbackBase) pinObserverIterator.next();
                            if (mapCallBack.shouldSendPinRequest()) {
                                mapCallBack.setShouldSendPinRequest(false);
                            }
                        }

                        // The timestamp and the delayed addressUpdater are set under the
                        // presenter's lock, the same lock the 2002 branch takes to cancel them.
                        // For a 2000 event at time t the update runs at t + 350 ms unless a 2002
                        // event removes it first.
                        synchronized (presenter) {
                            presenter.lastUpdateTime = System.currentTimeMillis();
                            presenter.handler.postDelayed(presenter.addressUpdater, 350L);
                        }
                    }
                    break;
                }
                case 2002: {
                    CameraMoveCommand cameraMoveCommand = (CameraMoveCommand) event;
                    presenter.isUserInteracting = cameraMoveCommand.isMovingByUser();
                    if (presenter.getCurrentMapId() == R.id.view_main_map && presenter.mapState.isSelectingOriginOrDestination()) {
                        PrivateChannel.getInstance().emitToPrivateChannel(presenter.channelId, "INTERACTION_CENTER_CHANGED_ON_IDLE");
                    }

                    // Here both a running address subscription and any not-yet-run update are
                    // dropped, so a 2002 event within 350 ms of the last 2000 event means no
                    // lookup runs for that camera position.
                    if (presenter.isPinRequestNeeded()) {
                        synchronized (presenter) {
                            presenter.disposeAddressSubscription();
                            presenter.handler.removeCallbacks(presenter.addressUpdater);
                            presenter.lastUpdateTime = 0L;
                        }

                        if (presenter.isUserInteracting) {
                            // firstTimeInteraction is a nullable Boolean, and null counts as not
                            // first. On the first user move it is stored as false and one
                            // analytics event is sent, so later moves skip this block.
                            Boolean firstTimeInteraction = presenter.firstTimeInteraction;
                            if (firstTimeInteraction != null && firstTimeInteraction) {
                                presenter.firstTimeInteraction = false;
                                presenter.preferences.put("FIRST_TIME_MAP_INTERACTION", presenter.firstTimeInteraction);
                                AnalyticsEvent params = new JsonParams.JsonBuilder()
                                        .addKeyValue("setOrigin", "pinMoved")
                                        .build();
                                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", params);
                            }
                            presenter.pendingCenter = true;
                            PrivateChannel.getInstance().emitToPrivateChannel(presenter.channelId, "INTERACTION_MOVING_BY_USER_ON_IDLE");
                        }
                    }
                    break;
                }
                case 2012: {
                    // Type 2012 acts only for the main map. It centers on the saved location at
                    // zoom 15.5 unless a ride deeplink is present or a search pick was just applied. Padding for the current state
                    // is applied either way.
                    if (event.getId() == R.id.view_main_map) {
                        Location location = presenter.mapSettings.getSavedLocation();
                        // Back from a search pick (GeocodeResultObserver), the map stays on the picked place, once.
                        if (app.location.dialog.LocationDialogInteractor.backToSearch) {
                            app.location.dialog.LocationDialogInteractor.backToSearch = false;
                        } else if (location != null && !presenter.mapState.hasRideDeeplink()) {
                            MapCommandsKt.changeCenterWithZoom(presenter.mapView, R.id.view_main_map, location.getLatitude(), location.getLongitude(), 15.5F, -1.0F);
                            presenter.latitude = location.getLatitude();
                            presenter.longitude = location.getLongitude();
                        }
                        presenter.applyMapPadding(presenter.mapState.getCurrentState());
                    }
                    break;
                }
                // Other event types only reach the observers above.
                default:

            }

        }

    }

}
