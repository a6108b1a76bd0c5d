package app.injection;

import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import app.core.passenger.data.RideDataManager;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;
import appcomponent.AppComponentFactory;
import cab.snapp.passenger.data.models.RideInformation;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.arch.protocol.BaseInteractor;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The ride-main interactor behind the cab's main header: it follows the ride's state, payment
 * status and voucher count and hands them to its presenter, so the header moves with the ride.
 * Its fields are filled by DataManagersMembersInjector.
 */
public class DataManagerHost extends BaseInteractor<TicketBaseRouter, RideStatusPresenter> {
    /** The header's channel for showing the ride options (its errors go to ErrorConsumer). */
    public static final int MAIN_HEADER_CHANNEL_OPTIONS_SHOW = 1;
    /** The private channel the header's search button talks to the main footer through. */
    public static final String MAIN_FOOTER_CHANNEL_KEY = "main_footer_search";

    TallanoConfigDataManager tallanoConfigDataManager;
    TallanoRideDataManager rideDataManager;
    TallanoDataLayer tallanoDataLayer;
    ReportManagerHelper reportManagerHelper;
    HomeContentManager superAppDataManager;
    VoucherManager tallanoVoucherDataManager;
    KeyValueStore sharedPreferencesManager;
    SharedPreferences sharedPreferences;
    private boolean rideForFriend;

    @Override
    public void onUnitCreated() {
        AppComponentFactory.INSTANCE.getAppComponent().inject(this);
        addDisposable(rideDataManager.getUpdateSignalObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RideStateListener(this), ErrorConsumer.instance));
        addDisposable(rideDataManager.getPaymentStatusObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentStatusListener(this), ErrorConsumer.instance));
        addDisposable(tallanoVoucherDataManager.getVoucherSubject().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherCountListener(this), ErrorConsumer.instance));
        addDisposable(rideDataManager.getRideOwnerObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RideForFriendListener(this), ErrorConsumer.instance));
        addDisposable(PrivateChannel.getInstance().subscribeToPrivateChannel(
                PrivateChannel.getInstance().getPrivateChannelId(MAIN_FOOTER_CHANNEL_KEY), new SearchButtonListener(this)));
        handleRideState(rideDataManager.getCurrentState());
    }

    /** Shows the header as the ride's state asks. */
    public void handleRideState(int state) {
        if (getPresenter() != null) {
            getPresenter().onRideStateChanged(state, rideDataManager.isInRide());
        }
    }

    public LatLng getOrigin() {
        return rideDataManager.getOriginLatLng();
    }

    public LatLng getDestination() {
        return rideDataManager.getDestinationLatLng();
    }

    public RideInformation getRideDetails() {
        return rideDataManager.getRideInformation();
    }

    public boolean isRideForFriend() {
        return rideForFriend;
    }

    /** The passenger picked who the ride is for; only while no ride is requested. */
    public void setRideForFriend(boolean forFriend) {
        if (rideDataManager.getCurrentState() == RideDataManager.STATE_NONE) {
            rideForFriend = forFriend;
            rideDataManager.setRideForFriend(forFriend);
        }
    }

    public TicketBaseRouter getHeaderRouter() {
        return getRouter();
    }

    /** The side menu, over the cab's main screen. */
    public void openSideMenu() {
        if (getRouter() != null) {
            getRouter().routeToSideMenu();
        }
    }

    /** Back to the super-app home, which opened the cab. */
    public void finishCab() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
