/*
 * Takes one RideHistoryInfo from a stream and shows it on the presenter's view: it hides the
 * recent-rides list, shows the ticket and ride-info layouts, then fills in the title, addresses
 * and ID. When no view is attached nothing happens, and the ride ID is not stored on the presenter
 * either.
 */
package app.ticket.presenter;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.RideHistoryInfo;

import io.reactivex.functions.Consumer;

public final class RideInfoConsumer implements Consumer {
    public final TicketPresenter presenter;

    public RideInfoConsumer(TicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object object) {
        RideHistoryInfo recentRideHistory = (RideHistoryInfo) object;
        if (presenter.getView() != null) {
            presenter.getView().hideRecentRidesView();
            presenter.getView().showTicketView();

            presenter.getView().showRideInfoLayout();

            presenter.getView().setRideTitle(recentRideHistory.getTitle());

            // The address prefixes come from string resources, so without a context both addresses
            // stay unset while the title and ID are still filled. Each address is the prefix, a
            // space, then the formatted address.
            if (presenter.getView().getContext() != null) {
                final String originAddress = String.format("%s %s", presenter.getView().getContext().getString(R.string.from), recentRideHistory.getOriginFormattedAddress());
                presenter.getView().setRideOriginAddress(originAddress);
                final String destinationAddress = String.format("%s %s", presenter.getView().getContext().getString(R.string.to), recentRideHistory.getDestinationFormattedAddress());
                presenter.getView().setRideDestinationAddress(destinationAddress);
            }

            presenter.getView().setRideId(recentRideHistory.getHumanReadableID());
            presenter.rideId = recentRideHistory.getHumanReadableID();
        }
    }
}
