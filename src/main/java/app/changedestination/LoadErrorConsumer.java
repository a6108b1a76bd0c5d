package app.changedestination;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

/**
 * Routes load failures to the presenter.
 */
public final class LoadErrorConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public LoadErrorConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        BaseInteractor interactor = this.interactor;
        Throwable e = (Throwable) o;
        if (interactor.getPresenter() != null) {
            // Only a TallanoDataLayerError with a non-empty message passes its text; every other
            // error, or a null or empty message, passes null. Nothing happens without a presenter.
            if (e instanceof TallanoDataLayerError && e.getMessage() != null && !e.getMessage().isEmpty()) {
                ((ChangeDestinationPresenter) interactor.getPresenter()).onLoadError(e.getMessage());
            } else {
                ((ChangeDestinationPresenter) interactor.getPresenter()).onLoadError(null);
            }
        }
    }
}
