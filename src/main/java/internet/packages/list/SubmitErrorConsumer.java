package internet.packages.list;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

/**
 * RxJava {@link Consumer} implementation to perform needed actions when an error occurs during package selection and submitting process.
 */
public final class SubmitErrorConsumer implements Consumer<Throwable> {

    public final InternetPackagesListInteractor interactor;

    @Override
    public final void accept(Throwable zaltaRexSubmitError) {
        // With a detached presenter the error is dropped and there is no loading state to clear.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideMainLoading();
            // Only TallanoDataLayerError messages are shown. Any other throwable passes null, and
            // the presenter shows a generic error string.
            interactor.getPresenter().showSubmitError(zaltaRexSubmitError instanceof TallanoDataLayerError ? ((TallanoDataLayerError) zaltaRexSubmitError).getMessage() : null);
        }
    }

    /**
     * Initializes the consumer with the needed dependencies.
     *
     * @param interactor The internet package list interactor.
     */
    public SubmitErrorConsumer(InternetPackagesListInteractor interactor) {
        this.interactor = interactor;
    }
}
