/*
 * On a failed wallet request, records a registration value based on the error and clears the shown
 * credit to -1. A data layer error with code 1028 gives -1; any other error, including network
 * failures, gives 2.
 */
package app.di.cabprofile;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

public final class WalletErrorConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public WalletErrorConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        if (screen.getPresenter() != null) {
            if (error instanceof TallanoDataLayerError && ((TallanoDataLayerError) error).getErrorCode() == 1028) {
                screen.getPresenter().setAppWalletRegistered(-1);
            } else {
                screen.getPresenter().setAppWalletRegistered(2);
            }
            screen.getPresenter().setCurrentCredit(-1L, null, screen.creditContext);
        }
    }
}
