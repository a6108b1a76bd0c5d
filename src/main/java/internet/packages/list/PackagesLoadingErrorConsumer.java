package internet.packages.list;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

/**
 * RxJava {@link Consumer} implementation to perform needed actions when an error occurs during list loading.
 */
public final class PackagesLoadingErrorConsumer implements Consumer<Throwable> {

    public final InternetPackagesListInteractor interactor;

    @Override
    public final void accept(Throwable error) {
        // Only the header filter spinner is cleared before the retry dialog appears. A detached
        // presenter drops the error.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideFiltersLoading();
            // Throwables other than TallanoDataLayerError pass null, so the dialog uses its default
            // message.
            interactor.getPresenter().showPackageLoadingError(error instanceof TallanoDataLayerError ? ((TallanoDataLayerError) error).getMessage() : null);
        }
    }

    /**
     * Initializes the consumer with the needed dependencies.
     *
     * @param interactor The internet package list interactor.
     */
    public PackagesLoadingErrorConsumer(InternetPackagesListInteractor interactor) {
        this.interactor = interactor;
    }
}
