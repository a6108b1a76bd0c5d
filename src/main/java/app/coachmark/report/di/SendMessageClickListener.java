/*
 * Send button handler of the message-to-driver dialog: it hands the presenter's messageTemplate
 * and driverMessage to the interactor for sending, then closes the dialog.
 */
package app.coachmark.report.di;

import android.view.View;

public final class SendMessageClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public SendMessageClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public final void onClick(View view) {
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().sendMessageToDriver(presenter.messageTemplate, presenter.driverMessage);
        }
        // The dialog closes even when there is no interactor and nothing was sent.
        if (presenter.getView() != null) {
            presenter.getView().dismissMessageToDriverDialog();
        }
    }
}
