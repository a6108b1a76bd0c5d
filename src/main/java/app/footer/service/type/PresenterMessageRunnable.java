/*
 * Runnable that holds a presenter and a message until it runs, then asks the presenter to show
 * that message.
 */
package app.footer.service.type;

public final class PresenterMessageRunnable implements Runnable {
    public final CabServiceTypePresenter presenter;
    public final String message;

    public PresenterMessageRunnable(CabServiceTypePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        presenter.showMessage(message);
    }
}
