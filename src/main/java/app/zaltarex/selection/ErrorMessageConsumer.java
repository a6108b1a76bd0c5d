package app.zaltarex.selection;

import n.b.w0.g_2;

public final class ErrorMessageConsumer implements g_2<Throwable> {

    public final ZaltaRexPresenter presenter;

    public ErrorMessageConsumer(ZaltaRexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the throwable's message as it is, and that message may be null.
     */
    @Override
    public void accept(Throwable throwable) {
        presenter.showError(throwable.getMessage());
    }
}
