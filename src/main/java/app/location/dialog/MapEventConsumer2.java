/*
 * Dispatches integer event codes from an RxJava stream to the interactor, its mapModule or its
 * router. Each code is tested in turn and codes not listed are ignored.
 */
package app.location.dialog;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

public final class MapEventConsumer2 implements Consumer<Integer> {
    public MapEventConsumer2(LocationDialogInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Integer event) {
        // Comparing the Integer with an int literal unboxes it, so a null event throws
        // NullPointerException.
        if (event == 2000) {
            this.interactor.onRideStateChanged(this.interactor.rideInfo.getCurrentState());
        } else if (event == 1009) {
            this.interactor.mapModule.setServiceTypeState(this.interactor.rideInfo.getServiceType());
        } else if (event == 1016 || event == 1004) {
            this.interactor.mapModule.updateSecondDestinationMarker();
        } else if (event == 1012) {
            this.interactor.mapModule.updateDriverMarker();
        } else if (event == 1015) {
            // Routing to waiting needs a router and no active ride, and passes SHOULD_REQUEST_KEY
            // as false.
            if (this.interactor.getRouter() != null
                && !this.interactor.rideInfo.isInRide()) {
                Bundle args = new Bundle();
                args.putBoolean("SHOULD_REQUEST_KEY", false);
                this.interactor.getRouter().routeToWaiting(args);
            }
        } else if (event == 1018) {
            this.interactor.refreshMapState();
        } else if (event == 1020
            && this.interactor.rideInfo.getChangeDestinationStatus() == 1) {
            this.interactor.mapModule.refreshCoordinationMarkers();
        }
    }

    public final LocationDialogInteractor interactor;
}
