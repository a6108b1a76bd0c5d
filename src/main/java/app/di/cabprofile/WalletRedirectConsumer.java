/*
 * Opens the redirect URL from a wallet registration response. When the screen's finishOnRedirect
 * flag is set, the screen is finished first and the URL is still opened afterwards.
 */
package app.di.cabprofile;

import cab.snapp.passenger.data_access_layer.network.responses.ApWalletRegistrationResponse;

public final class WalletRedirectConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public WalletRedirectConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        ApWalletRegistrationResponse response = (ApWalletRegistrationResponse) o;
        if (screen.finishOnRedirect) {
            screen.finish();
        }
        screen.openRedirectUrl(response.getRedirectUrl());
    }
}
