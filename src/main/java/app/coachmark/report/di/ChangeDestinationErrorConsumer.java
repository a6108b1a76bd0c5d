package app.coachmark.report.di;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class ChangeDestinationErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public ChangeDestinationErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        if (interactor.getPresenter() != null) {
            RidePresenter presenter = interactor.getPresenter();
            if (presenter.getView() != null) {
                // Stopping the loading needs a view, but the error is still shown through the
                // presenter without one.
                presenter.getView().stopChangeDestinationLoading();
            }
            // Uses the same message rule as ServerErrorConsumer: server text only for a non-empty
            // TallanoDataLayerError, otherwise the generic connection message.
            if (throwable instanceof TallanoDataLayerError && throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
                interactor.getPresenter().onShowError(throwable.getMessage());
            } else {
                interactor.getPresenter().onShowError(R.string.server_connection_failed_label);
            }
        }
    }
}
