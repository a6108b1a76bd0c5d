/*
 * Shows the ticket form with the recent ride it concerns, and forwards back and send to
 * TicketPresenter. setPresenter wires both buttons, and send reads the description field at click
 * time. The presenter then drives the ride area through its loading, error and hidden states,
 * fills the ride fields, and toggles the send button around the request.
 */
package cab.snapp.passenger.units.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.galdeto.passenger.R;
import app.ticket.presenter.BackClickListener;
import app.ticket.presenter.TicketPresenter;
import cab.snapp.arch.protocol.BaseView;

/** The ticket screen: the latest ride's title, addresses and id above the text to send about it. */
public class TicketView extends LinearLayout implements BaseView<TicketPresenter> {
    public TicketPresenter presenter;

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPresenter(TicketPresenter presenter) {
        this.presenter = presenter;
        findViewById(R.id.view_ticket_back_btn).setOnClickListener(new BackClickListener(this));
        // The description is sent as typed, without trimming, so an empty or spaces-only text
        // still reaches onSendClicked.
        findViewById(R.id.view_ticket_send_btn).setOnClickListener(v ->
                presenter.onSendClicked(((EditText) findViewById(R.id.view_ticket_description_et)).getText().toString()));
    }

    /**
     * Ids passed here must belong to TextViews, or the cast throws.
     */
    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    public void showRecentRidesLoading() {
        // The area is made visible here because hideRecentRidesView is the only other call that
        // changes its visibility.
        findViewById(R.id.view_ticket_recent_rides).setVisibility(VISIBLE);
        text(R.id.view_ticket_recent_rides, getContext().getString(R.string.ticket_loading_ride));
    }

    public void showRecentRidesError() {
        // Only the text changes; the area keeps whatever visibility it had.
        text(R.id.view_ticket_recent_rides, getContext().getString(R.string.ticket_no_ride));
    }

    public void hideRecentRidesView() {
        findViewById(R.id.view_ticket_recent_rides).setVisibility(GONE);
    }

    public void showTicketView() {
        // No method here hides the form again once it is shown.
        findViewById(R.id.view_ticket_form).setVisibility(VISIBLE);
    }

    public void showRideInfoLayout() {
        findViewById(R.id.view_ticket_ride_info).setVisibility(VISIBLE);
    }

    public void setRideTitle(String title) {
        text(R.id.view_ticket_ride_title, title);
    }

    public void setRideOriginAddress(String address) {
        text(R.id.view_ticket_ride_origin, address);
    }

    public void setRideDestinationAddress(String address) {
        text(R.id.view_ticket_ride_destination, address);
    }

    public void setRideId(String id) {
        text(R.id.view_ticket_ride_id, id);
    }

    public void showSending() {
        // Disabling send blocks a second submit until hideSending enables the button again.
        findViewById(R.id.view_ticket_send_btn).setEnabled(false);
    }

    public void hideSending() {
        findViewById(R.id.view_ticket_send_btn).setEnabled(true);
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
