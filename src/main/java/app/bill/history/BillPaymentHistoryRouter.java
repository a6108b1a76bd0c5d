/*
 * Router for the bill payment history interactor, with no behaviour beyond BaseRouter.
 */
package app.bill.history;

import cab.snapp.arch.protocol.BaseRouter;

public class BillPaymentHistoryRouter extends BaseRouter<BillPaymentHistoryInteractor> {
}
