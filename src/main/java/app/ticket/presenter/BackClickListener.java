/*
 * Forwards a click to the given TicketView's presenter as onBackClicked, reading the presenter
 * field at click time so a click with no presenter attached is ignored.
 */
package app.ticket.presenter;

import android.view.View;

import cab.snapp.passenger.units.ticket.TicketView;

public final class BackClickListener implements View.OnClickListener {
    public final TicketView view;

    public BackClickListener(TicketView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final TicketPresenter presenter = view.presenter;
        if (presenter != null)
            presenter.onBackClicked();
    }
}
