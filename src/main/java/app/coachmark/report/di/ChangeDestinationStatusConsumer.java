package app.coachmark.report.di;

import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;

import cab.tallano.core.data.model.responses.ChangeDestinationStatusResponse;

import io.reactivex.functions.Consumer;

public final class ChangeDestinationStatusConsumer implements Consumer {
    public final RideInteractor interactor;

    public ChangeDestinationStatusConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object statusResponse) {
        ChangeDestinationStatusResponse response = (ChangeDestinationStatusResponse) statusResponse;
        // Nothing happens without a presenter, including the status update at the end.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
            // Status 0 shows the pending dialog. A null response or any other status opens ride
            // options and reports the option click.
            if (response != null && response.getStatus() == 0) {
                RidePresenter presenter = interactor.getPresenter();
                if (presenter.getView() != null) {
                    presenter.getView().hideOptionsLoading();
                    presenter.getView().enableOptionsButton(true);
                    presenter.getView().showChangeDestinationPendingDialog(new ChangeDestinationPendingListener(presenter));
                }
            } else {
                // without a service type, ride options count as enabled
                if (interactor.rideDataManager.getServiceTypeModel() != null ? interactor.rideDataManager.getServiceTypeModel().isRideOptionsEnabled() : true) {
                    interactor.navigateToOptions();
                }
                interactor.reportOnOptionClickedToAppMetrica();
                interactor.analytics.sendFirebaseAnalyticsEvent(AnalyticsCategory.UX, AnalyticsEvent.CLICK, "Ride Option Button In Ride");
            }
            // The status is stored only for a non-null response, after the UI has been handled.
            if (response != null) {
                interactor.rideDataManager.updateChangeDestinationStatus(response.getStatus());
            }
        }
    }
}
