/*
 * Router for the invoice confirmation unit, adding nothing to BaseRouter.
 */
package app.billpayment.confirm;

import cab.snapp.arch.protocol.BaseRouter;

public class BillConfirmPaymentRouter extends BaseRouter<BillConfirmPaymentInteractor> {
}
