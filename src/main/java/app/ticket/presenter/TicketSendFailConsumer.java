/*
 * On a failed ticket send, shows the generic error string through the presenter's onSendFail. It
 * does nothing when the activity is missing or finishing, since the string is read from its
 * resources, or when no presenter is attached.
 */
package app.ticket.presenter;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class TicketSendFailConsumer implements Consumer {
    public final TicketInteractor interactor;

    public TicketSendFailConsumer(TicketInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object throwable) {
        if (interactor.getActivity() != null && !interactor.getActivity().isFinishing()) {
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onSendFail(interactor.getActivity().getResources().getString(R.string.error));
            }
        }
    }
}
