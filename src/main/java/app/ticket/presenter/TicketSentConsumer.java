package app.ticket.presenter;

import app.galdeto.passenger.R;

import n.b.w0.g_2;

public final class TicketSentConsumer implements g_2 {
    public final TicketInteractor interactor;

    public TicketSentConsumer(TicketInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object responseModel) {
        // Does nothing once the activity is gone or finishing. Otherwise the screen is left even
        // when no presenter is attached.
        if (interactor.getActivity() != null && !interactor.getActivity().isFinishing()) {
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onSendSuccess(interactor.getActivity().getResources().getString(R.string.ticket_sent));
            }
            interactor.pressBack();
        }
    }
}
