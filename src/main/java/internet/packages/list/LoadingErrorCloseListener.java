package internet.packages.list;

import app.ui.handlers.ErrorDialog;

/**
 * Implementation of {@link ErrorDialog.OnCloseButtonClickListener} for package loading error component.
 */
public final class LoadingErrorCloseListener implements ErrorDialog.OnCloseButtonClickListener {

    public final InternetPackagesListPresenter presenter;

    /**
     * Closing the loading error dialog leaves the unit, since the presenter sends it to the same
     * handler as the toolbar back icon.
     */
    @Override
    public final void OnCloseButtonClicked(ErrorDialog dialog) {
        presenter.onLoadingErrorClosed();
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param presenter The internet package list presenter.
     */
    public LoadingErrorCloseListener(InternetPackagesListPresenter presenter) {
        this.presenter = presenter;
    }
}
