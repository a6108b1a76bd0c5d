/*
 * Supplies the ticket unit's parts: the view_ticket layout, TicketInteractor as the interactor
 * class, and a new TicketRouter and TicketPresenter on each build call.
 */
package cab.snapp.passenger.units.ticket;

import app.galdeto.passenger.R;
import app.ticket.presenter.TicketInteractor;
import app.ticket.presenter.TicketPresenter;
import app.ticket.presenter.TicketRouter;
import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BaseInteractor;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/** The legacy ticket unit (layout view_ticket). */
public class TicketController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_ticket;
    }

    @Override
    public Class<? extends BaseInteractor> getInteractorClass() {
        return TicketInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new TicketRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        // Each call returns a new presenter, and the controller keeps no reference to it.
        return new TicketPresenter();
    }
}
