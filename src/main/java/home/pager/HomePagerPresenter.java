/*
 * Connects the home pager view to its interactor. Most methods forward to the view and do nothing
 * when no view is attached. Tab taps become analytics events through the interactor, and setBadge
 * turns a count into the badge shown on a tab.
 */
package home.pager;

import androidx.fragment.app.FragmentManager;

import app.galdeto.passenger.R;
import app.deeplink.ReportManagerHelper;
import app.syribex.model.BaseServicePresentation;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.superapp.units.home_pager.HomePagerView;

import core.common.util.manager.analytics.json.JsonParams;

public class HomePagerPresenter extends BasePresenter<HomePagerView, HomePagerInteractor> {

    public void setupBottomBar(boolean isVoucherCenterEnabled, boolean isLoyaltyUnitEnabled) {
        if (getView() != null) getView().setupBottomBar(isVoucherCenterEnabled, isLoyaltyUnitEnabled);
    }

    public void setupSuperAppViewPager(FragmentManager childFragmentManager) {
        if (getView() != null) getView().setupSuperAppViewPager(childFragmentManager);
    }

    /**
     * Home and loyalty taps go through sendNavbarEvent. The voucher tap builds its own event,
     * {"TapOnVoucher": "Show"} wrapped under the key "Navbar", with the same root-name rule. Other
     * ids and a missing interactor send nothing.
     */
    public void reportTapOnTabToAppMetrica(int id) {
        if (getInteractor() != null) {
            HomePagerInteractor interactor = getInteractor();
            switch (id) {
                case R.id.navigation_home:
                    interactor.sendNavbarEvent("TapOnHome");
                    break;
                case R.id.navigation_loyalty:
                    interactor.sendNavbarEvent("TapOnLoyalty");
                    break;
                case R.id.navigation_vouchers:
                    ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(interactor.superAppDataManager.isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2", new JsonParams.JsonBuilder().addKeyValue("TapOnVoucher", "Show").addOuterKeyToCurrentAsValue("Navbar").build());
                    break;
                default:
                    break;
            }
        }
    }

    public void setCurrentTab(String tag) {
        if (getView() != null) getView().setCurrentTab(tag);
    }

    public void setBadge(String tag ,int count) {
        if (getView() == null) return;

        // A negative count shows a badge with no number and zero removes the badge. 1 to 99 show
        // the number, so 42 shows "42", and 100 or more show the max-badge string resource.
        if (count < 0)
            getView().setBadge(tag);
        else if (count == 0)
            getView().removeBadge(tag);
        else if (count < 100)
            getView().setBadge(tag, String.valueOf(count));
        else
            getView().setBadge(tag, getView().getContext().getString(R.string.super_app_max_badge_value));
    }

    public String getCurrentTabName() {
        return getView() != null ? getView().getCurrentTabName() : null;
    }

    public void prepareLoyaltyUnit(BaseServicePresentation presentation) {
        if (getView() != null) getView().prepareLoyaltyUnit(presentation);
    }

}
