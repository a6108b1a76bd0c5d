package app.coachmark.report.di;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class ServerErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public ServerErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        if (interactor.getPresenter() != null) {
            // Loading is hidden before either error path.
            interactor.getPresenter().hideLoading();
            // The server's text is used only for TallanoDataLayerError with a non-empty message.
            // Other errors get the generic connection message.
            if (throwable instanceof TallanoDataLayerError && throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
                interactor.getPresenter().onShowError(throwable.getMessage());
            } else {
                interactor.getPresenter().onShowError(R.string.server_connection_failed_label);
            }
        }
    }
}
