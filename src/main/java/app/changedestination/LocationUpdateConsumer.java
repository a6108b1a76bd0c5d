/*
 * Handles each location update for the change-destination screen. A NullLocation marks a failed
 * fix and is sorted into three cases: a location-setting exception, a failure with location
 * switched off that is not due to permission, or a permanently denied permission. Each case is
 * sent to the presenter. A real location moves the camera to it, and on the first fix only it
 * shows the user location indicator if permission is granted.
 */
package app.changedestination;

import android.location.Location;

import cab.snapp.passenger.data.models.NullLocation;

import app.map.MapCommandsKt;
import app.ui.animation.LocationPermissionHelper;

import io.reactivex.functions.Consumer;

public final class LocationUpdateConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public LocationUpdateConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        Location location = (Location) o;
        if (location instanceof NullLocation) {
            NullLocation nullLocation = (NullLocation) location;
            if (nullLocation.getLocationSettingException() != null) {
                if (interactor.getPresenter() != null) {
                    interactor.getPresenter().onLocationIsUnavailable(nullLocation.getLocationSettingException());
                }
            } else if (!nullLocation.isBecauseDenyPermission()) {
                if (interactor.getPresenter() != null && !interactor.locationDataManager.isLocationEnabled()
                        && !interactor.locationDataManager.isLocationModeBatterySavingOrPhoneOnly()) {
                    interactor.getPresenter().onLocationIsUnavailable(null);
                }
            } else if (interactor.getPresenter() != null && nullLocation.isPermanentlyDeniedPermission()) {
                ChangeDestinationPresenter presenter = interactor.getPresenter();
                if (presenter.getView() != null) {
                    presenter.getView().showNoPermissionDialog(presenter.noPermissionPositiveAction,
                            presenter.noPermissionNegativeAction);
                }
            }
        } else if (location != null) {
            // Every real fix recenters the map at zoom 15.5, not only the first one.
            MapCommandsKt.moveAnimatedWithZoom(interactor.mapModule, interactor.mapParentId, location.getLatitude(),
                    location.getLongitude(), 15.5F, -1.0F);
            // The user location indicator is only added once, on the first real location fix
            if (!interactor.userLocationIndicatorShown) {
                if (LocationPermissionHelper.isLocationPermissionGranted(interactor.getActivity())) {
                    MapCommandsKt.showUserLocationIndicator(interactor.mapModule, interactor.mapParentId);
                }
                // The flag is set even when permission is missing, so later fixes do not try to
                // show the indicator again.
                interactor.userLocationIndicatorShown = true;
            }
        }
    }
}
