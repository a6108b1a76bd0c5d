/*
 * Turns a location received after an origin or destination pin is fixed into nested "Pre-ride"
 * events sent through ReportManagerHelper. A NullLocation with a settings exception goes to
 * interactor.handleLocationException, and any other NullLocation reports currentLocOff. A real
 * location reports gpsOn, then a second event bucketing its distance from the stored pin point.
 */
package app.location.dialog;

import android.location.Location;

import shared.json.AnalyticsEvent;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.maps.model.LatLng;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

public final class PinFixedConsumer implements Consumer<Location> {

    public PinFixedConsumer(LocationDialogInteractor interactor, int pinType) {
        this.interactor = interactor;
        this.pinType = pinType;
    }

    public final LocationDialogInteractor interactor;
    public final int pinType;

    @Override
    public void accept(Location location) {
        // Pin type 1 is the origin, 2 the destination.
        String label = pinType == 1 ? "setOrigin"
            : pinType == 2 ? "setDestination"
                : null;
        // Pin types other than 1 and 2 are ignored with nothing sent.
        if (label == null) {
            return;
        } else if (location instanceof NullLocation) {
            // The presenter check applies only to the NullLocation branch.
            if (interactor.getPresenter() == null) {
                return;
            }
            NullLocation nullLocation = (NullLocation) location;
            if (nullLocation.getLocationSettingException() != null) {
                interactor.handleLocationException(pinType);
            }
            else {
                AnalyticsEvent event = new JsonParams.JsonBuilder()
                    .addKeyValue("pinFixed", "currentLocOff")
                    .addOuterKeyToCurrentAsValue(label)
                    .build();
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", event);
            }
        }
        else {
            AnalyticsEvent event = new JsonParams.JsonBuilder()
                .addKeyValue("pinFixed", "gpsOn")
                .addOuterKeyToCurrentAsValue(label)
                .build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", event);

            // If rideDataManager has no point for the pin, distance stays empty and the second
            // event still goes out with it.
            String distance = "";
            LatLng point = null;
            if (pinType == 2) {
                point = interactor.rideDataManager.getDestinationLatLng();
            } else if (pinType == 1) {
                point = interactor.rideDataManager.getOriginLatLng();
            }
            if (point != null) {
                // A throwaway Location is built only so distanceTo can measure from the pin.
                Location location2 = new Location("submitted");
                location2.setLongitude(point.longitude);
                location2.setLatitude(point.latitude);

                float distanceFloat = location.distanceTo(location2);
                // distanceTo returns meters, so 30 gives near, 120 gives medium and 250 gives far.
                if (distanceFloat < DISTANCE_TO_BE_NEAR_IN_METER) {
                    distance = "currentLocOnNear";
                }
                else if (distanceFloat > DISTANCE_TO_BE_NEAR_IN_METER && distanceFloat < DISTANCE_TO_BE_MEDIUM_IN_METER){
                    distance = "currentLocOnMedium";
                } else {
                    distance = "currentLocOnFar";
                }
            }

            AnalyticsEvent event2 = new JsonParams.JsonBuilder()
                .addKeyValue("pinFixed", distance)
                .addOuterKeyToCurrentAsValue(label)
                .build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", event2);
        }
    }

    /**
     * Thresholds in meters for the near and medium buckets.
     */
    private final static float DISTANCE_TO_BE_NEAR_IN_METER = 50.0f;
    private final static float DISTANCE_TO_BE_MEDIUM_IN_METER = 200.0f;
}
