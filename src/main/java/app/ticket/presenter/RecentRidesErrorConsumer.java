/*
 * RxJava error callback that ignores the throwable and only tells the presenter, via
 * onRequestRecentRidesError, that the recent-rides request failed.
 */
package app.ticket.presenter;

import io.reactivex.functions.Consumer;

public final class RecentRidesErrorConsumer implements Consumer {
    public final TicketPresenter presenter;

    public RecentRidesErrorConsumer(TicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        presenter.onRequestRecentRidesError();
    }
}
