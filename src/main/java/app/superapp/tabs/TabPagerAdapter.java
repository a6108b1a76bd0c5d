/*
 * Serves the super app's tab pages to a ViewPager. The home, voucher center and loyalty
 * controllers are created once in the constructor. The adapter's page list starts empty and grows
 * as setCurrentItem is asked for each tab name, so a page's index depends on the order in which
 * its tab was first requested. Switching is posted to a Handler as a TabSelectRunnable, which
 * moves the pager without animation.
 */
package app.superapp.tabs;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cab.snapp.arch.protocol.BaseController;
import cab.tallano.superapp.units.pwa.PwaController;

import androidx.fragment.app.FragmentPagerAdapter;

import app.syribex.model.BaseServicePresentation;
import app.superapp.home.ui.HomeController;
import app.voucher.center.ui.VoucherCenterController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final HomeController homeController;
    /**
     * setCurrentItem updates this even for names it does not recognise, so it can name a tab that
     * has no page.
     */
    public String currentTabName;
    public final List<Fragment> fragments;
    public final PwaController loyaltyController;
    public final VoucherCenterController voucherController;
    public final ViewPager viewPager;

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public TabPagerAdapter(FragmentManager fragmentManager, int behavior, ViewPager viewPager) {
        super(fragmentManager, behavior);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.viewPager = viewPager;
        this.homeController = new HomeController();
        this.voucherController = new VoucherCenterController();
        this.loyaltyController = new PwaController();
        this.fragments = new ArrayList<>();
        this.currentTabName = "TAB_HOME";
    }

    public final String getCurrentTabName() {
        return this.currentTabName;
    }

    public final void setCurrentItem(String tabName) {
        boolean isAlreadyShown;
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.currentTabName = tabName;
        BaseController baseController = null;
        // The hash check only narrows the choice, and each branch confirms with equals. An unknown
        // name therefore leaves baseController null and the page list untouched.
        int hashCode = tabName.hashCode();
        if (hashCode != -2067891920) {
            if (hashCode != -401476260) {
                if (hashCode == -95141015 && tabName.equals("TAB_HOME")) {
                    baseController = this.homeController;
                }
            } else if (tabName.equals("TAB_LOYALTY")) {
                baseController = this.loyaltyController;
            }
        } else if (tabName.equals("TAB_VOUCHER_CENTER")) {
            baseController = this.voucherController;
        }
        if (baseController != null) {
            // Pages are added lazily, the first time their tab is requested
            if (!this.fragments.contains(baseController)) {
                this.fragments.add(baseController);
                notifyDataSetChanged();
            }
            // Example: requesting "TAB_HOME" and then "TAB_LOYALTY" gives indexes 0 and 1; asking
            // for "TAB_VOUCHER_CENTER" next appends it at 2.
            int indexOf = this.fragments.indexOf(baseController);
            if (viewPager == null || indexOf != viewPager.getCurrentItem()) {
                isAlreadyShown = false;
            } else {
                isAlreadyShown = true;
            }
            if (!isAlreadyShown) {
                // Selection waits until the calling thread's looper finishes its current work. It
                // is skipped only when the pager already shows that index; with a null pager, the
                // posted task does nothing.
                new Handler().post(new TabSelectRunnable(this, indexOf));
            }
        }
    }

    public final void setCurrentTabName(String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "<set-?>");
        this.currentTabName = tabName;
    }

    /**
     * Builds a new bundle on every call, replacing any earlier arguments of the loyalty controller
     * with the service item and both flags set to true.
     */
    public final void prepareLoyaltyUnit(BaseServicePresentation baseServicePresentation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SERVICE_ITEM_KEY", baseServicePresentation);
        bundle.putBoolean("IS_IN_SUPER_APP_TAB", true);
        bundle.putBoolean("IS_LOYALTY", true);
        this.loyaltyController.setArguments(bundle);
    }
}
