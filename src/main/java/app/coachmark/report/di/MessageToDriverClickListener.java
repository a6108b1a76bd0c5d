/*
 * Click handler for the message-to-driver balloon: it reports the click to the interactor, then
 * opens the message dialog with the presenter's driver messages, wiring send and dismiss listeners
 * that hold the same presenter.
 */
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
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onMessageToDriverInDriverArrivedBalloonClicked();
        }
        if (presenter.getView() != null) {
            List<String> list = presenter.driverMessages;
            // A null or empty message list opens no dialog, while the click above has already been
            // reported.
            if (list != null && !list.isEmpty()) {
                presenter.getView().showMessageToDriverDialog(presenter.driverMessages, 0, presenter, R.string.ic_font_message, R.string.driver_assigned_footer_send_message_to_driver, R.string.close, R.string.send_message, new SendMessageClickListener(presenter), new DismissMessageClickListener(presenter));
            }
        }
    }
}
