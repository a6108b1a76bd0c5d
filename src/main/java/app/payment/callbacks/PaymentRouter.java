package app.payment.callbacks;

import cab.snapp.arch.protocol.BaseRouter;

/** The ride's payment leaves only back, with the base router's navigateUp. */
public class PaymentRouter extends BaseRouter<PaymentInteractor> {
}
