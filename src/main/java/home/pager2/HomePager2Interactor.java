/*
 * Runs the second home pager unit. On creation, and only when an activity is present, it injects
 * its dependencies and gives the router the controller's navigation controller. It then
 * initialises the presenter, builds the pager and tabs, fills the loyalty tab when enabled, and
 * subscribes to loyalty points, sending results to the presenter through two consumer classes. On
 * resume it selects the home tab for a pending ride deep link, passes deep links to the home
 * controller's router, and refreshes the voucher badge. Getters and setters wrap the four injected
 * fields, and the two route methods delegate to the router.
 */
package home.pager2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.deeplink.DeepLinkManager;
import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;
import app.superapp.syribex.HomeResponse;
import app.superapp.home.TabSelector;
import app.superapp.home.ui.AppRouter;
import app.bundle.PresentationMapper;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.tallano.superapp.data.network.home.BottomBarResponse;
import cab.tallano.superapp.units.home_pager2.HomePager2Controller;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class HomePager2Interactor extends BaseInteractor<HomePager2Router, HomePager2Presenter> implements TabSelector {
    @Inject public HomeContentManager superAppDataManager;
    @Inject public SuperRideContract superRideContract;
    @Inject public DeepLinkManager deepLinkHelper;
    @Inject public VoucherDataSource voucherCenterDataManager;

    @Override public String getCurrentTabName() {
        HomePager2Presenter presenter = getPresenter();
        return presenter == null ? null : presenter.getCurrentTabName();
    }

    public final SuperRideContract getSuperRideContract() {
        return superRideContract;
    }

    public final void setSuperRideContract(SuperRideContract superRideContract) {
        this.superRideContract = superRideContract;
    }

    public final DeepLinkManager getDeepLinkHelper() {
        return deepLinkHelper;
    }

    public final void setDeepLinkHelper(DeepLinkManager deepLinkHelper) {
        this.deepLinkHelper = deepLinkHelper;
    }

    public final VoucherDataSource getVoucherCenterDataManager() {
        return voucherCenterDataManager;
    }

    public final void setVoucherCenterDataManager(VoucherDataSource voucherCenterDataManager) {
        this.voucherCenterDataManager = voucherCenterDataManager;
    }

    /**
     * Root name for analytics events. It reads the injected manager, so it is valid only after
     * onUnitCreated has injected.
     */
    public final String getEventsRootName() {
        return getSuperAppDataManager().isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2";
    }

    public final HomeContentManager getSuperAppDataManager() {
        return superAppDataManager;
    }

    public final void setSuperAppDataManager(HomeContentManager superAppDataManager) {
        this.superAppDataManager = superAppDataManager;
    }

    /**
     * Delegates to the ride contract, which must be injected first.
     */
    public final boolean isInRide() {
        return this.getSuperRideContract().hasAnyOnGoingRide();
    }

    /**
     * May return null, because the result is a boxed Long from the data manager.
     */
    public final Long getLoyaltyPoint() {
        return this.getSuperAppDataManager().getLoyaltyPoint();
    }

    public final void routToProfileSideMenu() {
        HomePager2Router router = this.getRouter();
        if(router != null) {
            router.routToProfileSideMenu();
        }

    }

    /**
     * Tags the top-up request with the JEK_TOPUP place under the "Key Place" key before routing.
     * Without a router nothing happens.
     */
    public final void routToAddCredit() {
        Bundle bundle = new Bundle();

        bundle.putSerializable("Key Place", CreditRequest.PLACE.JEK_TOPUP);
        HomePager2Router router = this.getRouter();
        if(router != null) {
            router.routToAddCredit(bundle);
        }

    }

    @Override public void onUnitResume() {
        // Stays null unless the controller is a HomePager2Controller whose home controller exists,
        // and in that case deep-link handling is skipped.
        AppRouter appRouter = null;
        super.onUnitResume();
        // The home tab is selected before the deep link is handled below.
        if(this.getSuperRideContract().hasAnyRideDeeplink()) {
            this.setCurrentTab("TAB_HOME");
        }

        BaseController controller = this.getController();
        HomePager2Controller pagerController = null;
        if(controller instanceof HomePager2Controller) {
            pagerController = (HomePager2Controller)controller;
        }

        else {
            pagerController = null;
        }

        if(pagerController != null) {
            BaseController homeController = pagerController.getHomeController();
            if(homeController != null) {
                appRouter = (AppRouter)homeController.getControllerRouter();
            }
        }

        if(appRouter != null) {
            this.getDeepLinkHelper().handleDeepLink(appRouter);
        }

        // The vouchers tab shows how many vouchers the passenger hasn't seen yet.
        if (this.getSuperAppDataManager().isVoucherCenterEnabled()) {
            // The subscription is tied to the unit through addDisposable. Errors are ignored,
            // leaving the previous voucher badge unchanged.
            this.addDisposable(this.getVoucherCenterDataManager().fetchUnseenVouchersCount().subscribe(response -> {
                HomePager2Presenter presenter = this.getPresenter();
                if (presenter != null && response.getVouchersCountResponse() != null) {
                    presenter.setBadge("TAB_VOUCHER_CENTER", response.getVouchersCountResponse().getCount());
                }
            }, throwable -> {
            }));
        }
    }

    @Override public void onUnitCreated() {
        io.reactivex.disposables.Disposable disposable = null;

        super.onUnitCreated();
        // Returns before injection, so with no activity all injected fields stay unset and nothing
        // is set up.
        if(this.getActivity() == null) {
            return;
        }

        BaseApplication.get().getDataManagerComponent().inject(this);
        HomePager2Router router = this.getRouter();
        if(router != null) {
            BaseController controller = this.getController();
            // The router navigates through the controller's over-the-map navigation controller, or
            // null if there is no controller.
            router.setNavigationController(controller == null ? null : controller.getOvertheMapNavigationController());
        }

        HomePager2Presenter presenter = this.getPresenter();
        if(presenter != null) {
            presenter.init();
        }

        // The controller is cast to Fragment to reach its child fragment manager, which the pager
        // setup needs. The same variable is then reused to hold the presenter.
        Object fragment = this.getController();
        FragmentManager fragmentManager = null;
        if(fragment != null) {
            fragmentManager = ((Fragment)fragment).getChildFragmentManager();
        }

        if(fragmentManager != null) {
            fragment = this.getPresenter();
            if(fragment != null) {
                ((HomePager2Presenter)fragment).setupHomeViewPager(fragmentManager);
            }

        }
        // The loyalty flag is read twice: once to build the tabs and once to decide whether to
        // fill the loyalty tab.
        HomeContentManager dataManager = this.getSuperAppDataManager();
        presenter = this.getPresenter();
        if(presenter != null) {
            presenter.setupHomePagerTabs(dataManager.isVoucherCenterEnabled(), dataManager.isLoyaltyBottomBarEnabled());
        }

        if(dataManager.isLoyaltyBottomBarEnabled()) {
            presenter = this.getPresenter();
            if(presenter != null) {
                HomeResponse homeContent = dataManager.getHomeContent();
                // These checks throw NullPointerException if home content or its bottom-bar
                // response is missing. So an enabled loyalty flag requires both to be present.
                Intrinsics.checkNotNull(homeContent);
                BottomBarResponse bottomBarResponse = homeContent.getLoyalty().getBottomBarResponse();
                Intrinsics.checkNotNullExpressionValue(bottomBarResponse, "it.homeContent!!.loyalty.bottomBarResponse");
                presenter.prepareLoyaltyUnit(PresentationMapper.toPresentation(bottomBarResponse));
            }

        }

        // The loyalty points stream. A point goes to onLoyaltyPointReady, while a stream error or
        // a response without a point goes to onLoyaltyPointError. If the observable is null, the
        // still-null disposable is passed to addDisposable.
        io.reactivex.Observable observable = this.getSuperAppDataManager().getLoyaltyPointObservable();

        this.addDisposable(observable == null ? disposable : observable.subscribe(new LoyaltyPointSuccessConsumer(this), new LoyaltyPointErrorConsumer(this)));

    }

    /**
     * A null tab name throws here. areEqual handles nulls, so a null current tab name counts as
     * different and the presenter is asked to switch.
     */
    @Override public void setCurrentTab(String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        if(!Intrinsics.areEqual(tabName, this.getCurrentTabName())) {
            HomePager2Presenter presenter = this.getPresenter();
            if(presenter != null) {
                presenter.setCurrentTab(tabName);
            }

        }

    }
}
