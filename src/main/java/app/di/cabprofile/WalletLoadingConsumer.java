/*
 * Puts the presenter into its loading state when a wallet request is subscribed: registration
 * value 3, credit cleared to -1 with no second amount, and top-up status LOADING, until a result
 * or error consumer overwrites them.
 */
package app.di.cabprofile;

public final class WalletLoadingConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public WalletLoadingConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        if (screen.getPresenter() != null) {
            screen.getPresenter().setAppWalletRegistered(3);
            screen.getPresenter().setCurrentCredit(-1L, null, screen.creditContext);
            screen.getPresenter().setTopUpStatus(TopUpStatus.STATUS_LOADING);
        }
    }
}
