package app.coachmark.report.di;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class MessageSentConsumer implements Consumer {
    public final RideInteractor interactor;

    public MessageSentConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object response) {
        // The emitted value is ignored. Any success shows the fixed sent-successfully message, and
        // only while a presenter is attached.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onMessageSentToDriver(R.string.sent_successfully);
        }
    }
}
