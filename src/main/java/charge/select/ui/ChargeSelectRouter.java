/*
 * Router for the charge select unit; it adds nothing to BaseRouter.
 */
package charge.select.ui;

import cab.tallano.arch.protocol.BaseRouter;

public class ChargeSelectRouter extends BaseRouter<ReferralInteractor> {
}
