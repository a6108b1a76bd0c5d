/*
 * Once the tab bar is ready, opens the page named when this listener was built. "reward_page"
 * opens the reward page, while "voucher_page", null or any other name opens the voucher page.
 * Nothing is shown when the presenter has no view.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class TabViewReadyListener implements app.tabs.listener.TabViewReadyListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;
    public final java.lang.String pageName;

    public TabViewReadyListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter, java.lang.String pageName) {
        this.presenter = presenter;
        this.pageName = pageName;
    }

    @java.lang.Override
    public final void onTabViewReady() {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        java.lang.String pageName = this.pageName;
        if (voucherPlatformPresenter.getView() != null) {
            // Names are compared exactly, so a name such as "Reward_page" falls back to the
            // voucher page.
            if (pageName != null && pageName.equals("reward_page")) {
                voucherPlatformPresenter.getView().showRewardPage();
            } else if (pageName != null && pageName.equals("voucher_page")) {
                voucherPlatformPresenter.getView().showVoucherPage();
            } else {
                voucherPlatformPresenter.getView().showVoucherPage();
            }
        }
    }
}
