/*
 * Declares a router bound to PromotionsInteractor that adds nothing to BaseRouter.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import cab.snapp.arch.protocol.BaseRouter;

public class VoucherPlatformRouter extends BaseRouter<PromotionsInteractor> {
}
