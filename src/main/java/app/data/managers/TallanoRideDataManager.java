package app.data.managers;

import android.os.Bundle;

import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.mqtt.EventManager;

import cab.snapp.core.data.model.requests.RideOptionPoint;
import cab.snapp.passenger.data.models.ServiceTypeModel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.requests.RideRequest;
import cab.snapp.passenger.data_access_layer.network.responses.CancelRideRequestResponse;
import cab.snapp.passenger.data_access_layer.network.responses.GifResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideFriendInfoResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideResponse;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

/**
 * The ride data manager under the name the older units use; one instance serves RideDataManager
 * and this type. With the data layer it also sends the ride request and its cancellation.
 */
public class TallanoRideDataManager extends RideDataManager {

    private final TallanoDataLayer dataLayer;

    public TallanoRideDataManager(EventManager eventManager) {
        this(eventManager, null);
    }

    public TallanoRideDataManager(EventManager eventManager, TallanoDataLayer dataLayer) {
        super(eventManager);
        this.dataLayer = dataLayer;
    }

    /** Requests a ride of the chosen service type from the chosen pickup to the destination. */
    public Observable<RideResponse> requestRide() {
        ServiceTypeModel serviceType = getServiceTypeModel();
        LatLng origin = getOriginLatLng();
        LatLng destination = getDestinationLatLng();
        if (origin == null || destination == null) {
            return Observable.error(new IllegalStateException("no pickup or destination chosen"));
        }
        RideRequest request = new RideRequest(serviceType == null ? 0 : serviceType.getServiceType(),
                new RideOptionPoint(origin.latitude, origin.longitude),
                new RideOptionPoint(destination.latitude, destination.longitude),
                getPreRideOptions().getHurryFlag(), voucher, isRideForMyFriend() ? friendInfo() : null);
        return dataLayer.requestRide(request).doOnNext(response -> {
            onRideRequested(response.getRideId());
            // The server marks the passenger's first ride; the app tells it back that it was seen.
            if (Boolean.TRUE.equals(response.isFirstRide())) {
                dataLayer.acknowledgeFirstRide().subscribe(AcknowledgeFirstRideConsumer.instance, LogErrorConsumer.instance);
            }
        });
    }

    /** Cancels the request while it waits for a driver. */
    public Observable<CancelRideRequestResponse> cancelRideRequest() {
        return dataLayer.cancelRideRequest(getRideId()).doOnNext(response -> onRideRequestCancelled());
    }

    /** The animation the wait shows in the passenger's city. */
    public Observable<GifResponse> requestCityWiseGif() {
        return dataLayer.getCityWiseGif();
    }

    /** A request handed to another driver: no reallotment is known to this app's ride events. */
    public boolean isRideReallotted() {
        return false;
    }

    /** Whose ride it is when booked for a friend; the passenger's own ride has none. */
    public String getRideOwnerName() {
        return null;
    }

    /** Tells the marketing analytics that the ride's voucher was not accepted. */
    public void reportVoucherIsNotValidToMarketing() {
        ReportManagerHelper helper = ReportManagerHelper.getInstance();
        if (helper != null) {
            Bundle params = new Bundle();
            params.putString("voucher", "not_valid");
            helper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.RIDE, params);
        }
    }

    private boolean packageDelivery;
    private boolean needConfirmRideRequest;
    private String voucher;
    private String friendName;
    private String friendCellphone;
    private cab.tallano.passenger.data.models.VoucherPlatformCopiedCode voucherPlatformCopiedCode;

    /** A box (parcel) ride: the service types footer sets it with the pick. */
    public void setPackageDelivery(boolean packageDelivery) {
        this.packageDelivery = packageDelivery;
    }

    public boolean isPackageDelivery() {
        return packageDelivery;
    }

    /** Whether the prices ask the passenger to confirm before the ride is requested. */
    public void setNeedConfirmRideRequest(boolean needConfirmRideRequest) {
        this.needConfirmRideRequest = needConfirmRideRequest;
    }

    public boolean isNeedConfirmRideRequest() {
        return needConfirmRideRequest;
    }

    /** The voucher the prices accepted; it goes with the ride request. */
    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /** The friend the ride is booked for; both null for the passenger's own ride. */
    public void setFriendInfo(String name, String cellphone) {
        friendName = name;
        friendCellphone = cellphone;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendCellphone() {
        return friendCellphone;
    }

    public boolean isRideForMyFriend() {
        return friendName != null && friendCellphone != null;
    }

    private RideFriendInfoResponse friendInfo() {
        RideFriendInfoResponse friend = new RideFriendInfoResponse();
        friend.setName(friendName);
        friend.setCellphone(friendCellphone);
        friend.setForFriend(true);
        return friend;
    }

    /** The code the voucher platform copied for the ride, or null. */
    public cab.tallano.passenger.data.models.VoucherPlatformCopiedCode getVoucherPlatformCopiedCode() {
        return voucherPlatformCopiedCode;
    }

    public void setVoucherPlatformCopiedCode(cab.tallano.passenger.data.models.VoucherPlatformCopiedCode code) {
        voucherPlatformCopiedCode = code;
    }

    /** Tells the marketing analytics that the ride's voucher was accepted. */
    public void reportVoucherIsValidToMarketing() {
        ReportManagerHelper helper = ReportManagerHelper.getInstance();
        if (helper != null) {
            Bundle params = new Bundle();
            params.putString("voucher", "valid");
            helper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.RIDE, params);
        }
    }

    /** A destination change asked of the driver: -1 none, 0 pending, 1 accepted, 2 declined (ChangeDestinationStatus). */
    private int changeDestinationStatus = -1;
    /** Ride options picked in the ride and not yet applied. */
    private final java.util.List<String> temporaryOptions = new java.util.ArrayList<>();

    public int getChangeDestinationStatus() {
        return changeDestinationStatus;
    }

    public void updateChangeDestinationStatus(int status) {
        changeDestinationStatus = status;
    }

    @Override
    protected void onChangeDestinationAnswered(boolean accepted) {
        updateChangeDestinationStatus(accepted ? 1 : 2);
    }

    public java.util.List<String> getTemporaryOptions() {
        return temporaryOptions;
    }

    /** Asks the server how the ride's payment stands and publishes the answer; a failed ask keeps the last one. */
    public void updatePaymentStatus() {
        if (dataLayer == null || getRideId() == null) {
            return;
        }
        dataLayer.getRidePaymentStatus(getRideId()).subscribe(paymentStatusBehaviorSubject::onNext, ErrorLogConsumer.instance);
    }

    /** Cancels the ride after a driver took it. */
    public Observable<cab.snapp.snappnetwork.model.SnappNetworkResponseModel> cancelRide() {
        return dataLayer.cancelRide(getRideId()).doOnNext(response -> onRideRequestCancelled());
    }

    /** The ride's price after a voucher: the ride information shows it from now on. */
    public void setFinalRidePrice(int price) {
        if (getRideInformation() != null) {
            getRideInformation().setFinalPrice(price);
        }
    }

    /** A ride request still waits for the passenger's confirmation only before a ride exists. */
    public boolean isNeededConfirmRideRequest() {
        return getRideId() == null;
    }

}
