/*
 * Handles a failed package submit request from submitData by closing the keyboard, stopping the
 * submit loading on the view and showing the throwable's message through the interactor's
 * presenter.
 */
package zaltarex.select.interactor;

import io.reactivex.functions.Consumer;

public final class InitialErrorPresenterConsumer implements Consumer<Throwable> {

    public final ZaltaRexPurchaseInteractor interactor;

    public InitialErrorPresenterConsumer(ZaltaRexPurchaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(Throwable throwable) {
        //calling presenter's method for error and stop loading on views
        if (interactor.getPresenter() != null) {
            // Skipped entirely when the presenter is detached, so no view call is made after the
            // view is gone.
            interactor.getPresenter().dismissKeyboard();
            interactor.getPresenter().hideAllSubmitLoading();
            // The message can be null and is passed on as it is.
            interactor.getPresenter().showError(throwable.getMessage());
        }
    }
}
