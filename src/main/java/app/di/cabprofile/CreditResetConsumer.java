/*
 * When handed a subscription, resets the presenter's current credit to -1 with a null second
 * amount in the screen's credit context; it is skipped when the screen has no presenter.
 */
package app.di.cabprofile;

public final class CreditResetConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public CreditResetConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        if (screen.getPresenter() != null) {
            screen.getPresenter().setCurrentCredit(-1L, null, screen.creditContext);
        }
    }
}
