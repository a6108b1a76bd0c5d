/*
 * Handles taps on the home pager's bottom navigation. When a different item is tapped, it switches
 * the pager page, updates the status bar colour, clears that tab's badge and reports the tap
 * through the presenter. It reads the view's navigation bar, adapter and presenter fields; a null
 * adapter or presenter just skips its step.
 */
package home.pager;

import android.view.MenuItem;

import app.galdeto.passenger.R;
import home.pager.tabs.HomePagerAdapter;

import cab.tallano.superapp.units.home_pager.HomePagerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomePagerNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomePagerView view;

    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        // Reselecting the current tab does nothing
        if (item.getItemId() != view.navigationView.getSelectedItemId()) {
            HomePagerAdapter adapter = view.pagerAdapter;
            if (adapter != null) adapter.setCurrentItem(item.getItemId());

            view.updateStatusBarColor(item.getItemId());

            // Maps the menu id to the tab tag used for badges. An unknown id gives null, which is
            // passed to removeBadge unchanged.
            String tabName;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    tabName = "TAB_HOME";
                    break;
                case R.id.navigation_loyalty:
                    tabName = "TAB_LOYALTY";
                    break;
                case R.id.navigation_vouchers:
                    tabName = "TAB_VOUCHER_CENTER";
                    break;
                default:
                    tabName = null;
                    break;
            }
            view.removeBadge(tabName);

            HomePagerPresenter presenter = view.presenter;
            if (presenter != null) presenter.reportTapOnTabToAppMetrica(item.getItemId());
        }
        // Returns true on both the switch and the reselect path, so the bottom bar shows the
        // tapped item as selected.
        return true;
    }

    public HomePagerNavigationListener(HomePagerView view) {
        this.view = view;
    }
}
