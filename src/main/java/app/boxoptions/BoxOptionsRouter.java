/*
 * Router for the box-options unit; routeToWaiting navigates to the requestRideWaitingController
 * destination.
 */
package app.boxoptions;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class BoxOptionsRouter extends BaseRouter<BoxOptionsInteractor>  {

    public void routeToWaiting() {
        navigateTo(R.id.requestRideWaitingController);
    }
}
