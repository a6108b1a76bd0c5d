package app.coachmark.report.di;

import io.reactivex.functions.Consumer;

public final class ChangeDestinationConsumer implements Consumer {
    public final RideInteractor interactor;

    public ChangeDestinationConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object response) {
        // Stopping the loading needs both a presenter and a view.
        if (interactor.getPresenter() != null) {
            RidePresenter presenter = interactor.getPresenter();
            if (presenter.getView() != null) {
                presenter.getView().stopChangeDestinationLoading();
            }
        }
        // Navigation does not depend on the presenter. It needs a router and a controller, and the
        // router ignores a null navigation controller.
        if (interactor.getRouter() != null && interactor.getController() != null) {
            interactor.getRouter().navigateToChangeDestination(interactor.getController().getOvertheMapNavigationController());
        }
    }
}
