package app.coachmark.report.di;

import android.view.View;

import app.galdeto.passenger.R;

import java.util.List;

public final class MessageToDriverClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public MessageToDriverClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public final void onClick(View view) {
        RidePresenter ridePresenter = this.presenter;
        // The interactor is told about the click even when no dialog is shown.
        if (ridePresenter.getInteractor() != null) {
            ridePresenter.getInteractor().onMessageToDriverInDriverArrivedBalloonClicked();
        }
        if (ridePresenter.getView() != null) {
            List<String> list = ridePresenter.driverMessages;
            // The dialog opens only with a view and at least one driver message. It starts at
            // index 0, and its send and dismiss buttons call back into this presenter.
            if (list != null && !list.isEmpty()) {
                ridePresenter.getView().showMessageToDriverDialog(ridePresenter.driverMessages, 0, ridePresenter, R.string.ic_font_message, R.string.driver_assigned_footer_send_message_to_driver, R.string.close, R.string.send_message, new SendMessageClickListener(ridePresenter), new DismissMessageClickListener(ridePresenter));
            }
        }
    }
}
