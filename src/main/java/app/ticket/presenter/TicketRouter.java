/*
 * Router for the ticket screen. Its one action moves up one destination on the given NavController
 * and does nothing when that controller is null.
 */
package app.ticket.presenter;

import androidx.navigation.NavController;

import cab.snapp.arch.protocol.BaseRouter;

public class TicketRouter extends BaseRouter<TicketInteractor> {

    public void popTicketController(final NavController navController) {
        if (navController != null) {
            navController.navigateUp();
        }
    }
}
