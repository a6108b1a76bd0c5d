/*
 * Passes a failed request's throwable message to the presenter, which shows it only while a view
 * is attached.
 */
package app.zaltarex.selection;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer implements Consumer<Throwable> {

    public final ZaltaRexPresenter presenter;

    public ErrorMessageConsumer(ZaltaRexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.showError(throwable.getMessage());
    }
}
