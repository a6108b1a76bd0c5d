/*
 * Finishes setting up the voucher platform tab bar. It inflates a custom view into every tab, then
 * wires the voucher and reward tabs' title and badge text views into fields of the view, and
 * finally notifies the ready listener. Those fields live on the view itself, so other view code
 * can use them only after this has run. The listener is notified in every case, including when the
 * two tabs are missing and no fields are assigned.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import app.galdeto.passenger.R;

public final class TabLayoutSetupRunnable implements java.lang.Runnable {
    public final cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view;
    public final app.tabs.listener.TabViewReadyListener listener;

    public TabLayoutSetupRunnable(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView voucherPlatformView, app.tabs.listener.TabViewReadyListener tabViewReadyListener) {
        this.view = voucherPlatformView;
        this.listener = tabViewReadyListener;
    }

    @java.lang.Override
    public final void run() {
        cab.tallano.passenger.units.voucher_platform.VoucherPlatformView voucherPlatformView = this.view;
        app.tabs.listener.TabViewReadyListener tabViewReadyListener = this.listener;
        com.google.android.material.tabs.TabLayout.Tab tabAt;
        // Every tab gets the same custom layout, so each tab exposes the same title and badge ids
        // that are looked up below.
        for (int i = 0; i < voucherPlatformView.voucherPlatformTabLayout.getTabCount(); i++) {
            tabAt = voucherPlatformView.voucherPlatformTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.tab_layout_custom_view);
            }
        }
        // Both the voucher page tab and the reward page tab must exist before any badge wiring. If
        // either is missing, all field setup is skipped.
        if (voucherPlatformView.voucherPlatformTabLayout.getTabAt(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) != null && voucherPlatformView.voucherPlatformTabLayout.getTabAt(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE) != null) {
            tabAt = voucherPlatformView.voucherPlatformTabLayout.getTabAt(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
            // This re-fetches a tab already checked above, so requireNonNull only asserts that it
            // is still present.
            java.util.Objects.requireNonNull(tabAt);
            voucherPlatformView.voucherBadgeContainer = tabAt.getCustomView();
            tabAt = voucherPlatformView.voucherPlatformTabLayout.getTabAt(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
            java.util.Objects.requireNonNull(tabAt);
            voucherPlatformView.rewardBadgeContainer = tabAt.getCustomView();
            // getCustomView can still return null, so both containers are checked before their
            // children are looked up.
            if (voucherPlatformView.voucherBadgeContainer != null && voucherPlatformView.rewardBadgeContainer != null) {
                voucherPlatformView.voucherTab = voucherPlatformView.voucherBadgeContainer.findViewById(R.id.custom_tab_layout_title_tv);
                voucherPlatformView.voucherBadgeTv = voucherPlatformView.voucherBadgeContainer.findViewById(R.id.custom_tab_layout_badge_tv);
                voucherPlatformView.rewardTab = voucherPlatformView.rewardBadgeContainer.findViewById(R.id.custom_tab_layout_title_tv);
                voucherPlatformView.rewardBadgeTv = voucherPlatformView.rewardBadgeContainer.findViewById(R.id.custom_tab_layout_badge_tv);
                // Both badges start hidden, and both titles are set, before setTabUnSeenBadge is
                // called with the newly assigned fields in place.
                app.ui.animation.ViewExtensions.gone(voucherPlatformView.rewardBadgeTv);
                app.ui.animation.ViewExtensions.gone(voucherPlatformView.voucherBadgeTv);
                voucherPlatformView.voucherTab.setText(app.ui.animation.ViewResourcesKt.getString(voucherPlatformView, R.string.discounts, ""));
                voucherPlatformView.rewardTab.setText(app.ui.animation.ViewResourcesKt.getString(voucherPlatformView, R.string.rewards, ""));
                voucherPlatformView.setTabUnSeenBadge();
            }
        }
        // This runs whether or not the tabs were wired, so the listener can still select a page
        // when setup was skipped.
        tabViewReadyListener.onTabViewReady();
    }
}
