/*
 * Routes for the bill info interactor, using only what the base router provides.
 */
package app.bill.info;

import cab.snapp.arch.protocol.BaseRouter;

public class BillInfoRouter extends BaseRouter<BillInfoInteractor> {
}
