package zaltarex.select.interactor;

import android.os.Handler;

import io.reactivex.functions.Consumer;

public final class InitialLoadErrorConsumer implements Consumer<Throwable> {

    public final ZaltaRexPurchaseInteractor interactor;

    /**
     * Handles failure of the initial numbers and operators load by showing the error and then
     * leaving the unit.
     */
    public InitialLoadErrorConsumer(ZaltaRexPurchaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(Throwable throwable) {
        // Check if the presenter is still attached to interactor.
        if (interactor.getPresenter() != null) {
            // Stop the progress bar animation on view.
            interactor.getPresenter().onDataLoadingCompleted();
            // And then send the error result to be handled by interface.
            interactor.getPresenter().onInitialDataLoadError(throwable.getMessage());
            // Go back after 2 seconds.
            new Handler().postDelayed(() -> interactor.onToolbarBackIconClicked(), 2000);
        }
    }
}
