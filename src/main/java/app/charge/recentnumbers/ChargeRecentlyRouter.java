/*
 * Router for the recent numbers screen; it adds nothing to BaseRouter.
 */
package app.charge.recentnumbers;

import cab.snapp.arch.protocol.BaseRouter;

public class ChargeRecentlyRouter extends BaseRouter<RecentChargeInteractor> {
}
