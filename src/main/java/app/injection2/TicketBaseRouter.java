package app.injection2;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Adds no behaviour. It only fixes the router's type argument to DataManagerHost.
 */
public class TicketBaseRouter extends BaseRouter<DataManagerHost> {

}
