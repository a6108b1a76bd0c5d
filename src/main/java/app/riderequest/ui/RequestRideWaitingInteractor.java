package app.riderequest.ui;

import javax.inject.Inject;

import java.util.Arrays;

import app.core.passenger.data.RideDataManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;
import app.utils.KeyValueStore;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.CabCoordinate;
import cab.snapp.passenger.data.cab.price.CabPriceDataManager;

import com.google.android.gms.maps.model.LatLng;

/**
 * Waiting for a driver: sends the ride request when the wait opens, follows the ride's state
 * (a driver who takes it ends the wait), cancels the request on the passenger's word, and offers
 * to pay more to hurry (the request is sent again with the hurry flag).
 */
public class RequestRideWaitingInteractor extends BaseInteractor<RequestRideWaitingRouter, RequestRideWaitingPresenter> {

    @Inject
    public TallanoConfigDataManager tallanoConfigDataManager;
    @Inject
    public TallanoRideDataManager tallanoRideDataManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;
    @Inject
    public CabPriceDataManager cabPriceDataManager;
    @Inject
    public KeyValueStore sharedPreferencesManager;

    public boolean isCancelling;
    public boolean isHurryRequested;
    public boolean isRequestingRide;

    public TallanoConfigDataManager getTallanoConfigDataManager() {
        return tallanoConfigDataManager;
    }

    public TallanoRideDataManager getTallanoRideDataManager() {
        return tallanoRideDataManager;
    }

    public ReportManagerHelper getReportManagerHelper() {
        return reportManagerHelper;
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getPresenter() != null) {
            getPresenter().onInitialize();
        }
        addDisposable(tallanoRideDataManager.getUpdateSignalObservable().subscribe(new RideStateConsumer(this), EmptyErrorConsumer.instance));
        if (tallanoRideDataManager.getCurrentState() != RideDataManager.STATE_WAITING) {
            requestRide();
        }
    }

    private void requestRide() {
        isRequestingRide = true;
        addDisposable(tallanoRideDataManager.requestRide()
                .subscribe(new RideRequestSuccessConsumer(this), new RideRequestErrorConsumer(this)));
    }

    /** The request was sent: its one-off choice (the hurry flag) is spent. */
    public void clearRideRequest() {
        tallanoRideDataManager.getPreRideOptions().setHurryFlag(null);
    }

    public void cancelRideRequest() {
        if (isCancelling) {
            return;
        }
        isCancelling = true;
        addDisposable(tallanoRideDataManager.cancelRideRequest().subscribe(response -> {
            isCancelling = false;
            // The request's end comes as its state signal, which closes the wait.
            if (getPresenter() != null) {
                getPresenter().onCancelRideSuccessful(R.string.ride_request_canceled_successfuly);
            }
        }, new CancelRideErrorConsumer(this)));
    }

    /** The price of this ride if the passenger hurries. */
    public void fetchHurryPrice() {
        LatLng origin = tallanoRideDataManager.getOriginLatLng();
        LatLng destination = tallanoRideDataManager.getDestinationLatLng();
        int serviceType = tallanoRideDataManager.getServiceTypeModel() == null ? 0
                : tallanoRideDataManager.getServiceTypeModel().getServiceType();
        addDisposable(cabPriceDataManager.fetchServiceTypePriceWithInHurry(serviceType,
                        Arrays.asList(new CabCoordinate(origin.latitude, origin.longitude, null),
                                new CabCoordinate(destination.latitude, destination.longitude, null)), "1")
                .subscribe(new PriceUpdateConsumer(this), new PriceErrorConsumer(this)));
    }

    /** Hurrying: the waiting request is withdrawn and sent again with the hurry flag. */
    public void requestHurry() {
        isHurryRequested = true;
        isRequestingRide = true;
        tallanoRideDataManager.getPreRideOptions().setHurryFlag("1");
        addDisposable(tallanoRideDataManager.cancelRideRequest()
                .flatMap(cancelled -> tallanoRideDataManager.requestRide())
                .subscribe(new RideRequestSuccessConsumer(this), new RideRequestErrorConsumer(this)));
    }

    /** The ride left the wait: a driver took it (back to the main screen's ride), or it ended. */
    public void handleNonRideState() {
        int state = tallanoRideDataManager.getCurrentState();
        if (state == RideDataManager.STATE_WAITING || isRequestingRide || isCancelling) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().onReleaseResources();
            getPresenter().onRideStateChanged();
        }
        finish();
    }

    public void finish() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }
}
