/*
 * Forwards any failure of the package history request to the presenter's onRequestError and
 * ignores the throwable itself.
 */
package internet.packagehistory;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final PackageHistoryPresenter presenter;

    public ErrorConsumer(PackageHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        presenter.onRequestError();
    }
}
