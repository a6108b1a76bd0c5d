/*
 * Backs the home view pager with three tab controllers created up front. Each controller is added
 * to the page list only the first time its menu id is selected, so page order follows selection
 * order. setCurrentItem maps a menu id to its controller, appends the controller if missing, and
 * posts the page switch through PagerSelectRunnable. prepareLoyaltyUnit sets the loyalty
 * controller's arguments.
 */
package home.pager.tabs;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.galdeto.passenger.R;
import app.syribex.model.BaseServicePresentation;
import app.superapp.home.ui.HomeController;
import app.voucher.center.ui.VoucherCenterController;

import cab.snapp.arch.protocol.BaseController;
import cab.tallano.superapp.units.pwa.PwaController;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomeController homeController;
    public VoucherCenterController vouchersController;
    public PwaController loyaltyController;
    /**
     * Pages in first-selection order. getCount and getItem read this list directly, so while it is
     * empty the pager has no pages.
     */
    public List<Fragment> fragments;
    public ViewPager viewPager;

    public HomePagerAdapter(FragmentManager fm, int behavior, ViewPager viewPager) {
        super(fm, behavior);
        homeController = new HomeController();
        vouchersController = new VoucherCenterController();
        loyaltyController = new PwaController();
        fragments = new ArrayList<>();
        this.viewPager = viewPager;
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void prepareLoyaltyUnit(BaseServicePresentation presentation) {
        if (loyaltyController != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("SERVICE_ITEM_KEY", presentation);
            bundle.putBoolean("IS_IN_SUPER_APP_TAB", true);
            bundle.putBoolean("IS_LOYALTY", true);
            // The bundle carries the service presentation and marks the controller as a loyalty
            // tab inside the super app.
            loyaltyController.setArguments(bundle);
        }
    }

    public void setCurrentItem(int id) {
        BaseController controller = null;
        switch (id) {
            case R.id.navigation_home:
                controller = homeController;
                break;
            case R.id.navigation_vouchers:
                controller = vouchersController;
                break;
            case R.id.navigation_loyalty:
                controller = loyaltyController;
                break;
        }

        // Ids other than the three tabs are ignored.
        if (controller == null) return;

        // Tabs are added to the pager lazily, on first selection
        if (!fragments.contains(controller)) {
            fragments.add(controller);
            // Tells the pager about the new count before the page index below is used.
            notifyDataSetChanged();
        }

        // For example, selecting vouchers first and then home puts vouchers at position 0 and home
        // at position 1.
        int position = fragments.indexOf(controller);

        // Posting delays the switch to a later message on the calling thread's looper. No switch
        // is posted if the pager already shows that position.
        if (position != viewPager.getCurrentItem()) new Handler().post(new PagerSelectRunnable(this, position));

    }

}
