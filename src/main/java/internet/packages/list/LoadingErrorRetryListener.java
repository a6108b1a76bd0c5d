package internet.packages.list;

import app.ui.handlers.ErrorDialog;

/**
 * Implementation of {@link ErrorDialog.OnConfirmButtonClickListener} for package loading error component.
 */
public final class LoadingErrorRetryListener implements ErrorDialog.OnConfirmButtonClickListener {

    public final InternetPackagesListPresenter presenter;

    @Override
    public final void onConfirmButtonClicked(ErrorDialog dialog) {
        // Dismissed first and unconditionally. The retry runs only while an interactor is
        // attached, and a repeated failure opens a new dialog.
        dialog.dismiss();
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onRetryPackageLoadingClicked();
        }
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param presenter The internet package list presenter.
     */
    public LoadingErrorRetryListener(InternetPackagesListPresenter presenter) {
        this.presenter = presenter;
    }
}
