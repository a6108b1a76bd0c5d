package app.ticket.presenter;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.ticket.TicketView;

/** The ticket screen: the latest ride (or that there is none), the text to send, and the outcome. */
public class TicketPresenter extends BasePresenter<TicketView, TicketInteractor> {
    /** The shown ride's id, set when the ride arrives. */
    public String rideId;

    public void onRequestRecentRides() {
        if (getView() != null) {
            getView().showRecentRidesLoading();
        }
    }

    public void onRequestRecentRidesError() {
        if (getView() != null) {
            getView().showRecentRidesError();
        }
    }

    public void onSendClicked(String description) {
        if (getInteractor() != null && rideId != null && getView() != null) {
            getView().showSending();
            getInteractor().sendTicket(rideId, description);
        }
    }

    public void onSendSuccess(String message) {
        if (getView() != null) {
            getView().showToast(message);
        }
    }

    public void onSendFail(String message) {
        if (getView() != null) {
            getView().hideSending();
            getView().showToast(message);
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }
}
