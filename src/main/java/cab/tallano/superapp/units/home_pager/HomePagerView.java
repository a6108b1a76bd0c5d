/*
 * Drives the home pager screen: a bottom navigation bar picks pages of a pager that cannot be
 * swiped, and tab names such as "TAB_HOME" map to the bar's menu ids in both directions. Inflation
 * binds the two views and gives the bar a listener holding this view. setupSuperAppViewPager must
 * then be called with a fragment manager to attach pages. Most methods do nothing while their view
 * or adapter is still null.
 */
package cab.tallano.superapp.units.home_pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.galdeto.passenger.R;

import app.deeplink.NoInternetDialog;
import app.superapp.badge.BadgeUtils;
import app.syribex.model.BaseServicePresentation;
import home.pager.HomePagerNavigationListener;
import home.pager.HomePagerPresenter;
import home.pager.tabs.HomePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.tallano.snappuikit_old.ScrollableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomePagerView extends ConstraintLayout implements BaseView<HomePagerPresenter> {

    public HomePagerPresenter presenter;

    public Unbinder unbinder;
    public HomePagerAdapter pagerAdapter;

    /**
     * Returns null when the bar is unbound or the selected id matches none of the three tabs.
     */
    public String getCurrentTabName(){
        if(navigationView != null) {
            switch(navigationView.getSelectedItemId()) {
                case R.id.navigation_home:
                    return "TAB_HOME";
                case R.id.navigation_vouchers:
                    return "TAB_VOUCHER_CENTER";
                case R.id.navigation_loyalty:
                    return "TAB_LOYALTY";
            }
        }
        return null;
    }
    /**
     * Inverse of getCurrentTabName: an unknown name gives 0, and a null name throws
     * NullPointerException, as switching on a null String does.
     */
    public final int getTabId(String tabName){
        switch (tabName){
            case "TAB_HOME":
                return R.id.navigation_home;
            case "TAB_LOYALTY":
                return R.id.navigation_loyalty;
            case "TAB_VOUCHER_CENTER":
                return R.id.navigation_vouchers;
        }
        return 0;
    }

    @BindView(R.id.super_app_view_pager)
    public ScrollableViewPager superAppViewPager;

    @BindView(R.id.super_app_nav_view)
    public BottomNavigationView navigationView;

    public HomePagerView(Context context) {
        super(context);
    }

    public HomePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the next lines, which use navigationView; the unbinder is kept so the
        // bindings can be cleared later.
        unbinder = ButterKnife.bind(this, this);
        NoInternetDialog.forceChangeChildrenTypeface(getContext(), navigationView);
        NoInternetDialog.disableBottomNavigationTooltip(navigationView);
        navigationView.setOnNavigationItemSelectedListener(new HomePagerNavigationListener(this));
    }

    @Override public void setPresenter(HomePagerPresenter presenter) {
        this.presenter = presenter;
    }

    public void setupSuperAppViewPager(FragmentManager fm) {

        // Built only on the first call, so later calls reuse it and ignore the new fragment
        // manager; only the shown fragment is resumed.
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, superAppViewPager);
        }

        if (superAppViewPager != null) {
            // Keeps up to five pages on each side alive so tab switches reuse fragments; scrolling
            // is off so only the bottom bar changes pages.
            superAppViewPager.setOffscreenPageLimit(5);
            superAppViewPager.setCanScroll(false);
            superAppViewPager.setAdapter(pagerAdapter);

            pagerAdapter.setCurrentItem(R.id.navigation_home);

        }

    }
    /**
     * For example "TAB_LOYALTY" selects R.id.navigation_loyalty; an unknown name passes 0.
     */
    public void setCurrentTab(String name){
        if(navigationView != null) {
            navigationView.setSelectedItemId(getTabId(name));
        }
    }

    public void setBadge(String tabName, String text){
        if(navigationView != null) {
            int id = getTabId(tabName);
            BadgeUtils.showBadge(getContext(), navigationView, id, text);
        }
    }
    public void setBadge(String tabName){
        if(navigationView != null) {
            int id = getTabId(tabName);
            BadgeUtils.showBadge(getContext(), navigationView, id);
        }
    }

    public void removeBadge(String tabName) {
        if(navigationView != null) {
            int id = getTabId(tabName);
            BadgeUtils.removeBadge(navigationView, id);
        }
    }

    public void prepareLoyaltyUnit(BaseServicePresentation loyaltyPresentation) {
        if (pagerAdapter != null) {
            pagerAdapter.prepareLoyaltyUnit(loyaltyPresentation);
        }
    }

    /**
     * With either flag on, the bar shows and each disabled tab's item is removed; with both off it
     * is hidden and the menu kept. Removed items never return, so (false, true) then (true, true)
     * still lacks vouchers.
     */
    public void setupBottomBar(boolean vouchersEnabled, boolean rewardEnabled) {
        if (navigationView != null) {
            if (vouchersEnabled || rewardEnabled) {
                navigationView.setVisibility(VISIBLE);
                if (!vouchersEnabled) {
                    navigationView.getMenu().removeItem(R.id.navigation_vouchers);
                }
                if (!rewardEnabled) {
                    navigationView.getMenu().removeItem(R.id.navigation_loyalty);
                }
            } else {
                navigationView.setVisibility(GONE);
            }
        }
    }

    /**
     * Home gets a transparent status bar, every other tab white; nothing is applied unless the
     * context is a SuperAppActivity.
     */
    public void updateStatusBarColor(int tabId) {
        int colorId = tabId == R.id.navigation_home ? android.R.color.transparent : android.R.color.white;
        if (getContext() instanceof SuperAppActivity) {
            ((SuperAppActivity) getContext()).updateStatusBarColor(colorId);
        }
    }
}
