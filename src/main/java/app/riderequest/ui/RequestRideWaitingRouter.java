package app.riderequest.ui;

import cab.snapp.arch.protocol.BaseRouter;

/** The wait's way out: up to the cab's main screen once the request ends or a driver takes it. */
public class RequestRideWaitingRouter extends BaseRouter<RequestRideWaitingInteractor> {
}
