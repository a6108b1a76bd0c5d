/*
 * On a successful ticket send, passes the ticket-sent string to the presenter's onSendSuccess,
 * then calls pressBack on the interactor. With no activity, or a finishing one, neither happens; a
 * missing presenter skips only the message.
 */
package app.ticket.presenter;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class TicketSentConsumer implements Consumer {
    public final TicketInteractor interactor;

    public TicketSentConsumer(TicketInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object responseModel) {
        if (interactor.getActivity() != null && !interactor.getActivity().isFinishing()) {
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onSendSuccess(interactor.getActivity().getResources().getString(R.string.ticket_sent));
            }
            interactor.pressBack();
        }
    }
}
