/*
 * On creation, injects the data layer, reports the screen name, puts the presenter into loading,
 * and subscribes to the latest ride, with nulls filtered out. sendTicket posts the text for a ride
 * id and passes the answer to success or failure consumers. pressBack pops this screen through the
 * router.
 */
package app.ticket.presenter;

import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

/** A ticket about the passenger's latest ride: shows that ride, sends the typed text about it. */
public class TicketInteractor extends BaseInteractor<TicketRouter, TicketPresenter> {
    public TallanoDataLayer tallanoDataLayer;
    public ReportManagerHelper reportManagerHelper;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity nothing is injected, reported or loaded, so both fields stay unset.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        // The screen report needs the activity, which the check above has made sure of.
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Ticket Screen");
        TicketPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onRequestRecentRides();
            // Only non-null ride info reaches RideInfoConsumer, and errors go to the presenter's
            // error path.
            addDisposable(tallanoDataLayer.getLatestRide().filter(NonNullRideInfoPredicate.INSTANCE)
                    .subscribe(new RideInfoConsumer(presenter), new RecentRidesErrorConsumer(presenter)));
        }
    }

    public void sendTicket(String rideId, String description) {
        // Each send is its own subscription, and its consumers get this interactor for the
        // outcome.
        addDisposable(tallanoDataLayer.sendTicket(rideId, description)
                .subscribe(new TicketSentConsumer(this), new TicketSendFailConsumer(this)));
    }

    public void pressBack() {
        if (getRouter() != null && getController() != null) {
            // Popping needs both the router and the controller's navigation controller; if either
            // is missing, back does nothing.
            getRouter().popTicketController(getController().getNavigationController());
        }
    }
}
