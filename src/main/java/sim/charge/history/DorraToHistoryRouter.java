/*
 * Router for the charge-history unit, with no routes of its own; the interactor gives it a
 * navigation controller and calls navigateUp on it.
 */
package sim.charge.history;

import cab.snapp.arch.protocol.BaseRouter;

public class DorraToHistoryRouter extends BaseRouter<DorraToHistoryInteractor> {

    public DorraToHistoryRouter() {
    }
}
