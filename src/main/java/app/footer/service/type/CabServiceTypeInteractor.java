package app.footer.service.type;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import app.coachmark.CoachMarkManager;
import app.data.managers.TallanoConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;
import cab.tallano.cab.units.main.MainController;
import cab.tallano.passenger.data.cab.price.model.CabPriceFetchState;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypeItem;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import com.google.android.gms.maps.model.LatLng;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import mainunit.MainInteractor;

/**
 * The service-type footer: fetches the service types of the chosen route and each category's
 * prices, keeps the passenger's pick in the ride data manager, applies a voucher, and requests the
 * ride (a box ride first takes its recipient on the box options screen).
 */
public class CabServiceTypeInteractor extends BaseInteractor<CabServiceTypeRouter, CabServiceTypePresenter> {
    public static final Companion Companion = new Companion();
    /** The parcel (box) service type. */
    public static final int BOX_SERVICE_TYPE = 5;

    @Inject TallanoConfigDataManager tallanoConfigDataManager;
    @Inject TallanoRideDataManager tallanoRideDataManager;
    @Inject TallanoDataLayer tallanoDataLayer;
    @Inject ReportManagerHelper reportManagerHelper;
    @Inject VoucherManager tallanoVoucherDataManager;
    @Inject CabPriceDataManager cabPriceDataManager;
    @Inject CoachMarkManager coachMarkManager;

    public int serviceTypeId;
    public Disposable phoneVerificationDisposable;
    private boolean requestingRide;

    public static final class Companion {
        private Companion() {
        }
    }

    /** The voucher code types in the order the voucher reports switch over them (1-based). */
    public static final class Mappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            VoucherPlatformCopiedCode.VoucherPlatformCodeType[] types = VoucherPlatformCopiedCode.VoucherPlatformCodeType.values();
            $EnumSwitchMapping$0 = new int[types.length];
            for (int i = 0; i < types.length; i++) {
                $EnumSwitchMapping$0[i] = i + 1;
            }
        }

        private Mappings() {
        }
    }

    public void setTallanoConfigDataManager(TallanoConfigDataManager manager) { tallanoConfigDataManager = manager; }
    public void setTallanoRideDataManager(TallanoRideDataManager manager) { tallanoRideDataManager = manager; }
    public void setTallanoDataLayer(TallanoDataLayer dataLayer) { tallanoDataLayer = dataLayer; }
    public void setReportManagerHelper(ReportManagerHelper helper) { reportManagerHelper = helper; }
    public void setTallanoVoucherDataManager(VoucherManager manager) { tallanoVoucherDataManager = manager; }
    public void setCabPriceDataManager(CabPriceDataManager manager) { cabPriceDataManager = manager; }
    public void setCoachMarkManager(CoachMarkManager manager) { coachMarkManager = manager; }

    public TallanoRideDataManager getTallanoRideDataManager() { return tallanoRideDataManager; }
    public CabPriceDataManager getCabPriceDataManager() { return cabPriceDataManager; }
    public ReportManagerHelper getReportManagerHelper() { return reportManagerHelper; }
    public CoachMarkManager getCoachMarkManager() { return coachMarkManager; }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        MainInteractor main = getMainControllerInteractor();
        if (getRouter() != null && main != null) {
            getRouter().setNavigationController(main.getFooterNavController());
        }
        if (tallanoRideDataManager.getServiceTypeModel() != null) {
            serviceTypeId = tallanoRideDataManager.getServiceTypeModel().getServiceType();
        }
        if (getPresenter() != null) {
            getPresenter().onInitialize(tallanoRideDataManager.isRideForMyFriend());
        }
        addDisposable(tallanoRideDataManager.getRideOwnerObservable().subscribe(new RideOwnerConsumer(this), error -> { }));
        reloadServiceTypes();
    }

    /**
     * Back on the main screen once a driver took the ride requested here, the footer goes on to the driver-assigned footer;
     * once that ride is gone (its request cancelled, no driver took it), back to picking a route.
     */
    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (tallanoRideDataManager.isInRide() && getRouter() != null) {
            getRouter().navigateToDriverAssignedFooter(getRouter().getNavigationController());
        } else if (tallanoRideDataManager.getCurrentState() == RideDataManager.STATE_NONE && getRouter() != null) {
            getRouter().navigateUpToMainFooter(getRouter().getNavigationController());
        }
    }

    /** The main screen's interactor: the footer's host fragment sits in the main controller. */
    private MainInteractor getMainControllerInteractor() {
        if (getController() != null && getController().getParentFragment() != null
                && getController().getParentFragment().getParentFragment() instanceof MainController) {
            Object interactor = ((MainController) getController().getParentFragment().getParentFragment()).getControllerInteractor();
            return interactor instanceof MainInteractor ? (MainInteractor) interactor : null;
        }
        return null;
    }

    /** Fetches the route's service types, then the prices of the category that holds the pick. */
    public void reloadServiceTypes() {
        LatLng origin = tallanoRideDataManager.getOriginLatLng();
        LatLng destination = tallanoRideDataManager.getDestinationLatLng();
        if (origin == null || destination == null) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().showLoading();
        }
        List<CabServiceTypesCategory> known = cabPriceDataManager.getServiceTypeCategories();
        if (!known.isEmpty() && cabPriceDataManager.hasCategoriesFetchedAlready(origin, destination)) {
            onCategoriesFetched(known);
            return;
        }
        addDisposable(cabPriceDataManager.fetchServiceTypes(origin, destination)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoriesFetched, error -> {
                    if (getPresenter() != null) getPresenter().showConnectionErrorLayout();
                }));
    }

    private void onCategoriesFetched(List<CabServiceTypesCategory> categories) {
        if (categories.isEmpty()) {
            handleUnavailableService();
            return;
        }
        CabServiceTypesCategory selected = categoryOf(serviceTypeId);
        if (selected == null) {
            selected = categories.get(0);
            serviceTypeId = 0;
        }
        if (getPresenter() != null) {
            getPresenter().hideConnectionErrorLayout();
            getPresenter().onCategoriesReady(categories, categories.indexOf(selected), serviceTypeId);
        }
        getPrices(selected);
    }

    private CabServiceTypesCategory categoryOf(int serviceType) {
        for (CabServiceTypesCategory category : cabPriceDataManager.getServiceTypeCategories()) {
            for (CabServiceTypeItem item : category.getServices()) {
                if (item.getServiceTypeId() == serviceType) return category;
            }
        }
        return null;
    }

    /** The category's prices (with the ride's voucher); a category priced already is shown as it is. */
    public void getPrices(CabServiceTypesCategory category) {
        cabPriceDataManager.setUserCurrentSelectedCategory(category);
        if (cabPriceDataManager.hasCategoryPricesFetchedAlready(category)) {
            onPricesFetched(category);
            return;
        }
        if (cabPriceDataManager.getPriceFetchStates().get(category.getCategoryId()) instanceof CabPriceFetchState.Fetching) {
            return;
        }
        addDisposable(cabPriceDataManager.fetchCategoryPrices(category, cabPriceDataManager.getVoucher(),
                        serviceTypeId == BOX_SERVICE_TYPE, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prices -> onPricesFetched(category), error -> {
                    if (getPresenter() != null) getPresenter().showCategoryServicesConnectionErrorLayout();
                }));
    }

    private void onPricesFetched(CabServiceTypesCategory category) {
        if (getPresenter() != null) getPresenter().hideCategoryServicesConnectionErrorLayout();
        if (categoryOf(serviceTypeId) == null && !category.getServices().isEmpty()) {
            selectServiceType(category.getServices().get(0).getServiceTypeId());
        } else if (cabPriceDataManager.getServiceType(serviceTypeId) != null) {
            // A service the home picked holds its id alone: the catalogue's model gives its options and name.
            tallanoRideDataManager.setServiceTypeModel(cabPriceDataManager.mapCabServiceTypeToOldModel(cabPriceDataManager.getServiceType(serviceTypeId)));
        }
        tallanoRideDataManager.setNeedConfirmRideRequest(cabPriceDataManager.isConfirmationNeeded());
        refreshPriceUi();
    }

    public void refreshPriceUi() {
        if (getPresenter() != null) getPresenter().onPricesUpdated(serviceTypeId);
    }

    /** The passenger's pick goes to the ride data manager, which the ride request reads. */
    public void selectServiceType(int id) {
        CabServiceTypeItem item = cabPriceDataManager.getServiceType(id);
        if (item == null) {
            return;
        }
        serviceTypeId = id;
        tallanoRideDataManager.setServiceTypeModel(cabPriceDataManager.mapCabServiceTypeToOldModel(item));
        tallanoRideDataManager.setPackageDelivery(id == BOX_SERVICE_TYPE);
        if (getPresenter() != null) {
            getPresenter().updateSelectedServiceType(tallanoRideDataManager.isRideForMyFriend());
        }
    }

    public int getCurrentServiceTypeId() {
        return serviceTypeId;
    }

    /** The most services any category holds. */
    public Integer getAllCategoriesMaxItemCount() {
        int max = 0;
        for (CabServiceTypesCategory category : cabPriceDataManager.getServiceTypeCategories()) {
            max = Math.max(max, category.getServices().size());
        }
        return max;
    }

    public void reportServiceTypeClickedToFirebase(int id) {
        Bundle params = new Bundle();
        params.putInt("service_type", id);
        reportManagerHelper.reportFirebaseAnalyticsEvent("service_type_clicked", params);
    }

    public void handleUnavailableService() {
        if (getPresenter() != null) getPresenter().onServiceUnavailable();
    }

    /**
     * The confirm button: a box ride goes to its recipient first; a ride whose price asks for it
     * is confirmed in a dialog; otherwise the ride is requested.
     */
    public void requestRide() {
        if (requestingRide || cabPriceDataManager.getServiceType(serviceTypeId) == null) {
            return;
        }
        if (serviceTypeId == BOX_SERVICE_TYPE) {
            if (getRouter() != null && getController() != null) {
                getRouter().navigateToBoxOptions(getController().getOvertheMapNavigationController());
            }
            return;
        }
        if (tallanoRideDataManager.isNeedConfirmRideRequest() && getPresenter() != null) {
            getPresenter().showRideConfirmation(cabPriceDataManager.getConfirmationMessage());
            return;
        }
        rideRequestConfirmed();
    }

    public void roseRequestConfirmed() {
        rideRequestConfirmed();
    }

    /** Sends the request; the main screen opens the wait once the ride waits for a driver. */
    public void rideRequestConfirmed() {
        if (requestingRide) {
            return;
        }
        requestingRide = true;
        if (getPresenter() != null) getPresenter().disableUI();
        addDisposable(tallanoRideDataManager.requestRide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> requestingRide = false, error -> {
                    requestingRide = false;
                    if (getPresenter() != null) {
                        getPresenter().enableUI();
                        getPresenter().showMessage(error instanceof TallanoDataLayerError ? error.getMessage() : null);
                    }
                }));
    }

    /** Checks the code against the prices of the current category; the consumers tell the result. */
    public void applyVoucher(String voucher) {
        if (voucher == null || voucher.trim().isEmpty()) {
            return;
        }
        String code = voucher.trim();
        addDisposable(cabPriceDataManager.fetchCategoryPricesWithVoucher(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherAppliedConsumer(this, code), new VoucherErrorConsumer(this)));
    }

    /** Takes the voucher off the ride and prices the category again without it. */
    public void removeVoucher() {
        tallanoRideDataManager.setVoucher(null);
        cabPriceDataManager.resetVoucher();
        CabServiceTypesCategory category = cabPriceDataManager.getUserCurrentSelectedCategory();
        if (category != null) {
            cabPriceDataManager.resetOnlyPrices();
            getPrices(category);
        }
        if (getPresenter() != null) getPresenter().onVoucherRemoved();
    }

    public String getVoucher() {
        return tallanoRideDataManager.getVoucher();
    }

    public void onPromoApplied() {
        if (getPresenter() != null) getPresenter().onPromoApplied();
    }

    /** Ride for a friend: the friend's name and number go with the request. */
    public void setRideForFriend(String name, String cellphone) {
        tallanoRideDataManager.setFriendInfo(name, cellphone);
    }

    /** The friend's sheet closed without a friend: the ride is the passenger's own again. */
    public void clearRideForFriend() {
        tallanoRideDataManager.setFriendInfo(null, null);
        tallanoRideDataManager.setRideForFriend(false);
    }

    public boolean hasFriendInfo() {
        return tallanoRideDataManager.isRideForMyFriend();
    }

    /** Whether the configuration offers scheduling a ride (its "client.chronos.schedule" test). */
    public boolean isScheduleRideAvailable() {
        cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse config =
                tallanoConfigDataManager == null ? null : tallanoConfigDataManager.getConfig();
        return config != null && config.getAbTest() != null && config.getAbTest().isScheduleRideAvailable();
    }

    public void openScheduleRide() {
        if (getRouter() != null) getRouter().navigateToScheduleRide(getRouter().getNavigationController());
    }

    public void openRideOptions() {
        if (getRouter() != null && getController() != null) {
            getRouter().navigateToRideOptions(getController().getOvertheMapNavigationController(), null);
        }
    }

    /** Back from the service types: the route is picked again from its destination. */
    @Override
    public void onBackPressed() {
        tallanoRideDataManager.stateDown();
        if (getRouter() != null) getRouter().navigateUpToMainFooter(getRouter().getNavigationController());
    }

    public void onDetach() {
        if (phoneVerificationDisposable != null) phoneVerificationDisposable.dispose();
    }
}
