/*
 * Applies a fresh credit response to the top-up presenter: both credit amounts, the wallet
 * registration value, whether top-up is enabled, and, if asked at construction, which wallet tab
 * to open. Nothing happens when the screen has no presenter.
 */
package app.di.cabprofile;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

public final class CreditTabConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;
    public final boolean switchToDefaultWallet;

    public CreditTabConsumer(CabProfileScreen screen, boolean switchToDefaultWallet) {
        this.screen = screen;
        this.switchToDefaultWallet = switchToDefaultWallet;
    }

    @Override
    public final void accept(Object o) {
        boolean switchToDefaultWallet = this.switchToDefaultWallet;
        CreditResponse response = (CreditResponse) o;
        if (screen.getPresenter() != null) {
            screen.getPresenter().setCurrentCredit(response.getTallanoCredit(), response.getApCredit(), screen.creditContext);
            screen.getPresenter().setAppWalletRegistered(response.getApAuthorized());
            // A forced maximum top-up disables top-up and shows the server's limitation message;
            // otherwise top-up is enabled and no message is set here.
            if (response.isMaxTopUpForced()) {
                screen.getPresenter().setTopUpStatus(TopUpStatus.STATUS_DISABLED);
                screen.getPresenter().setOnlinePaymentTopUpLimitationText(response.getTopUpLimitationMessage());
            } else {
                screen.getPresenter().setTopUpStatus(TopUpStatus.STATUS_ENABLED);
            }
            if (switchToDefaultWallet) {
                // A default wallet of 2 while the registration value is 0 falls back to tab 1; any
                // other pair, such as 2 with 1, opens the tab the response names.
                if (response.getDefaultWallet() == 2 && response.getApAuthorized() == 0) {
                    screen.getPresenter().switchToTabBasedOnDefaultWallet(1);
                } else {
                    screen.getPresenter().switchToTabBasedOnDefaultWallet(response.getDefaultWallet());
                }
            }
        }
    }
}
