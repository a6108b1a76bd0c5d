package app.ticket.presenter;

import n.b.w0.g_2;

public final class RecentRidesErrorConsumer implements g_2 {
    public final TicketPresenter presenter;

    public RecentRidesErrorConsumer(TicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        // The throwable is ignored, so every error reaches the presenter the same way.
        presenter.onRequestRecentRidesError();
    }
}
