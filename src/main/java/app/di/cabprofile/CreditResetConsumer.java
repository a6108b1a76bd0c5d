package app.di.cabprofile;

public final class CreditResetConsumer implements n.b.w0.g_2 {
    public final CabProfileScreen screen;

    public CreditResetConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        CabProfileScreen screen = this.screen;
        n.b.t0.c disposable = (n.b.t0.c) o;
        if (screen.getPresenter() != null) {
            screen.getPresenter().setCurrentCredit(-1L, null, screen.creditContext);
        }
    }
}
