/*
 * Passes each emitted card code through the presenter to its view; the value is dropped when
 * either the presenter or the view is missing, and it is not checked here.
 */
package app.di.cabprofile;

public final class TallanoCardCodeConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public TallanoCardCodeConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        String code = (String) o;
        if (screen.getPresenter() != null) {
            TopUpPaymentPresenter presenter = screen.getPresenter();
            if (presenter.getView() != null) {
                presenter.getView().setTallanoCardCode(code);
            }
        }
    }
}
