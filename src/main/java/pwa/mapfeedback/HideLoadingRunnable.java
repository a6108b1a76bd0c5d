/*
 * Lets the page's ready message, posted to the view's thread, swap the loading indicator for the
 * web view.
 */
package pwa.mapfeedback;

public final class HideLoadingRunnable implements Runnable {
    public final PwaPresenter presenter;

    public HideLoadingRunnable(PwaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.hideLoading();
    }
}
