/*
 * Runs the home pager unit. On creation it injects its four data dependencies, has the presenter
 * build the view pager and bottom bar, and fills the loyalty tab when that tab is enabled. On each
 * resume it selects the home tab if a ride deep link is pending, passes deep links to the router
 * of the home tab found among the controller's child fragments, and refreshes the voucher tab
 * badge. Tab switching and tab-name queries go through the presenter, which forwards them to the
 * view. The injection in onUnitCreated has to run before anything reads the injected fields.
 */
package home.pager;

import androidx.fragment.app.Fragment;

import app.deeplink.DeepLinkManager;
import app.deeplink.ReportManagerHelper;
import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;
import app.syribex.model.BaseServicePresentation;
import app.superapp.home.TabSelector;
import app.superapp.home.ui.AppRouter;
import app.superapp.home.ui.HomeController;
import app.bundle.PresentationMapper;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;
import cab.tallano.superapp.units.home_pager.HomePagerController;

import core.common.util.manager.analytics.json.JsonParams;

import java.util.List;

import javax.inject.Inject;

public class HomePagerInteractor extends BaseInteractor<HomePagerRouter, HomePagerPresenter> implements TabSelector {

    @Inject public HomeContentManager superAppDataManager;
    @Inject public SuperRideContract superRideContract;
    @Inject public DeepLinkManager deepLinkHelper;
    @Inject public VoucherDataSource voucherCenterDataManager;

    /**
     * Looks for the first HomeController among the pager controller's child fragments and returns
     * its router. It returns null if the controller is not a HomePagerController, is not added, or
     * has no home child yet, so callers must check for null.
     */
    public final AppRouter getHomeRouter() {
        if (getController() instanceof HomePagerController) {
            BaseController controller = null;
            HomePagerController pagerController = (HomePagerController) getController();

            // Child fragments are read only while the controller is added to its host.
            if (pagerController.isAdded()) {
                List<Fragment> childFragments = pagerController.getChildFragmentManager().getFragments();

                for (Fragment fragment : childFragments) {
                    if (fragment instanceof HomeController) {
                        controller = (HomeController) fragment;
                        break;
                    }
                }
            }

            if (controller != null) return (AppRouter) controller.getControllerRouter();
        }

        return null;
    }

    /**
     * Sends a navbar event under a root name picked by the new-design flag. For example, tag
     * "TapOnHome" with the flag off sends root "JekHome2" with {"Navbar": "TapOnHome"}.
     */
    public final void sendNavbarEvent(String tag) {
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(superAppDataManager.isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2",  new JsonParams.JsonBuilder().addKeyValue("Navbar", tag).build());
    }

    @Override public String getCurrentTabName() {
        return getPresenter() != null ? getPresenter().getCurrentTabName() : null;
    }

    @Override public void onUnitCreated() {
        super.onUnitCreated();

        // Fills the @Inject fields. The code below reads superAppDataManager, so this line must
        // come first.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getPresenter() != null && getController() != null) {
            // The pager is set up on the controller's child fragment manager, so the tab fragments
            // are owned by this controller.
            getPresenter().setupSuperAppViewPager(getController().getChildFragmentManager());
        }
        if (getPresenter() != null) {
            getPresenter().setupBottomBar(superAppDataManager.isVoucherCenterEnabled(), superAppDataManager.isLoyaltyBottomBarEnabled());

            if (superAppDataManager.isLoyaltyBottomBarEnabled()) {
                // The home content's loyalty section is read only when the loyalty bottom bar is
                // enabled, and is then mapped into the loyalty tab's input.
                BaseServicePresentation presentation = PresentationMapper.toPresentation(superAppDataManager.getHomeContent().getLoyalty().getBottomBarResponse());
                getPresenter().prepareLoyaltyUnit(presentation);
            }
        }
    }

    @Override public void onUnitResume() {
        super.onUnitResume();

        // A pending ride deep link needs the home tab selected before the deep link is handled
        // below.
        if (superRideContract.hasAnyRideDeeplink())
            setCurrentTab("TAB_HOME");

        // Each call to getHomeRouter scans the child fragments again. Until the home child exists,
        // deep-link handling is skipped on this resume.
        if (getHomeRouter() != null) deepLinkHelper.handleDeepLink(getHomeRouter());

        // The vouchers tab shows how many vouchers the passenger hasn't seen yet.
        if (superAppDataManager.isVoucherCenterEnabled()) {
            // The subscription is tied to the unit through addDisposable. Errors are ignored, so
            // the previous badge stays as it was.
            addDisposable(voucherCenterDataManager.fetchUnseenVouchersCount().subscribe(response -> {
                if (getPresenter() != null && response.getVouchersCountResponse() != null) {
                    getPresenter().setBadge("TAB_VOUCHER_CENTER", response.getVouchersCountResponse().getCount());
                }
            }, throwable -> {
            }));
        }
    }

    /**
     * Skips the presenter call if the tab is already current. The name must be non-null because
     * equals is called on it.
     */
    @Override public void setCurrentTab(String name) {
        if (getPresenter() != null && !name.equals(getCurrentTabName())) {
            getPresenter().setCurrentTab(name);
        }
    }
}
